/*
 * Peeks at data from the upstream ImageSourceStream by copying bytes out of its buffer, so the
 * upstream still sees them later. offset counts the bytes already handed out. segment and
 * segmentPos record the buffer head seen when reading began. If the upstream is read in between,
 * the head changes and the next read is rejected. close only sets a flag, and timeout delegates to
 * the upstream.
 */
package unnamed;

public final class PeekSource implements Source {
    public boolean closed;
    public long offset;
    public final ImageSourceStream upstream;
    public final Buffer2 buffer;
    /**
     * Null, with segmentPos -1, when the buffer was empty at construction; it is taken up by the
     * first read that finds buffered data.
     */
    public Segment segment;
    public int segmentPos;

    public PeekSource(ImageSourceStream upstream) {
        this.upstream = upstream;
        Buffer2 buffer2 = upstream.buffer();
        this.buffer = buffer2;
        Segment head = buffer2.head;
        this.segment = head;
        this.segmentPos = head != null ? head.pos : -1;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) {
            TaskDispatcher2.throwIllegalArgumentValue(CommonUtils.concatLong(byteCount, "byteCount < 0: "));
            return 0;
        }
        if (this.closed) {
            TaskDispatcher2.throwIllegalState("closed");
            return 0;
        }

        // if previous segment is set, verify we're still consistent with buffer's head
        if (this.segment != null) {
            Segment bufferHead = this.buffer.head;
            if (this.segment != bufferHead) {
                TaskDispatcher2.throwIllegalState("Peek source is invalid because upstream source was used");
                return 0;
            }
            if (this.segmentPos != bufferHead.pos) {
                TaskDispatcher2.throwIllegalState("Peek source is invalid because upstream source was used");
                return 0;
            }
        }
        // A zero count returns 0 only after the closed and consistency checks have passed.
        if (byteCount == 0) return 0;
        // Asks the upstream to buffer at least one byte past offset; false means the stream is
        // exhausted, which is reported as -1.
        if (!this.upstream.request(this.offset + 1)) return -1;

        // If necessary, pick up the buffer's new head and record its position.
        if (this.segment == null) {
            Segment bufferHead = this.buffer.head;
            if (bufferHead != null) {
                this.segment = bufferHead;
                this.segmentPos = bufferHead.pos;
            }
        }

        // Copy from buffer to the read buffer.
        long bytesToRead = Math.min(byteCount, this.buffer.size - this.offset);
        // Example: buffer size 10, offset 4 and byteCount 100 copy 6 bytes and move offset to 10.
        this.buffer.copyTo(sink, this.offset, bytesToRead);
        this.offset += bytesToRead;
        return bytesToRead;
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final Timeout timeout() {
        return this.upstream.timeout();
    }
}
