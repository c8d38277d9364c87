/*
 * Packs the raw bits of two floats into one long, with first in the high half and second in the
 * low half.
 */
package unnamed;

public abstract class FloatPair {

    public static final long packFloats(final float first, final float second) {
        long lowBits = Float.floatToRawIntBits(second);
        long highBits = Float.floatToRawIntBits(first);
        return (lowBits & 0xFFFFFFFFL) | (highBits << 32);
    }
}
