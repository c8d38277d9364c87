/*
 * Holds one spacing value; the other four components are fixed at zero, so their checks in equals
 * always compare zero with zero and equality rests on mainSpacing alone, as judged by
 * Dimension.areEqual.
 */
package unnamed;

public final class SpacingValue {
    public final float mainSpacing;

    public SpacingValue(float mainSpacing) {
        this.mainSpacing = mainSpacing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SpacingValue)) {
            return false;
        }
        SpacingValue spacingValue = (SpacingValue) obj;
        // All other spacing components are fixed at zero.
        return Dimension.areEqual(0.0f, 0.0f) && Dimension.areEqual(0.0f, 0.0f) && Dimension.areEqual(0.0f, 0.0f) && Dimension.areEqual(this.mainSpacing, spacingValue.mainSpacing) && Dimension.areEqual(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        // Folds the four zero components and mainSpacing through mixFloat with multiplier 31, in
        // the same order that equals checks them.
        return Float.hashCode(0.0f) + ClassRegistry.mixFloat(ClassRegistry.mixFloat(ClassRegistry.mixFloat(Float.hashCode(0.0f) * 31, 0.0f, 31), 0.0f, 31), this.mainSpacing, 31);
    }
}
