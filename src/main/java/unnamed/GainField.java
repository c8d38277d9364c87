/*
 * Decodes a packed integer into a record of name, originator and signed gain, and gives value
 * equality and hashing over those three fields.
 */
package unnamed;

public final class GainField {
    public final int name;
    public final int originator;
    public final float gain;

    public GainField(int name, int originator, float gain) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    // Bits 13-15: name, bits 10-12: originator, bit 9: sign, bits 0-8: gain in tenths.
    public static GainField parse(int packedValue) {
        int typeBits = (packedValue >> 13) & 0x7;
        // A zero name field means nothing is encoded, so parse returns null and callers must
        // handle that.
        if (typeBits == 0) return null;
        int name = typeBits;
        int originator = (packedValue >> 10) & 0x7;
        int magnitude = packedValue & 0x1FF;
        int sign = ((packedValue & 0x200) != 0) ? -1 : 1;
        // Example: 0x2A19 gives name 1, originator 2, the sign bit set and magnitude 25, so the
        // gain is -2.5. A magnitude of 0 gives +0.0 even when the sign bit is set, because the
        // product is an int.
        float value = ((float) (sign * magnitude)) / 10.0F;
        return new GainField(name, originator, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GainField)) return false;
        GainField that = (GainField) obj;
        // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which matches
        // Float.hashCode below.
        return this.name == that.name &&
                this.originator == that.originator &&
                Float.compare(this.gain, that.gain) == 0;
    }

    @Override
    public int hashCode() {
        int h = this.name;
        h = 31 * h + this.originator;
        h = 31 * h + Float.hashCode(this.gain);
        return h;
    }

    @Override
    public String toString() {
        return "GainField{" +
                "name=" + this.name +
                ", originator=" + this.originator +
                ", gain=" + this.gain +
                '}';
    }
}
