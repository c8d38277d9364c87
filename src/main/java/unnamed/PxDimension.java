/*
 * A pixel dimension that must be positive. Equality, hashing and the text form all come from the
 * pixel count.
 */
package unnamed;

public final class PxDimension extends Dimension {
    public final int px;

    public PxDimension(int px2) {
        this.px = px2;
        // Zero or negative counts are rejected: 0 fails while 1 is accepted.
        if (this.px <= 0) {
            TaskDispatcher2.throwIllegalArgumentMessage("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PxDimension)) {
            return false;
        }
        if (this.px == ((PxDimension) obj).px) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
