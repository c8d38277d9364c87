/*
 * Sink that drains a segmented Buffer2 into a FileOutputStream, checking the timeout before each
 * segment copy; close and flush pass straight through to the stream.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileSink implements WritableSink {
    public final FileOutputStream out;
    public final WriteTimeout timeout;

    public FileSink(FileOutputStream out2, WriteTimeout timeout2) {
        this.out = out2;
        this.timeout = timeout2;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            // byteCount must lie within source.size. Each pass copies at most what is left in the
            // head segment; for example, writing 10 bytes with 6 in the head writes those 6,
            // recycles the segment, then writes 4 from the next one.
            ByteHexUtils.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                this.timeout.throwIfReached();
                BufferSegment head = source.head;
                int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
                this.out.write(head.data, head.pos, toCopy);
                // pos and size are advanced only after the stream write succeeds, so a failure
                // partway leaves just the unwritten bytes in source.
                head.pos += toCopy;
                long toCopy2 = (long) toCopy;
                byteCount -= toCopy2;
                long j = source.size - toCopy2;
                source.size = j;
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentRecycler.recycle(head);
                }
            }
        } catch (Throwable e) {
            // Any failure, including IOException, is rethrown unchanged rather than wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public final void close() {
        try {
            this.out.close();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void flush() {
        try {
            this.out.flush();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final WriteTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "sink(" + this.out + ")";
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
