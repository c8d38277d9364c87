/*
 * A two-argument callback that re-runs PlaceholderTextKt.drawLabel with the modifier, seed and
 * flag values captured when it was built; invoke takes the Composer as its first argument, passes
 * everything through and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposeParamsLambda extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final long $seed;
    public final int $$changed;
    public final int $$default;

    public ComposeParamsLambda(int $$changed, int $$default, long seed, Modifier modifier) {
        super(2);
        this.$modifier = modifier;
        this.$seed = seed;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Modifier modifier = this.$modifier;
        long seed = this.$seed;
        // Bit 0 is ORed into the captured flags before updateChangedFlags adjusts them, and
        // drawLabel receives that result rather than the raw field.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PlaceholderTextKt.drawLabel($changed, this.$$default, seed, composer, modifier);
        return Unit.INSTANCE;
    }
}
