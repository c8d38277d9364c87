/*
 * Mutable record of buffer positions, a backing int array, pending entries and layout state, with
 * read and write indices starting at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferState {
    public int capacity;
    public int limit;
    public int[] data = null;
    public int mark;
    public final ArrayList pending;
    public int writeIndex;
    public int readIndex;
    public int start;
    public LayoutState layoutInfo;
    public boolean closed;
    public int end;

    public BufferState() {
        this.readIndex = 0;
        this.writeIndex = 0;
        this.pending = new ArrayList<>();
    }
}
