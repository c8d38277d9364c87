/*
 * Holds the arguments of one ColorSwatchRow.renderSwatches call so the Compose runtime can run it
 * again when its scope restarts. invoke receives the composer and an int, ignores the int, and
 * repeats the call with the stored header block, footer block, modifier and flags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambdaWrapper2 extends Lambda implements Function2 {
    public final Function0 footerBlock;
    public final int changed;
    public final Function0 headerBlock;
    public final int flags;
    public final Modifier state;

    public ComposableLambdaWrapper2(Function0 function, Function0 function0, Modifier composeModifier, int i, int i2) {
        super(2);
        this.headerBlock = function;
        this.footerBlock = function0;
        this.state = composeModifier;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The low bit is set in the stored flags before updateChangedFlags, following the Compose
        // restart convention; the second flag word is passed through unchanged.
        ColorSwatchRow.renderSwatches(this.headerBlock, this.footerBlock, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
