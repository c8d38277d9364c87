package unnamed;

public abstract class PackedFloatMath {

    // Multiplies two pairs of floats packed into the high and low 32 bits of a long.
    public static final long multiplyPackedFloats(long value, long factor) {
        // For example, value (2.0, 3.0) and factor (0.5, 2.0) give (1.0, 6.0).
        float x = Float.intBitsToFloat((int) (value >> 32));
        float scaledX = Float.intBitsToFloat((int) (factor >> 32)) * x;
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL));
        float scaledY = Float.intBitsToFloat((int) (factor & 0xffffffffL)) * y;
        long high = Float.floatToRawIntBits(scaledX);
        // Masking the low half stops its sign bit from overwriting the high half.
        return Float.floatToRawIntBits(scaledY) & 0xffffffffL | high << 32;
    }

    public abstract int measure(
            int kernelWidth,
            int kernelHeight,
            Context2 direction);
}
