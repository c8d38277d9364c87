/*
 * Restart body that calls ElementListKt.renderElement again with the section, modifier and content
 * captured when it was built. It does not use the flags passed to invoke. It forwards its stored
 * changedFlags with bit 1 set, passed through updateChangedFlags, plus the stored defaultFlags,
 * then returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ComposedModifierContent extends Lambda implements Function2 {

    public final ELKScrollSection method;
    public final Modifier modifier;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposedModifierContent(
            ELKScrollSection method,
            Modifier modifier,
            Function2 content,
            int changedFlags,
            int defaultFlags) {
        super(2);
        this.method = method;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        Composer target = (Composer) composer;
        ((Number) changedFlags).intValue();
        // The incoming flags on the line above are only unboxed, which fails on null or a
        // non-Number, and their value is then dropped.
        ElementListKt.renderElement(
                this.method,
                this.modifier,
                this.content,
                target,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
