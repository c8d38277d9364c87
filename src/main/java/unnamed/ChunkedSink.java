/*
 * Buffers outgoing bytes for one HTTP/2 stream and hands them to the stream's connection in pieces
 * no larger than the stream's remaining send allowance, writeBytesMaximum minus writeBytesTotal.
 * writeData and flush feed writeChunk, which blocks on the stream's monitor until allowance frees
 * up. close drains what is left with the end-of-stream flag and wakes the threads waiting on the
 * stream. The stream object is the lock for the shared counters and the closed flag.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

import kotlin.Unit;

public final class ChunkedSink implements ByteSink {
    public boolean closed;
    public final Buffer2 buffer;
    public final Http2Stream stream;
    public final boolean outFinished;

    public ChunkedSink(Http2Stream stream, boolean outFinished) {
        this.stream = stream;
        this.outFinished = outFinished;
        this.buffer = new Buffer2();
    }

    @Override
    public Timeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public void writeData(Buffer2 source, long byteCount) {
        TimeZone utc = TimeUtils.UTC;

        this.buffer.write(source, byteCount);
        // Sends eagerly only once at least 16384 bytes are buffered; smaller remainders wait for
        // flush or close.
        while (this.buffer.size >= 16384) {
            writeChunk(false);
        }
    }

    @Override
    public void flush() {
        Http2Stream stream = this.stream;
        TimeZone utc = TimeUtils.UTC;

        // synchronized
        synchronized (stream) {
            // Fails before any buffered bytes are sent if the stream's output is already closed or
            // reset.
            this.stream.checkOutNotClosed();
            Unit unit = Unit.INSTANCE;
        }
        while (this.buffer.size > 0) {
            writeChunk(false);
            // The connection is flushed after every chunk, so sent data leaves even when a later
            // writeChunk blocks waiting for allowance.
            this.stream.connection.flush();
        }
    }

    @Override
    public void close() {
        boolean noError;
        Http2Stream stream = this.stream;
        TimeZone utc = TimeUtils.UTC;

        synchronized (stream) { // synchronized
            // A second close returns here; the error state is read under the same lock, so the
            // decision below sees a consistent view.
            if (this.closed) {
                return;
            }
            noError = this.stream.getErrorCode() == null;
            Unit unit = Unit.INSTANCE;
        }
        // Once the outgoing side has finished, nothing more is sent. Otherwise buffered bytes go
        // out with the end-of-stream flag on the final chunk, or, with an empty buffer and no
        // error, a zero-length frame carries that flag alone.
        if (!this.stream.sink.outFinished) {
            if (this.buffer.size > 0) {
                while (this.buffer.size > 0) {
                    writeChunk(true);
                }
            } else if (noError) {
                Http2Stream http2Stream = this.stream;
                http2Stream.connection.writeData(http2Stream.id, true, null, 0L);
            }
        }
        Http2Stream stream2 = this.stream;
        synchronized (stream2) { // synchronized
            this.closed = true;
            // Wakes writers blocked in writeChunk, whose wait loop ends once closed is true.
            stream2.notifyAll();
            Unit unit2 = Unit.INSTANCE;
        }
        this.stream.connection.flush();
        this.stream.cancelStreamIfNecessary();
    }

    public final void writeChunk(boolean outFinishedOnLastFrame) {
        try {
            long toWrite;
            boolean outFinishedOnLastFrame2 = outFinishedOnLastFrame;

            synchronized (this.stream) {
                this.stream.writeTimeout.enter();
                try {
                    // Blocks while the allowance is used up, unless this sink has finished, has
                    // closed or the stream has failed; the write timeout bounds the wait and
                    // throws if it expires.
                    while (this.stream.writeBytesTotal >= this.stream.writeBytesMaximum && !this.outFinished && !this.closed && this.stream.getErrorCode() == null) {
                        try {
                            this.stream.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag and reports the interruption as an IO
                            // exception.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    this.stream.writeTimeout.exitAndThrowIfTimedOut();
                }
                this.stream.checkOutNotClosed();
                // Reserves the bytes under the lock. Example: maximum 65535, total 60000 and
                // buffer 16384 give toWrite 5535, and total becomes 65535.
                toWrite = Math.min(this.stream.writeBytesMaximum - this.stream.writeBytesTotal, this.buffer.size);
                this.stream.writeBytesTotal += toWrite;
                // End-of-stream is requested only when this chunk empties the buffer; in the
                // example above 5535 is less than 16384, so the flag stays off and the caller's
                // loop sends the rest later.
                boolean outFinishedOnLastFrame3 = outFinishedOnLastFrame2 && toWrite == this.buffer.size;
                Unit unit = Unit.INSTANCE;
                outFinishedOnLastFrame2 = outFinishedOnLastFrame3;
            }
            this.stream.writeTimeout.enter();
            try {
                Http2Stream http2Stream = this.stream;
                // The write happens outside the lock so other threads can update the counters
                // meanwhile, again bounded by the write timeout.
                http2Stream.connection.writeData(http2Stream.id, outFinishedOnLastFrame2, this.buffer, toWrite);
            } finally {
                this.stream.writeTimeout.exitAndThrowIfTimedOut();
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as InterruptedIOException pass through unchanged even though
            // the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
