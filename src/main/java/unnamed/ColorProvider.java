/*
 * Supplies a timestamp read from a color value source, and an integer kind fixed at construction
 * chooses how that value is read.
 */
package unnamed;

public final class ColorProvider implements TimestampSource {
    public final int kind;
    public final ColorValueSource source;

    public ColorProvider(final ColorValueSource source , final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final long getTimestamp() {
        int kind = this.kind;
        ColorValueSource source = this.source;
        // Kind 0 casts the source to the material3 class c and reads its field b. Every other kind
        // casts to the material class c instead, so a kind that doesn't match its source throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ((androidx.compose.material3.c)source).b;
            default:
                return ((androidx.compose.material.c)source).b;
        }
    }
}
