/*
 * Timeout for an HTTP/2 stream: when it fires, the stream is closed with CANCEL and a ping is
 * queued on the connection's writer, unless an earlier ping is still unanswered.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.Unit;

public final class PingTimeout extends TimeoutBase {
    public final Http2Stream stream;

    public PingTimeout(Http2Stream http2Stream) {
        super();
        this.stream = http2Stream;
    }

    @Override // unnamed.TimeoutBase
    public final IOException newTimeoutException(IOException iOException) {
        // The cause passed in is ignored; callers always get a plain SocketTimeoutException.
        return new SocketTimeoutException("timeout");
    }

    @Override // unnamed.TimeoutBase
    public final void timedOut() {
        this.stream.closeLater(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.stream.connection;
        synchronized (http2Connection) {
            long pongsReceived = http2Connection.pongsReceived;
            long pingsSent = http2Connection.pingsSent;
            // Example: with 3 pings sent and 2 pongs received, a ping is outstanding and none is
            // sent; with 3 and 3, pingsSent becomes 4 and the pong deadline is set one second
            // ahead.
            if (pongsReceived < pingsSent) {
                return;
            }
            http2Connection.pingsSent = pingsSent + 1L;
            http2Connection.pongDeadlineNs = System.nanoTime() + 1000000000L;
            Unit unit = Unit.INSTANCE;
        }
        // The ping task is queued only after the lock is released.
        TaskRunner.execute(http2Connection.writerQueue, BuilderUtils.buildString(new StringBuilder(), http2Connection.connectionName, " ping"), 0L, new ModuleFactory(http2Connection, 27), 6);
    }

    public final void exitAndThrowIfTimedOut() {
        try {
            if (exit()) {
                // This exception is caught below and rethrown unchecked, so the checked exception
                // leaves without being declared.
                throw newTimeoutException(null);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
