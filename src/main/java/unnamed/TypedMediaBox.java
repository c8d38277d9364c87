package unnamed;

public final class TypedMediaBox implements TypedChunk {
    public final androidx.media3.common.b format;

    public TypedMediaBox(androidx.media3.common.b bVar) {
        this.format = bVar;
    }

    /**
     * Returns the same fixed type constant for every instance.
     */
    @Override
    public final int getType() {
        return 1718776947;
    }
}
