/*
 * Path segment holding four offsets, dx1, dy1, dx2 and dy2, with value equality, hashing and a
 * RelativeQuadTo text form.
 */
package unnamed;

public final class RelativeQuadToData extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeQuadToData(float dx1, float dy1, float dx2, float dy2) {
        // The 1 passed to the superclass is fixed for every instance of this segment type.
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared with Float.compare in constructor order, so NaN matches NaN and 0.0f
        // differs from -0.0f, which keeps equals consistent with hashCode.
        if (this != obj) {
            if (!(obj instanceof RelativeQuadToData)) {
                return false;
            }
            RelativeQuadToData relativeQuadToData = (RelativeQuadToData) obj;
            if (Float.compare(this.dx1, relativeQuadToData.dx1) != 0) {
                return false;
            }
            if (Float.compare(this.dy1, relativeQuadToData.dy1) != 0) {
                return false;
            }
            if (Float.compare(this.dx2, relativeQuadToData.dx2) != 0) {
                return false;
            }
            return Float.compare(this.dy2, relativeQuadToData.dy2) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals: it starts from dx1's hash times 31, passes
        // 31 to each hashStep, and then adds dy2's hash.
        int c = ClassRegistry.hashStep(ClassRegistry.hashStep(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
        return Float.hashCode(this.dy2) + c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return ClassRegistry.appendTail(sb, this.dy2, ')');
    }
}
