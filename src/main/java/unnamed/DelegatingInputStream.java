/*
 * Wraps a PooledBufferedInputStream and forwards every stream call to it. The read and skip
 * methods store any IOException in lastError before rethrowing it, so a caller can later check
 * whether the source failed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class DelegatingInputStream extends InputStream {
    public static final ArrayDeque pool = new ArrayDeque(0);
    /**
     * Must be set before any call; every method dereferences it with no null check.
     */
    public PooledBufferedInputStream source;
    /**
     * Holds the latest IOException from a read or skip; it is never cleared here, and available,
     * close, mark and reset do not set it.
     */
    public IOException lastError;

    @Override
    public int available() {
        return this.source.available();
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public void mark(int n) {
        this.source.mark(n);
    }

    @Override
    public boolean markSupported() {
        // The buffered source always supports mark/reset.
        return true;
    }

    @Override
    public int read() throws IOException {
        try {
            int n = this.source.read();
            return n;
        }
        catch (IOException iOException) {
            // Recording before rethrowing keeps the failure visible even if a caller swallows the
            // exception.
            this.lastError = iOException;
            throw iOException;
        }
    }

    @Override
    public int read(byte[] byArray) throws IOException {
        try {
            int n = this.source.read(byArray);
            return n;
        }
        catch (IOException iOException) {
            this.lastError = iOException;
            throw iOException;
        }
    }

    @Override
    public int read(byte[] byArray, int n, int n2) throws IOException {
        try {
            n = this.source.read(byArray, n, n2);
            return n;
        }
        catch (IOException iOException) {
            this.lastError = iOException;
            throw iOException;
        }
    }

    @Override
    public synchronized void reset() {
        this.source.reset();
    }

    @Override
    public long skip(long l) throws IOException {
        try {
            l = this.source.skip(l);
            return l;
        }
        catch (IOException iOException) {
            this.lastError = iOException;
            throw iOException;
        }
    }
}
