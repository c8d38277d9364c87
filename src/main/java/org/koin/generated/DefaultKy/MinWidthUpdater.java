/*
 * Size callback that only ever grows a remembered minimum width: each reported size is converted
 * to dp and stored when it exceeds the current value.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Dimension;
import unnamed.DensityScope;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.PackedSize;

public final class MinWidthUpdater extends Lambda implements Function1 {
    public final DensityScope density;
    public final MutableState minWidthState;

    public MinWidthUpdater(DensityScope density, MutableState minWidthState) {
        super(1);
        this.density = density;
        this.minWidthState = minWidthState;
    }

    @Override
    public final Object invoke(Object obj) {
        PackedSize it = (PackedSize) obj;
        it.getClass();
        // The lower 32 bits of the packed size hold the pixel value
        float dp = this.density.toDp((int) (it.packedValue() & 0xffffffffL));
        // A negative compare means the stored width is smaller. For example, stored 120 and new
        // 140 replaces it, while new 100 keeps 120, so the width never shrinks.
        if (Dimension.compare(((Dimension) this.minWidthState.getValue()).value, dp) < 0) {
            this.minWidthState.setValue(new Dimension(dp));
        }
        return Unit.INSTANCE;
    }
}
