/*
 * Writes integer values as unsigned decimal text, masking bytes and shorts and using the unsigned
 * string conversions for ints and longs. The unsigned flag only chooses between appendUnsigned and
 * appendSigned, and the text is the same either way.
 */
package unnamed;

public final class UnsignedOutputWriter extends FlagBuilder {
    public final boolean unsigned;

    public UnsignedOutputWriter(WriterContext writerContext, boolean unsigned) {
        super(writerContext, 4);
        this.unsigned = unsigned;
    }

    @Override
    public final void writeByte(byte b) {
        if (this.unsigned) {
            UnsignedByteCompanion companion = UnsignedByte.Companion;
            // Masking with 255 reads the byte as unsigned, so -1 becomes 255.
            appendUnsigned(String.valueOf(b & 255));
            return;
        }
        UnsignedByteCompanion companion2 = UnsignedByte.Companion;
        appendSigned(String.valueOf(b & 255));
    }

    @Override
    public final void writeInt(int i) {
        if (this.unsigned) {
            UIntCompanion companion = UInt.Companion;
            // For example, -1 is written as 4294967295.
            appendUnsigned(Integer.toUnsignedString(i));
            return;
        }
        UIntCompanion companion2 = UInt.Companion;
        appendSigned(Integer.toUnsignedString(i));
    }

    @Override
    public final void writeLong(long j) {
        if (this.unsigned) {
            UnsignedLongCompanion companion = UnsignedLong.Companion;
            // For example, -1 is written as 18446744073709551615.
            appendUnsigned(Long.toUnsignedString(j));
            return;
        }
        UnsignedLongCompanion companion2 = UnsignedLong.Companion;
        appendSigned(Long.toUnsignedString(j));
    }

    @Override
    public final void writeShort(short s) {
        if (this.unsigned) {
            UShortCompanion companion = UShort.Companion;
            // Masking with 65535 reads the short as unsigned, so -1 becomes 65535.
            appendUnsigned(String.valueOf(s & 65535));
            return;
        }
        UShortCompanion companion2 = UShort.Companion;
        appendSigned(String.valueOf(s & 65535));
    }
}
