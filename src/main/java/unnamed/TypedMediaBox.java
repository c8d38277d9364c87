/*
 * Chunk that holds a media3 Format and always reports the same fixed integer type code.
 */
package unnamed;

public final class TypedMediaBox implements TypedChunk {
    public final androidx.media3.common.Format format;

    public TypedMediaBox(androidx.media3.common.Format bVar) {
        this.format = bVar;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
