/*
 * Immutable record pairing an integer id and a timestamp with an Encodings payload, all set once
 * in the constructor.
 */
package unnamed;

public final class CacheEntry {

    public final int id;
    public final Encodings payload;
    public final long timestamp;

    public CacheEntry(int id, long timestamp, Encodings payload) {
        super();
        this.id = id;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
