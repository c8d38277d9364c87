/*
 * Adapts a DataSource to InputStream: the source is opened with its DataSpec on the first read,
 * every read form goes through the ranged read, and close closes the source at most once.
 */
package unnamed;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class WrappedInputStream extends InputStream {
    /**
     * Reused buffer for the single-byte read, so that call allocates nothing.
     */
    public final byte[] singleByte;
    public final DataSpec key;
    public final DataSource source;
    public boolean started = false;
    public boolean closed = false;

    public WrappedInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.source = dataSource;
        this.key = dataSpec;
        this.singleByte = new byte[1];
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.source.close();
        // Set only after the source's close returns, so if that throws, a later close tries again.
        this.closed = true;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws InterruptedIOException, UnsupportedEncodingException,
            DataReadException, StreamFailureException, SourceIoException {
        // Reading after close fails this check.
        Preconditions2.checkInternal(!this.closed);
        // The source is opened lazily on the first read
        if (!this.started) {
            this.source.open(this.key);
            this.started = true;
        }
        int read = this.source.read(bArr, i, i2);
        if (read == -1) {
            return -1;
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr) throws InterruptedIOException, UnsupportedEncodingException,
            DataReadException, StreamFailureException, SourceIoException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final int read() throws InterruptedIOException, UnsupportedEncodingException,
            DataReadException, StreamFailureException, SourceIoException {
        byte[] bArr = this.singleByte;
        int read = read(bArr, 0, bArr.length);
        // The byte is masked to 0..255, so a stored 0xFF reads as 255 and -1 stays reserved for
        // end of stream.
        return read == -1 ? -1 : bArr[0] & 255;
    }
}
