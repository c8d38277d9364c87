/*
 * Holds four long values with value equality. equals compares the four fields one by one and stops
 * at the first one that differs. hashCode folds the first three together with factor 31 through
 * nested ApplicationValidator.f calls and then adds the hash of quaternary.
 */
package unnamed;

public final class ColorPalette {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long quaternary;

    public ColorPalette(long primary, long secondary,
                        long tertiary, long quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorPalette)) {
            return false;
        }
        ColorPalette alphaPalette = (ColorPalette) obj;
        // Each channel is compared as a color value (Color equality), so hashCode must give equal
        // results for palettes this method treats as equal.
        if (primary != alphaPalette.primary) {
            return false;
        }
        if (secondary != alphaPalette.secondary) {
            return false;
        }
        if (tertiary != alphaPalette.tertiary) {
            return false;
        }
        return quaternary == alphaPalette.quaternary;
    }

    @Override
    public int hashCode() {
        TypographyHolder typopgraphyurlConfig = ffb.b;
        // Folds primary, secondary and tertiary in that order, with 31 passed as the factor at
        // each step.
        int partial = ApplicationValidator.f(
                ApplicationValidator.f(
                        Long.hashCode(primary) * 31,
                        31,
                        secondary
                ),
                31,
                tertiary
        );
        // quaternary's hash is added here and is not multiplied first.
        return Long.hashCode(quaternary) + partial;
    }
}
