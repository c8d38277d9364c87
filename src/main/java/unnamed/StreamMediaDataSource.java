/*
 * Exposes a SeekableDataInputStream as a MediaDataSource. It tracks lastPosition, the stream
 * offset after the last read, and skips only when a request starts somewhere else. The size is
 * reported as -1, and close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
  public final SeekableDataInputStream source;
  public long lastPosition = 0;

  public StreamMediaDataSource(final SeekableDataInputStream source) {
    this.source = source;
  }

  @Override
  public final int readAt(final long position, final byte[] buffer, final int offset, final int size) {
    final InputStream stream = this.source.input;
    // A zero-size request returns 0 before the position is checked, so even a negative position
    // gets 0 here.
    if (size == 0) {
      return 0;
    }
    else {
      try {
        if (position < 0) {
          return -1;
        }
        else if (lastPosition != position) {
          // A jump is allowed when lastPosition is -1 after a failure, or when position is below
          // lastPosition plus the bytes available now. With lastPosition 100 and 50 available, 120
          // skips and 160 returns -1.
          if (lastPosition < 0 || position < lastPosition + stream.available()) {
            source.skipTo(position);
            lastPosition = position;
          }
          else {
            return -1;
          }
        }

        // Reads at most the number of bytes available now.
        final int read = source.read(buffer, offset, size > stream.available() ? stream.available() : size);
        if (read >= 0) {
          lastPosition += read;
          return read;
        }
      }
      catch (final IOException e) {
        lastPosition = -1;
      }

      // Any failure or end of stream sets lastPosition to -1, so the next call may skip to
      // whatever position it asks for.
      lastPosition = -1;
      return -1;
    }

  }

  @Override
  public final long getSize() {
    return -1;
  }

  @Override
  public final void close() {}
}
