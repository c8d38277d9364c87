/*
 * Immutable pair of density and font scale with value equality, a matching hash and a readable
 * text form.
 */
package unnamed;

public final class DensityImpl implements DensityScope {
    public final float density;
    public final float fontScale;

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DensityImpl) {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // agrees with Float.hashCode below.
            return Float.compare(this.density, ((DensityImpl) other).density) == 0 && Float.compare(this.fontScale, ((DensityImpl) other).fontScale) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(density) + hash(fontScale) from the same two fields equals compares.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public String toString() {
        return Toolkit.closeWith(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
