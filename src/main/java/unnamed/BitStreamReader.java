/*
 * Reads bit fields from a byte array in one of two layouts, chosen by type. Type 1 reads the most
 * significant bit first: byteOffset is the byte index, bitOffset the bit within that byte and
 * extraBits the byte limit. Other types read the least significant bit first and move those roles
 * to bitOffset, extraBits and byteOffset. readBytes, the aligned methods, seekToBit and
 * checkInvariants use only the type 1 roles, and the position must stay before the limit or sit on
 * it with bitOffset 0.
 */
package unnamed;

public final class BitStreamReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int extraBits;
    public final int type;

    public BitStreamReader(byte[] data, int extraBits) {
        this.type            = 1;
        this.data      = data;
        this.extraBits = extraBits;
    }

    public BitStreamReader() {
        this.type = 1;
        this.data      = alb.b;
    }

    public BitStreamReader(int byteOffset, int bitOffset) {
        this.type            = 0;
        this.byteOffset = byteOffset;
        this.bitOffset  = bitOffset;
        this.data = new byte[bitOffset * 2 - 1];
        this.extraBits  = 0;
    }

    /**
     * Type 2 reads the whole array: byteOffset, which is the limit in this layout, becomes
     * data.length, and reading starts at byte 0, bit 0.
     */
    public BitStreamReader(byte[] data) {
        this.type = 2;
        this.data      = data;
        this.byteOffset = data.length;
    }

    public void checkInvariants() {
        boolean ok = byteOffset >= 0 && (byteOffset < extraBits || (byteOffset == extraBits && bitOffset == 0));
        ccd.n(ok);
    }

    /**
     * Counts the type 1 bits left: with limit 4, byteOffset 1 and bitOffset 3 this gives (4 - 1) *
     * 8 - 3 = 21.
     */
    public int bitsLeft() {
        return (extraBits - byteOffset) * 8 - bitOffset;
    }

    public void alignToByte() {
        if (bitOffset == 0) {
            return;
        }
        bitOffset = 0;
        byteOffset++;
        checkInvariants();
    }

    public int getAlignedBytePos() {
        ccd.n(bitOffset == 0);
        return byteOffset;
    }

    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public boolean readBit() {
        switch (type) {
            default: {
                boolean bit = ((data[bitOffset] & 0xFF) >> extraBits & 1) == 1;
                skipBits(1);
                return bit;
            }
            case 1: {
                boolean bit = (data[byteOffset] & (128 >> bitOffset)) != 0;
                advanceBit();
                return bit;
            }
        }
    }

    public int readBits(int count) {
        switch (type) {
            default: {
                int startBitPos = bitOffset;
                // Counts the bits still free above extraBits in the current byte; e.g. count 5 at
                // extraBits 6 takes 2 bits here and the rest from the following bytes, each
                // shifted above the bits already gathered.
                int bitsFromFirst = Math.min(count, 8 - extraBits);
                int pos = startBitPos + 1;
                int result = ((data[startBitPos] & 0xFF) >> extraBits) & 255 >> (8 - bitsFromFirst);
                while (bitsFromFirst < count) {
                    result |= (data[pos++] & 0xFF) << bitsFromFirst;
                    bitsFromFirst += 8;
                }
                skipBits(count);
                // Trims any bits pulled in past count from the last whole byte.
                return result & -1 >>> (32 - count);
            }
            case 1: {
                int result = 0;
                // Zero returns early because -1 >>> 32 is -1 in Java, so the mask below would
                // clear nothing.
                if (count != 0) {
                    bitOffset += count;
                    int acc = 0;
                    int shift;
                    // Walks through each byte the read spans; e.g. bitOffset 6 and count 4 give
                    // 10, so the low 2 bits of this byte go into acc shifted left by 2, and the
                    // top 2 bits of the next byte fill the low end.
                    while ((shift = bitOffset) > 8) {
                        acc |= (data[byteOffset++] & 0xFF) << (shift - 8);
                        bitOffset = shift - 8;
                    }
                    result = -1 >>> (32 - count)
                            & (((255 & data[byteOffset]) >> (8 - shift)) | acc);
                    // Ending exactly on a byte boundary moves to the next byte, so bitOffset stays
                    // within 0..7.
                    if (shift == 8) {
                        bitOffset = 0;
                        byteOffset++;
                    }
                    checkInvariants();
                }
                return result;
            }
        }
    }

    public void readBytes(int count, byte[] dst) {
        // count is in bits: count >> 3 whole bytes go into dst, then the count & 7 leftover bits
        // fill the high end of the next dst byte while its low bits are kept.
        int fullBytes = count >> 3;
        for (int i = 0; i < fullBytes; i++) {
            int prev = byteOffset++;
            dst[i] = (byte)(data[prev] << bitOffset);
            dst[i] = (byte)((255 & data[byteOffset]) >> (8 - bitOffset) | dst[i]);
        }
        int r = count & 7;
        if (r == 0) {
            return;
        }
        dst[fullBytes] = (byte)(dst[fullBytes] & 255 >> r);
        // The leftover bits span two source bytes; bitOffset goes negative for a moment, so adding
        // r gives the bits taken from the next byte, e.g. 6 + 4 leaves 2.
        if (bitOffset + r > 8) {
            dst[fullBytes] = (byte)(dst[fullBytes] | (data[byteOffset++] & 0xFF) << bitOffset);
            bitOffset -= 8;
        }
        bitOffset += r;
        dst[fullBytes] = (byte)((byte)((255 & data[byteOffset]) >> (8 - bitOffset) << (8 - r)) | dst[fullBytes]);
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }
        checkInvariants();
    }

    public long readLong(int bitCount) {
        if (bitCount <= 32) {
            return readBits(bitCount) & 0xffffffffL;
        }
        // the high part comes first in the stream
        int high = readBits(bitCount - 32);
        int low = readBits(32);
        // Masking low keeps a set bit 31 from sign-extending into the high half.
        return 0xffffffffL & low
                | (0xffffffffL & high) << 32;
    }

    public void readBytesAligned(int byteCount, byte[] dst) {
        ccd.n(bitOffset == 0);
        System.arraycopy(data, byteOffset, dst, 0, byteCount);
        byteOffset += byteCount;
        checkInvariants();
    }

    public void reset(int extraBits, byte[] data) {
        this.data      = data;
        this.byteOffset = 0;
        this.bitOffset  = 0;
        this.extraBits = extraBits;
    }

    public void resetFrom(hx7 reader) {
        reset(reader.c, reader.a);
        seekToBit(reader.b * 8);
    }

    public void seekToBit(int bitPos) {
        byteOffset = bitPos / 8;
        bitOffset  = bitPos - byteOffset * 8;
        checkInvariants();
    }

    public void advanceBit() {
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }
        checkInvariants();
    }

    public void skipBits(int count) {
        switch (type) {
            default: {
                // here bitOffset is the byte position, extraBits the bit position and byteOffset the limit
                bitOffset += count / 8;
                extraBits += count - (count / 8) * 8;
                if (extraBits > 7) {
                    bitOffset++;
                    extraBits -= 8;
                }
                boolean ok = bitOffset >= 0 && (bitOffset < byteOffset || (bitOffset == byteOffset && extraBits == 0));
                ccd.n(ok);
                break;
            }
            case 1: {
                // E.g. skipping 11 bits from bitOffset 6 adds one whole byte, then 3 bits overflow
                // into the following byte at bitOffset 1.
                int bytesToAdd = count / 8;
                byteOffset += bytesToAdd;
                count -= bytesToAdd * 8;
                bitOffset += count;
                if (bitOffset > 7) {
                    byteOffset++;
                    bitOffset -= 8;
                }
                checkInvariants();
                break;
            }
        }
    }

    public void skipBytes(int count) {
        ccd.n(bitOffset == 0);
        byteOffset += count;
        checkInvariants();
    }

}
