/*
 * An ImageSource that opens its path through a ClasspathRoot and also owns an optional Closeable.
 * The first getSink call opens the source, wraps it with StreamAdapters.toSink and caches the
 * reader, and later calls return that same reader. close marks the source closed and quietly
 * closes the cached reader and the Closeable; after that, getSink throws IllegalStateException.
 * Both methods lock on the instance.
 */
package unnamed;

import java.io.Closeable;

public final class StreamSource extends ImageSource {
    public final PathName source;
    public final ClasspathRoot owner;
    public final String key;
    public final Closeable closeable;
    public BufferedSourceReader cachedSink;
    public boolean closed;

    public StreamSource(PathName source, ClasspathRoot owner, String key, Closeable closeable) {
        this.source = source;
        this.owner = owner;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final RecyclerScrolls getResponse() {
        return null;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSourceReader cachedImpl = cachedSink;
        if (cachedImpl != null) {
            ImageUtils.closeQuietly(cachedImpl);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            ImageUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final synchronized ImageSourceStream getSink() {
        // This check holds the same lock as close, so no sink is opened once close has finished.
        if (closed) {
            throw new IllegalStateException("closed");
        }
        BufferedSourceReader cached;
        cached = cachedSink;
        if (cached != null) {
            return cached;
        }

        // opened lazily on first access and cached until close()
        cached = StreamAdapters.toSink(this.owner.openSource(source));
        this.cachedSink = cached;
        return cached;
    }
}
