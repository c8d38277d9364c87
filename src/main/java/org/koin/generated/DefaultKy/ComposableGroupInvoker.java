/*
 * A Compose restart callback that calls ScreenRenderer.renderScreen again with the handler,
 * modifier and content captured at construction. This lets the screen be redrawn on recomposition
 * without the original caller.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableGroupInvoker extends Lambda implements Function2 {
    public final ActionHandler3 actionHandler;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int defaultFlags;

    public ComposableGroupInvoker(final ActionHandler3 actionHandler, final Modifier modifier, final Function2 content, final int changed, final int defaultFlags) {
        // Arity 2 matches Function2: a Composer and an int flag argument.
        super(2);
        this.actionHandler = actionHandler;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number) o2).intValue();
        // Bit 0x1 is set on the stored flags before updateChangedFlags normalises them, as Compose
        // restart lambdas do. defaultFlags is passed unchanged, so parameters that used defaults
        // keep their defaults.
        ScreenRenderer.renderScreen(this.actionHandler, this.modifier, this.content, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
