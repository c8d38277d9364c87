/*
 * Static helpers for pointer input state and for toggling drawing barriers on a Canvas. The
 * pointer checks combine the current and previous pressed flags, the consumed flag and the packed
 * positions of a PointerState. setBarrierEnabled uses BarrierApi on SDK 29 and later. Below that
 * it looks up two hidden Canvas methods by reflection once and caches them in static fields that
 * every later call shares.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CanvasBarrierHelper {
    /**
     * Set after the first lookup attempt even when it failed, so a failed lookup is never retried
     * and the Method fields simply stay null.
     */
    public static boolean reflectionInitialized = false;
    public static Method insertInorderBarrierMethod = null;
    public static Method insertReorderBarrierMethod = null;

    /**
     * True on the frame the pointer goes from pressed to not pressed, whether or not the change
     * was consumed.
     */
    public static final boolean isReleasedDown(PointerState pointerState) {
        return !pointerState.pressed && pointerState.previousPressed;
    }

    /**
     * True when the pointer became pressed this frame and the change has not been consumed.
     */
    public static final boolean isReleasedAfterHold(PointerState pointerState) {
        return !pointerState.isConsumed() && pointerState.pressed && !pointerState.previousPressed;
    }

    public static final boolean isPressedNotDown(PointerState pointerState) {
        return pointerState.pressed && !pointerState.previousPressed;
    }

    public static void setBarrierEnabled(Canvas canvas, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            BarrierApi.setBarrierEnabled(canvas, z);
            return;
        }
        if (!reflectionInitialized) {
            try {
                int i = Build.VERSION.SDK_INT;
                if (i == 28) {
                    // On API 28 the hidden methods are looked up through getDeclaredMethod itself
                    Method method = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    insertReorderBarrierMethod = (Method) method.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = (Method) method.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    // Below API 28 the two methods are looked up directly with getDeclaredMethod
                    // on Canvas.
                    insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                AccessibleObject accessibleObject = insertReorderBarrierMethod;
                if (accessibleObject != null) {
                    accessibleObject.setAccessible(true);
                }
                AccessibleObject accessibleObject2 = insertInorderBarrierMethod;
                if (accessibleObject2 != null) {
                    accessibleObject2.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
            }
            // Lookup failures are swallowed above, leaving the matching Method null so the
            // invocations below are skipped instead of failing.
            reflectionInitialized = true;
        }
        try {
            // Exactly one method runs per call: true inserts the reorder barrier and false the
            // inorder barrier, and a null Method turns the call into a no-op.
            if (z) {
                Method method2 = insertReorderBarrierMethod;
                if (method2 != null) {
                    method2.invoke(canvas, new Object[0]);
                }
            }
            if (z) {
                return;
            }
            Method method3 = insertInorderBarrierMethod;
            if (method3 != null) {
                method3.invoke(canvas, new Object[0]);
            }
        } catch (IllegalAccessException | InvocationTargetException unused2) {
        }
    }

    public static final boolean isOutOfBounds(PointerState pointerState, long j, long j2) {
        boolean z;
        int i = pointerState.type;
        // position packs x as float bits in the high 32 bits and y in the low 32 bits; j packs an
        // integer width and height the same way, and j2 packs a float margin per axis.
        float intBitsToFloat = Float.intBitsToFloat((int) (pointerState.position >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (pointerState.position & 4294967295L));
        // Only pointer type 1 gets the j2 margin; every other type is multiplied by zero and
        // checked strictly against 0..width and 0..height. Example: width 100 and margin 10 with
        // type 1 accept x of 105 but reject 111.
        if (i == 1) {
            z = true;
        } else {
            z = false;
        }
        float f = (z ? 1 : 0) * Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat3 = (z ? 1 : 0) * Float.intBitsToFloat((int) (j2 & 4294967295L));
        if (intBitsToFloat > ((int) (j >> 32)) + f || intBitsToFloat < -f || intBitsToFloat2 < -intBitsToFloat3 || intBitsToFloat2 > ((int) (j & 4294967295L)) + intBitsToFloat3) {
            return true;
        }
        return false;
    }

    public static final long computeOffsetDistance(PointerState pointerState, boolean z) {
        long j = pointerState.previousPosition;
        long distance = OffsetMath.distance(pointerState.position, j);
        // The distance is computed first but replaced by zero when z is false and the pointer is
        // already consumed, so z true always reports the raw movement.
        if (!z && pointerState.isConsumed()) {
            return 0L;
        }
        return distance;
    }
}
