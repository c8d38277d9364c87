/*
 * Stores the arguments of a LabelText.Label call and, when invoked with a composer, calls Label
 * again with them. This lets a recomposition replay the same label; the second argument is read as
 * a number but ignored.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class BottomBarContent extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int style;
    public final int weight;
    public final long color;
    public final int $changed;
    public final int $default;

    public BottomBarContent(String text, Modifier modifier, int style, int weight, long color, int $changed, int $default) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.weight = weight;
        this.color = color;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer snapshotThreadLocal = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 of the stored flags before updateChangedFlags makes the replayed call keep
        // its earlier argument values instead of re-running defaults.
        LabelText.Label(this.text, this.modifier, this.style, this.weight, this.color, snapshotThreadLocal, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }

}
