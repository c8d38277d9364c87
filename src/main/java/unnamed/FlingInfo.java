/*
 * Immutable value that records a fling's initial velocity, distance in pixels and duration, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final long duration;
    public final float distance;

    /**
     * The arguments come in a different order from the fields: velocity, then distance, then
     * duration.
     */
    public FlingInfo(float initialVelocity, float distancePx, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distancePx;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, unlike ==,
        // which keeps equals consistent with the Float.hashCode values used in hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.duration) + ColorSpaceUtils.addFloatHash(Float.hashCode(this.initialVelocity) * 31, this.distance, 31);
    }

    @Override
    public final String toString() {
        return ArrayUtils.appendWithSuffix(new StringBuilder("FlingInfo(initialVelocity=").append(this.initialVelocity).append(", distance=").append(this.distance).append(", duration="), this.duration, ')');
    }
}
