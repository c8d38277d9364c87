package unnamed;

public abstract class ObjectMath {
    /**
     * Two nulls are equal; otherwise this uses obj.equals.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    // Stores f clamped to [0, 1], or NaN if it lay outside that range; returns 1 when a number was stored
    public static final int storeClampedFraction(float f, float[] fArr, int i) {
        float f2;
        float f3 = 0.0f;
        if (f < 0.0f) {
            f2 = 0.0f;
        } else {
            f2 = f;
        }
        if (f2 > 1.0f) {
            f3 = 1.0f;
        } else {
            f3 = f2;
        }
        // The tolerance lets values just outside the range clamp instead of becoming NaN: 1.000001
        // is stored as 1, while 1.1 is stored as NaN.
        if (Math.abs(f3 - f) > 1.05E-6f) {
            f3 = Float.NaN;
        }
        fArr[i] = f3;
        if (!Float.isNaN(f3)) {
            return 1;
        }
        return 0;
    }
}
