/*
 * Applies one zoom-and-pan gesture step to shared state. It scales the current zoom and clamps it
 * to 1..2, then adds the scaled pan to the stored offset, clamped to ±maxOffsetX and ±maxOffsetY.
 * It stores both values and launches ZoomPanSuspendLambda on scope. The first and fourth arguments
 * are only cast; the second is the packed pan and the third the zoom factor.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import unnamed.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DragScrollState;
import kotlin.jvm.internal.Lambda;
import unnamed.MathKt;
import androidx.compose.runtime.MutableState;
import unnamed.OffsetKt;
import unnamed.OffsetMath;
import unnamed.QuadFunction;
import unnamed.StateValue;

public final class ZoomPanGestureHandler extends Lambda implements QuadFunction {
    public final CoroutineScope scope;
    public final MutableState scale;
    public final MutableState offset;
    public final StateValue maxOffsetX;
    public final StateValue maxOffsetY;
    public final DragScrollState onZoomChanged;

    public ZoomPanGestureHandler(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, StateValue stateValue, StateValue stateValue2, DragScrollState dragScrollState) {
        super(4);
        this.scope = coroutineScope;
        this.scale = mutableState;
        this.offset = mutableState2;
        this.maxOffsetX = stateValue;
        this.maxOffsetY = stateValue2;
        this.onZoomChanged = dragScrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((OffsetMath) obj).getClass();
        long j2 = ((OffsetMath) obj2).packedValue;
        float floatValue = ((Number) obj3).floatValue();
        ((Number) obj4).floatValue();
        // Zoom factors above 1.1 are squared, so strong zoom-in gestures grow faster: 1.2 gives
        // 1.44, while 1.05 stays 1.05.
        float f = floatValue > 1.1f ? 2.0f : 1.0f;
        // For example, a scale of 1.5 with a factor of 1.2 gives 1.5 × 1.44 = 2.16, which is
        // clamped to 2.0.
        float coerceIn = MathKt.coerceIn(ZoomableContent.getScale(this.scale) * ((float) Math.pow(floatValue, f)), 1.0f, 2.0f);
        // the x coordinate sits in the upper 32 bits of a packed offset
        float offsetX = Float.intBitsToFloat((int) (((OffsetMath) this.offset.getValue()).packedValue >> 32));
        float panX = Float.intBitsToFloat((int) (j2 >> 32));
        // The pan is multiplied by 0.5 plus the new scale, so at scale 2 a pan of 10 moves the
        // offset by 25 before clamping.
        float f2 = 0.5f + coerceIn;
        float offsetY = OffsetMath.getYImpl(((OffsetMath) this.offset.getValue()).packedValue);
        float newY = (OffsetMath.getYImpl(j2) * f2) + offsetY;
        this.scale.setValue(Float.valueOf(coerceIn));
        this.offset.setValue(new OffsetMath(OffsetKt.packOffset(MathKt.coerceIn((panX * f2) + offsetX, -((Number) this.maxOffsetX.getValue()).floatValue(), ((Number) this.maxOffsetX.getValue()).floatValue()), MathKt.coerceIn(newY, -((Number) this.maxOffsetY.getValue()).floatValue(), ((Number) this.maxOffsetY.getValue()).floatValue()))));
        // scale is read after setValue, so the y pan is divided by the new, clamped scale.
        CoroutineBuildersKt.startCoroutineDeferredDefault$default(this.scope, null, null, new ZoomPanSuspendLambda(this.onZoomChanged, OffsetMath.getYImpl(j2) / ZoomableContent.getScale(this.scale), null), 3);
        return Unit.INSTANCE;
    }
}
