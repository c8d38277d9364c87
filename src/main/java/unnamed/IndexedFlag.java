/*
 * Immutable pairing of an int index with a boolean enabled flag.
 */
package unnamed;

public final class IndexedFlag {
    public final boolean enabled;
    public final int index;

    public IndexedFlag(int i, boolean z, int i2) {
        this.index = i2;
        this.enabled = z;
    }
}
