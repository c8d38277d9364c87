package unnamed;

public abstract class ObjectMath {
    /**
     * Two nulls are equal; otherwise this uses first.equals.
     */
    public static boolean equalsNullable(Object first, Object second) {
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }

    // Stores value clamped to [0, 1], or NaN if it lay outside that range; returns 1 when a number was stored
    public static final int storeClampedFraction(float value, float[] out, int index) {
        float atLeastZero;
        float clamped = 0.0f;
        if (value < 0.0f) {
            atLeastZero = 0.0f;
        } else {
            atLeastZero = value;
        }
        if (atLeastZero > 1.0f) {
            clamped = 1.0f;
        } else {
            clamped = atLeastZero;
        }
        // The tolerance lets values just outside the range clamp instead of becoming NaN: 1.000001
        // is stored as 1, while 1.1 is stored as NaN.
        if (Math.abs(clamped - value) > 1.05E-6f) {
            clamped = Float.NaN;
        }
        out[index] = clamped;
        if (!Float.isNaN(clamped)) {
            return 1;
        }
        return 0;
    }
}
