/*
 * Passes a fixed number of raw bytes from a Deflate64 source to the caller. It first drains bits
 * already buffered, a byte at a time, and then reads the underlying stream directly. Every byte is
 * also written into the 64 KiB output window, and bytesRead tracks progress toward length.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class Deflate64InputStream extends BaseInputStream {

    public final Deflate64Source input;

    public final long length;

    public long bytesRead;

    public Deflate64InputStream(Deflate64Source input, long length) {
        this.input = input;
        this.length = length;
    }

    @Override
    public final int available() throws IOException {
        long remaining = length - bytesRead;

        BitBuffer bitBuffer = input.bits;
        // Buffered bits plus the stream's available bytes, in bits; for example, 12 bits and 3
        // bytes give 36 bits, which becomes 4 whole bytes below.
        long inputBuffered = bitBuffer.bitCount + bitBuffer.source.available() * 8L;

        return (int) Math.min(remaining, inputBuffered / 8);
    }

    @Override
    public final boolean hasRemaining() {
        return bytesRead < length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int len) throws IOException {
        Deflate64Source deflate64Source = this.input;
        OutputWindow window = deflate64Source.window;

        if (len == 0) {
            return 0;
        }

        // Caps the request at what remains; for example, length 100, bytesRead 90 and len 50 give
        // max 10. The loop fills all max bytes, so the method returns max or throws EOFException.
        final int max = (int) Math.min(this.length - this.bytesRead, len);
        for (int read = 0; read < max; ) {
            BitBuffer bits = deflate64Source.bits;
            int count = 1;
            // Leftover buffered bits must be consumed first, or stream bytes would be delivered
            // ahead of data already buffered.
            if (bits.bitCount > 0) {
                byte b = (byte) Deflate64Source.readBits(bits, 8);

                buffer[offset + read] = b;
                writeToWindow(window, b);
            } else {
                InputStream stream = deflate64Source.stream;
                count = stream.read(buffer, offset + read, max - read);
                if (count == -1) {
                    throw new EOFException("Truncated Deflate64 Stream");
                }

                for (int j = offset + read; j < offset + read + count; j++) {
                    writeToWindow(window, buffer[j]);
                }
            }
            read += count;
            this.bytesRead += count;
        }

        return max;
    }

    // Stores a byte in the 64 KiB history window and marks when the position wraps around.
    private static void writeToWindow(OutputWindow window, byte b) {
        final byte[] buffer = (byte[]) window.buffer;
        final int position = window.position;
        buffer[position] = b;

        // Masking with 0xffff turns 65535 into 0, which is the only case where new_pos ends up
        // smaller than position.
        final int new_pos = (position + 1) & 0xffff;
        if (!window.wrapped && new_pos < position) {
            window.wrapped = true;
        }
        window.position = new_pos;
    }

    @Override
    public final int state() {
        return (bytesRead < length) ? 2 : 1;
    }
}
