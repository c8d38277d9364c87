/*
 * Holds a source, fixed start and end offsets, and a mutable position that starts at zero rather
 * than at start.
 */
package unnamed;

public final class ByteRangeCursor {

    public final a68 source;

    public final long start;

    public final long end;

    public long position;

    public ByteRangeCursor(a68 source, long start, long end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }
}
