/*
 * Adapts an Inflater into a Source that decompresses bytes from a buffered source into a sink
 * buffer. read loops over readOrInflate, which feeds the inflater one head segment at a time,
 * inflates into the sink's writable tail and skips whatever input the inflater consumed.
 * pendingInput links these steps by tracking how much of the current head segment the inflater
 * still holds.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    /** Number of bytes of the source's head segment currently handed to the inflater. */
    public int pendingInput;
    public boolean closed;
    public final BufferedSourceReader source;
    public final Inflater inflater;

    public InflaterSource(BufferedSourceReader source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            do {
                // A zero result means no output yet. The loop continues while the source has data
                // and returns -1 once the stream finishes or needs a dictionary. If the source
                // runs out first, it throws EOFException.
                long result = readOrInflate(sink, byteCount);
                if (result > 0L) {
                    return result;
                }
                Inflater inflater = this.inflater;
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
            } while (!source.exhausted());
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, including checked IOExceptions, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final long readOrInflate(Buffer sink, long byteCount) throws IOException {
        Inflater inflater = this.inflater;
        if (byteCount < 0L) {
            Errors.illegalArgument(StringUtil.withPrefix(byteCount, "byteCount < 0: "));
            return 0L;
        }
        if (closed) {
            Errors.illegalState("closed");
            return 0L;
        }
        if (byteCount == 0L) {
            return 0L;
        }
        try {
            Segment tail = sink.writableSegment(1);
            // Asks for no more than fits in the tail segment: with a tail limit of 8000 and a
            // request of 1000, only 192 bytes are requested.
            int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
            boolean needsInput = inflater.needsInput();
            BufferedSourceReader source = this.source;
            // Feed the next segment of the source to the inflater if it has run dry.
            if (needsInput && !source.exhausted()) {
                Segment head = source.buffer.head;
                head.getClass();
                int limit = head.limit;
                int pos = head.pos;
                // The whole readable span of the head segment is handed to the inflater, and its
                // length is remembered for the skip below.
                int count = this.pendingInput = limit - pos;
                inflater.setInput(head.data, pos, count);
            }
            int inflated = inflater.inflate(tail.data, tail.limit, toRead);
            int pending = this.pendingInput;
            if (pending != 0) {
                // Consumed input is the handed-over count minus what the inflater still holds, and
                // exactly that much is skipped from the source. For example, 500 handed over with
                // 120 remaining skips 380 and leaves 120 pending.
                int consumed = pending - inflater.getRemaining();
                this.pendingInput -= consumed;
                source.skip(consumed);
            }
            if (inflated > 0) {
                tail.limit += inflated;
                long size = sink.size;
                long result = inflated;
                sink.size = size + result;
                return result;
            }
            // When nothing was inflated and the tail holds no bytes, that segment is unlinked from
            // the sink and returned to the pool, so the sink keeps no empty segment.
            if (tail.pos == tail.limit) {
                sink.head = tail.pop();
                SegmentPool.recycle(tail);
            }
            return 0L;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        // A second close returns at once; otherwise the inflater is ended before the source is
        // closed.
        inflater.end();
        closed = true;
        source.close();
    }

    @Override
    public final Timeout timeout() {
        return source.source.timeout();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
