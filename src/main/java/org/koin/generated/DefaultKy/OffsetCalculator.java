/*
 * Computes half of (size minus one) times the multiplier, reading the size from the MutableState
 * on every invoke.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class OffsetCalculator extends Lambda implements Function0 {
    public final float $multiplier;
    public final MutableState $size$delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float multiplier = this.$multiplier;
        // Example: size 3 with multiplier 10 gives 10; size 1 gives 0.
        return (PreviewSizes.getSize(this.$size$delegate) - 1.0F) * multiplier / 2.0F;
    }

    public OffsetCalculator(float multiplier, MutableState sizeState) {
        super(0);
        this.$multiplier = multiplier;
        this.$size$delegate = sizeState;
    }
}
