/*
 * Range-decoder input that draws its bytes from a single array read out of an InputBuffer.
 */
package unnamed;

public final class ByteArrayReader extends RangeDecoderBase {
    public final byte[] data;
    public int position;

    public ByteArrayReader(InputBuffer buffer) {
        data = buffer.readBytes(65535 - 4);
        position = data.length;
    }

    // Shifts in the next byte once the range has dropped below 2^24
    @Override
    public final void normalize() throws CorruptInputException {
        if ((range & 0xff000000) == 0) {
            try {
                code = (code << 8) | (data[position++] & 0xff);
                range <<= 8;
            } catch (ArrayIndexOutOfBoundsException e) {
                // Reading past the end of data surfaces as CorruptInputException, so truncated
                // input is reported as corrupt and not as an array index error.
                throw new CorruptInputException();
            }
        }
    }
}
