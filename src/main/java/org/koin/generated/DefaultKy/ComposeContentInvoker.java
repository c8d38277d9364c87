/*
 * Packages the arguments of an ArrowIconRenderer.renderArrowIcon call so it can run later as a
 * two-argument function taking a Composer and a change mask. Each invoke casts the first argument
 * to Composer and calls the renderer with the captured state holder, enabled flag, modifier,
 * timeout, alpha and default flags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import unnamed.StateHolder;

public final class ComposeContentInvoker extends Lambda implements Function2 {
    public final StateHolder $stateHolder;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final long $timeoutMs;
    public final float $alpha;
    public final int $changedFlags;
    public final int $defaultFlags;

    public ComposeContentInvoker(StateHolder stateHolder, boolean z, Modifier composeModifier, long j, float f, int i, int i2) {
        super(2);
        this.$stateHolder = stateHolder;
        this.$enabled = z;
        this.$modifier = composeModifier;
        this.$timeoutMs = j;
        this.$alpha = f;
        this.$changedFlags = i;
        this.$defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured changed flags are ORed with 1 before updateChangedFlags, so the low bit is
        // always set on the mask given to the renderer; captured flags of 6 go in as 7.
        ArrowIconRenderer.renderArrowIcon(this.$stateHolder, this.$enabled, this.$modifier, this.$timeoutMs, this.$alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
