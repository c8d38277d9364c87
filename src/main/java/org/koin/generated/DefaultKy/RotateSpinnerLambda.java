/*
 * Compose restart callback that reruns RotateSpinner.rotateSpinner with every argument captured at
 * construction, in the same order, plus the composer it is given. Both masks are stored so a
 * recomposition can repeat the original call exactly.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.Easing;
import unnamed.Painter;
import unnamed.RepeatMode;

public final class RotateSpinnerLambda extends Lambda implements Function2 {
    public RotateSpinnerLambda(Modifier $modifier, long $durationMs, String $label, Painter $spec, int $width, Easing $brush, RepeatMode $shape, int $$changed, int $$default) {
        super(2);
        modifier = $modifier;
        durationMs = $durationMs;
        label = $label;
        spec = $spec;
        width = $width;
        brush = $brush;
        shape = $shape;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The caller's changed argument is discarded; changedBits with bit 0 set, so 6 becomes 7,
        // passes through updateChangedFlags, while defaultBits is forwarded unchanged.
        int $$changed$iv = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RotateSpinner.rotateSpinner(modifier, durationMs, label, spec, width, brush, shape, (Composer) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    /**
     * Kept as a long, so the captured value reaches rotateSpinner without narrowing.
     */
    public final long durationMs;
    public final String label;
    public final Painter spec;
    public final int width;
    public final Easing brush;
    public final RepeatMode shape;
    public final int changedBits;
    public final int defaultBits;
}
