/*
 * Gesture step that multiplies the shared scale by the zoom factor and adds the pan, scaled by the
 * same factor, to the two offset states.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import unnamed.OffsetMath;
import unnamed.QuadFunction;
import androidx.compose.runtime.MutableState;
public final class PhysicsStepLambda extends Lambda implements QuadFunction {
    public final MutableState offsetX;
    public final MutableState offsetY;
    public final MutableState scale;

    public PhysicsStepLambda(MutableState scale, MutableState offsetX, MutableState offsetY) {
        super(4);
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        OffsetMath centroid = (OffsetMath) centroidArg;
        long pan = ((OffsetMath) panArg).packed;
        float zoom = ((Number) zoomArg).floatValue();
        ((Number) rotationArg).floatValue();
        float newScale = ((Number) this.scale.getValue()).floatValue() * zoom;
        // Out-of-range results are dropped, not clamped: a scale of 1.8 times a zoom of 1.2 gives
        // 2.16, so the scale stays 1.8.
        if (1.0f <= newScale && newScale <= 2.0f) {
            this.scale.setValue(Float.valueOf(newScale));
        }
        // The pan is scaled even when the scale change was rejected; X sits in the high 32 bits of
        // the packed long as raw float bits.
        float panX = Float.intBitsToFloat((int) (pan >> 32)) * zoom;
        float panY = OffsetMath.unpackY(pan) * zoom;
        // Смещение поворачивается на нулевой угол
        this.offsetX.setValue(Float.valueOf(((Number) this.offsetX.getValue()).floatValue() + ((float) ((Math.cos(0.0d) * panX) - (Math.sin(0.0d) * panY)))));
        // With cos 0 = 1 and sin 0 = 0, this adds panX and panY as they are; for example, a pan of
        // (10, -4) at zoom 1.5 adds 15 and -6.
        this.offsetY.setValue(Float.valueOf(((Number) this.offsetY.getValue()).floatValue() + ((float) ((Math.sin(0.0d) * panX) + (Math.cos(0.0d) * panY)))));
        return Unit.INSTANCE;
    }
}
