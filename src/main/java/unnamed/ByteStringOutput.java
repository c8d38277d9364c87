package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bytes collect in a list of finished chunks plus one live buffer. The total written is
 * flushedCount + position. Writes, toByteString and the size read in toString all lock on this.
 */
public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final int initialCapacity;
    public final ArrayList chunks;
    public int flushedCount;
    public byte[] buffer;
    public int position;

    // Saves the full buffer as a chunk and allocates a new one with room for at least size bytes.
    public final void startNewBuffer(int size) {
        // This is called only when the buffer is full, so the whole array becomes the chunk
        // without a copy.
        LiteralByteString chunk = new LiteralByteString(buffer);

        this.chunks.add(chunk);
        flushedCount += buffer.length;
        // The new buffer grows with the amount already written.
        int newCapacity = Math.max(size, flushedCount >>> 1);
        buffer = new byte[Math.max(initialCapacity, newCapacity)];
        position = 0;
    }

    public final void flushBuffer() {
        if (position < buffer.length) {
            // The buffer was not full, so copy the data up to position.
            if (position > 0) {
                final byte[] bufferCopy = new byte[position];
                System.arraycopy(buffer, 0, bufferCopy, 0, Math.min(buffer.length, position));
                LiteralByteString chunk = new LiteralByteString(bufferCopy);
                chunks.add(chunk);
            }
        } else {
            // The buffer was filled up, so save the buffer itself and replace it with an empty one.
            LiteralByteString chunk = new LiteralByteString(buffer);
            chunks.add(chunk);
            // The filled array now belongs to the chunk and must not be written again. The
            // zero-length array makes the next write allocate a new buffer.
            buffer = EMPTY_BYTES;
        }
        // Flushed bytes are counted once here. Resetting position stops toString from counting
        // them twice.
        flushedCount += position;
        position = 0;
    }

    public final synchronized ByteString toByteString() {
        // return the accumulated string.
        flushBuffer();
        List<ByteString> copy
                = chunks == null ? new ArrayList<ByteString>() : chunks;
        // When nothing was written, this returns ByteString.EMPTY instead of concatenating.
        return copy.isEmpty()
                ? ByteString.EMPTY
                : ByteString.balancedConcat(copy.iterator(), copy.size());
    }

    @Override
    public final String toString() {
        String hash = Integer.toHexString(System.identityHashCode(this));
        int size;
        synchronized (this) {
            size = flushedCount + position;
        }
        return String.format("<ByteString.Output@%s size=%d>", hash, size);
    }

    @Override
    public final synchronized void write(int b) {
        boolean needToGrow = position == buffer.length;
        if (needToGrow) {
            startNewBuffer(1);
        }
        buffer[position++] = (byte) b;
    }

    @Override
    public final synchronized void write(byte[] src, int offset, int length) {
        if (length <= buffer.length - position) {
            // The bytes fit into the current buffer.
            System.arraycopy(src, offset, buffer, position, length);
            this.position += length;
        } else {
            // Fill the current buffer and flush it.
            final int bytesToCopy = buffer.length - position;
            System.arraycopy(src, offset, buffer, position, bytesToCopy);
            length -= bytesToCopy;
            offset += bytesToCopy;
            // start a fresh buffer
            startNewBuffer(length);

            System.arraycopy(src, offset, buffer, 0, length);
            this.position = length;
        }
    }

    public ByteStringOutput() {
        this.initialCapacity = 128;
        this.chunks = new ArrayList<ByteString>();
        this.buffer = new byte[this.initialCapacity];
    }
}
