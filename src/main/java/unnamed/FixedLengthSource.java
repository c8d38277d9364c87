/*
 * Reads a response body whose length is known in advance. Each read is capped at the bytes still
 * owed, and end of input is signalled when that count reaches zero. If the stream ends early, or
 * close cannot drain the rest in time, the connection takes no new exchanges and input ends as
 * truncated.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends AbstractResponseSource {
    public long bytesRemaining;
    public final Http1Codec exchange;

    public FixedLengthSource(Http1Codec codec, HttpUrl httpUrl, long length) {
        super(codec, httpUrl);
        httpUrl.getClass();
        this.exchange = codec;
        this.bytesRemaining = length;
        // An empty body ends input at once, so finishing the exchange needs no read.
        if (length == 0) {
            endOfInput(Headers.EMPTY);
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) throws IOException {
        sink.getClass();
        if (byteCount >= 0) {
            if (this.closed) {
                TaskDispatcher2.throwIllegalState("closed");
                return 0L;
            }
            if (this.bytesRemaining == 0) {
                return -1L;
            }
            // Capping at bytesRemaining stops any read past the announced length. Example: with 10
            // bytes left and byteCount 8192, at most 10 bytes are requested.
            long read = super.read(sink, Math.min(this.bytesRemaining, byteCount));
            if (read != -1) {
                long remaining = this.bytesRemaining - read;
                this.bytesRemaining = remaining;
                if (remaining == 0) {
                    endOfInput(Headers.EMPTY);
                }
                return read;
            }
            // The stream ended before the announced length was read.
            this.exchange.connection.noNewExchanges();
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            endOfInput(Http1Codec.TRAILERS_TRUNCATED);
            throw protocolException;
        }
        TaskDispatcher2.throwIllegalArgumentValue(CommonUtils.concatLong(byteCount, "byteCount < 0: "));
        return 0L;
    }

    @Override
    public final void close() {
        boolean discarded;
        if (this.closed) {
            return;
        }
        // Unread body bytes are drained so the connection is left at the end of the response. If
        // draining fails or times out, the connection is retired and the body is marked truncated.
        if (this.bytesRemaining != 0) {
            TimeZone timeZone = TimeUtils.DEFAULT_TIME_ZONE;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            timeUnit.getClass();
            // Try to drain the unread bytes within 100 ms.
            try {
                discarded = TimeUtils.discard(this, 100);
            } catch (IOException unused) {
                discarded = false;
            }
            if (!discarded) {
                this.exchange.connection.noNewExchanges();
                endOfInput(Http1Codec.TRAILERS_TRUNCATED);
            }
        }
        this.closed = true;
    }
}
