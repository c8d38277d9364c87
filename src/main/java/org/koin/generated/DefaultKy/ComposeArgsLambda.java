/*
 * Stores the arguments of a DividerKt.drawDivider call: a fraction, a duration, a modifier and two
 * flag words. When invoked with a composer, it draws the divider again with those same values.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeArgsLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final long durationMillis;
    public final float fraction;
    public final int flagsA;
    public final int flagsB;

    public ComposeArgsLambda(float fraction, int flagsA, int flagsB, long durationMillis, Modifier modifier) {
        super(2);
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.fraction = fraction;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // flagsA gets bit 0 set before updateChangedFlags adjusts it. flagsB is passed through as
        // stored. The changed argument handed to invoke plays no part in the call.
        DividerKt.drawDivider(this.fraction, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB, this.durationMillis, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
