/*
 * Replays a composable call with captured arguments: invoke takes a Composer, discards its int
 * argument, and calls ComposeHelper.render with the stored Modifier and flags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScopeUpdateLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $state;

    public ScopeUpdateLambda(Modifier state, int changed, int defaultFlags) {
        super(2);
        this.$state = state;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed mask gets its lowest bit set before updateChangedFlags, while the
        // default mask passes through as captured.
        ComposeHelper.render(this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
