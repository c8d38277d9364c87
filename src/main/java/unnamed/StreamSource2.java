/*
 * Reads the incoming data of one HTTP/2 stream as a Source, using the stream object as the lock
 * and the wait/notify monitor. read drains readBuffer while holding that lock and blocks on the
 * stream while the buffer is empty and the stream is neither finished nor failed. read also
 * returns consumed bytes to the peer through window updates. close marks the source closed, drops
 * the buffered bytes, wakes any blocked reader and credits the dropped bytes back to connection
 * flow control.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;

public final class StreamSource2 implements Source {
   public final long streamId;
   public final Buffer2 receiveBuffer;
   public final Buffer2 readBuffer;
   public boolean closed;
   public final Http2Stream stream;
   public boolean finished;

   public StreamSource2(Http2Stream stream, long streamId, boolean finished) {
      this.streamId = streamId;
      this.finished = finished;
      this.receiveBuffer = new Buffer2();
      this.readBuffer = new Buffer2();
      this.stream = stream;
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         if (byteCount >= 0L) {
            int waitAgain;
            IOException errorException;
            long readBytes;
            do {
               Http2Stream stream = this.stream;
               // Each pass of the loop holds the stream's monitor, and stream.wait releases it
               // while blocked.
               synchronized (stream) {
                  stream.connection.getClass();
                  ChunkedSink streamSink = stream.sink;
                  waitAgain = 1;
                  boolean doReadTimeout;
                  // The stream timeout applies only when the stream's outgoing sink is closed or
                  // finished. It is entered and exited around one pass, in the finally block.
                  if (!streamSink.closed && !streamSink.finished) {
                     doReadTimeout = false;
                  } else {
                     doReadTimeout = true;
                  }

                  if (doReadTimeout) {
                     stream.timeout.enter();
                  }

                  try {
                     // An error code only counts while this side has not received the end of the
                     // stream. A stored exception is preferred over a new StreamResetException.
                     if (stream.errorCode() != null && !this.finished) {
                        errorException = stream.errorException;
                        if (errorException == null) {
                           errorException = new StreamResetException(Objects.requireNonNull(stream.errorCode()));
                        }
                     } else {
                        errorException = null;
                     }

                     if (this.closed) {
                        throw new IOException("stream closed");
                     }

                     Buffer2 readBuffer = this.readBuffer;
                     long bufferSize = readBuffer.size;
                     // Buffered data is handed out even when an error is pending, and the error is
                     // thrown only once the buffer is empty.
                     if (bufferSize > 0L) {
                        readBytes = readBuffer.read(sink, Math.min(byteCount, bufferSize));
                        BufferUtil.update(stream.readCounter, readBytes, 0L, 2);
                        long unacknowledged = stream.readCounter.unacknowledged();
                        // The peer is sent a window update once unread credit reaches half the
                        // initial window: with 65,536, that is after 32,768 unacknowledged bytes.
                        // The update is recorded as acknowledged in readCounter.
                        if (errorException == null && unacknowledged >= stream.connection.settings.initialWindowSize() / 2) {
                           stream.connection.windowUpdate(stream.id, unacknowledged);
                           BufferUtil.update(stream.readCounter, 0L, unacknowledged, 1);
                        }

                        waitAgain = 0;
                     } else {
                        // An empty buffer on a live stream waits for a notify, for example from
                        // close, and then loops again. A finished or failed stream leaves the loop
                        // with -1 instead.
                        if (!this.finished && errorException == null) {
                           try {
                              stream.wait();
                           } catch (InterruptedException interrupted) {
                              // Restores the interrupt flag before turning the interruption into
                              // an InterruptedIOException.
                              Thread.currentThread().interrupt();
                              throw new InterruptedIOException();
                           }
                        } else {
                           waitAgain = 0;
                        }
                        readBytes = -1L;
                     }
                  } finally {
                     if (doReadTimeout) {
                        stream.timeout.exit();
                     }
                  }

                  Unit unit = Unit.INSTANCE;
               }

               this.stream.connection.remoteSettings.getClass();
            } while (waitAgain != 0);

            if (readBytes != -1L) {
               return readBytes;
            }

            // Reached only when no bytes were read. A pending error is thrown here, and otherwise
            // -1 reports the end of the stream.
            if (errorException != null) {
               throw errorException;
            }

            return -1L;
         }
         Checks.illegalArgument(TextUtil.concat(byteCount, "byteCount < 0: "));
         return 0L;
      } catch (Throwable thrown) {
         // Throwables pass through unchanged, including checked ones such as the IOExceptions
         // above.
         throw rethrow(thrown);
      }
   }

   @Override
   public final Timeout timeout() {
      return this.stream.timeout;
   }

   @Override
   public final void close() {
      long unacknowledgedBytesRead = 0L;
      Http2Stream stream = this.stream;
      synchronized (stream) {
         this.closed = true;
         Buffer2 readBuffer = this.readBuffer;
         // The size is taken before clearing, so the discarded bytes can be returned to the
         // connection's flow-control window.
         unacknowledgedBytesRead = readBuffer.size;
         readBuffer.clear();
         // Wakes readers blocked in read, which then see closed and throw "stream closed".
         stream.notifyAll();
         Unit unit = Unit.INSTANCE;
      }

      if (unacknowledgedBytesRead > 0L) {
         TimeZone timeZone = Util.TIME_ZONE;
         // Runs after the lock is released, so the connection is not updated while the stream's
         // monitor is held.
         this.stream.connection.updateConnectionFlowControl(unacknowledgedBytesRead);
      }

      this.stream.closeIfNeeded();
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
