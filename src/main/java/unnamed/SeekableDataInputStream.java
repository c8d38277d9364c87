/*
 * Data input stream that can move to an absolute position. It marks the start of the underlying
 * stream once, and reset returns there when the target lies behind the current position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInputStream extends ByteOrderedDataInputStream {
    public SeekableDataInputStream(byte[] bArr) {
        super(bArr);
        // Marking with Integer.MAX_VALUE keeps the start reachable by reset however far the stream
        // has been read.
        this.a.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            ThrowHelper.throwIllegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.a.mark(Integer.MAX_VALUE);
    }

    public final void skipTo(long j) throws IOException {
        int i = this.b;
        // When b is past the target, b is set to zero, the stream is reset to its mark and c gets
        // the whole target. Otherwise c gets the target minus b; b 10 and target 25 give 15.
        if (i > j) {
            this.b = 0;
            this.a.reset();
        } else {
            j -= (long) i;
        }
        c((int) j);
    }
}
