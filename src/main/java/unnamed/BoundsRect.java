/*
 * Describes an immutable axis-aligned rectangle by its four edges and does geometry on it:
 * half-open point containment, center, size, intersection, emptiness and translation. Points,
 * offsets and sizes travel as single longs made from raw float bits, so callers must pack them the
 * same way. Every method that yields a rectangle returns a new instance.
 */
package unnamed;

/**
 * Rectangle given by its left, top, right and bottom edges. Packed points and sizes keep the x
 * value in the high 32 bits and the y value in the low 32 bits.
 */
public final class BoundsRect {
    /**
     * It has zero size at the origin, so isEmpty returns true for it.
     */
    public static final BoundsRect EMPTY = new BoundsRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The left and top edges count as inside and the right and bottom edges do not; for example,
     * with left 0 and right 10, x 0 is inside and x 10 is not.
     */
    public final boolean containsPacked(long packedPoint) {
        float x = Float.intBitsToFloat((int)(packedPoint >> 32));
        float y = Float.intBitsToFloat((int)(packedPoint & 0xFFFFFFFFL));
        float f = this.left;
        return x >= f & x < this.right & y >= this.top & y < this.bottom;
    }

    /**
     * Adds half the width and half the height to left and top; for example, left 10, right 30, top
     * 0 and bottom 40 give the point (20, 20).
     */
    public final long centerPacked() {
        float f = this.left;
        float f2 = (this.right - f) / 2.0f;
        float f3 = this.top;
        return (long) Float.floatToRawIntBits(f2 + f) << 32
                | (long) Float.floatToRawIntBits((this.bottom - f3) / 2.0f + f3)
                        & 0xFFFFFFFFL;
    }

    /**
     * Disjoint rectangles yield inverted edges; for example, spans 0–10 and 20–30 give left 20 and
     * right 10, which isEmpty reports as empty.
     */
    public final BoundsRect intersect(BoundsRect boundsRect) {
        return new BoundsRect(
                Math.max(this.left, boundsRect.left),
                Math.max(this.top, boundsRect.top),
                Math.min(this.right, boundsRect.right),
                Math.min(this.bottom, boundsRect.bottom));
    }

    /**
     * A zero or negative width or height counts as empty.
     */
    public final boolean isEmpty() {
        return this.left >= this.right | this.top >= this.bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundsRect)) {
            return false;
        }
        BoundsRect boundsRect = (BoundsRect) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.left, boundsRect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, boundsRect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, boundsRect.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, boundsRect.bottom) == 0;
    }

    public final BoundsRect translate(float offsetX, float offsetY) {
        return new BoundsRect(
                this.left + offsetX, this.top + offsetY, this.right + offsetX, this.bottom + offsetY);
    }

    /**
     * The high 32 bits shift the left and right edges, and the low 32 bits shift the top and
     * bottom edges.
     */
    public final BoundsRect translatePacked(long offset) {
        int x = (int) (offset >> 32);
        float left = this.left;
        float dx = Float.intBitsToFloat(x) + left;
        int y = (int) (offset & 0xFFFFFFFFL);
        float top = this.top;
        float dy = Float.intBitsToFloat(y) + top;
        float right = this.right;
        float dx2 = Float.intBitsToFloat(x) + right;
        float bottom = this.bottom;
        return new BoundsRect(dx, dy, dx2, Float.intBitsToFloat(y) + bottom);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom)
                + ClassRegistry.hashCombine(
                        ClassRegistry.hashCombine(Float.hashCode(this.left) * 31, this.top, 31),
                        this.right,
                        31);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB("
                + FloatStrings.format(this.left)
                + ", "
                + FloatStrings.format(this.top)
                + ", "
                + FloatStrings.format(this.right)
                + ", "
                + FloatStrings.format(this.bottom)
                + ")";
    }

    /**
     * Width goes in the high half and height in the low half; for example, edges 10, 20, 30, 50
     * give width 20 and height 30.
     */
    public final long sizePacked() {
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        return (long) Float.floatToRawIntBits(width) << 32
                | (long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
