/*
 * Wraps one ShimmerPlaceholder.showShimmer call so it can run again later as a two-argument
 * function that takes a Composer and an int. The modifier and count stay the same on every invoke.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class IntArgInvoker extends Lambda implements Function2 {
    public final Modifier dispatcher;
    public final int count;
    public final int index;

    /**
     * The second constructor argument is stored as index and the third as count, which is the
     * reverse of the field order.
     */
    public IntArgInvoker(Modifier modifier, int i, int i2) {
        super(2);
        this.dispatcher = modifier;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object composer, Object bits) {
        Composer composer2 = (Composer) composer;
        ((Number) bits).intValue();
        // index serves as the changed-flags value. With index 2, 2 | 1 = 3 goes through
        // updateChangedFlags, and count is passed as the last argument.
        ShimmerPlaceholder.showShimmer(this.dispatcher, composer2, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.count);
        return Unit.INSTANCE;
    }
}
