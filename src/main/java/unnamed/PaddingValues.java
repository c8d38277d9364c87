/*
 * Four non-negative padding amounts. Start and end resolve to left and right by layout direction,
 * while top and bottom do not depend on direction. Equality compares all four through
 * Dimension.areEqual, and the hash mixes them in start, top, end, bottom order.
 */
package unnamed;

public final class PaddingValues implements Clock {
    public final float end;
    public final float start;
    public final float top;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The non-short-circuit & evaluates all four checks. NaN fails every comparison, so NaN
        // padding is rejected as well.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            Requirements.fail("Padding must be non-negative");
        }
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // Example: start 4 and end 8 give left 4 in Ltr and left 8 otherwise;
        // calculateRightPadding mirrors this.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public final float getTop() {
        return this.top;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof PaddingValues) {
            PaddingValues paddingValues = (PaddingValues) obj;
            if (Dimension.areEqual(this.start, paddingValues.start) && Dimension.areEqual(this.top, paddingValues.top) && Dimension.areEqual(this.end, paddingValues.end) && Dimension.areEqual(this.bottom, paddingValues.bottom)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The mixing follows field order; keep it in step with equals if fields change.
        return Float.hashCode(this.bottom) + ClassRegistry.mixHash(ClassRegistry.mixHash(Float.hashCode(this.start) * 31, this.top, 31), this.end, 31);
    }

    public final String toString() {
        return "PaddingValues(start=" + ((Object) Dimension.format(this.start)) + ", top=" + ((Object) Dimension.format(this.top)) + ", end=" + ((Object) Dimension.format(this.end)) + ", bottom=" + ((Object) Dimension.format(this.bottom)) + ')';
    }
}
