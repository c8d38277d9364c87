/*
 * Immutable value made of three pairs of float offsets, built with the constant 2 passed to
 * PathSegment. Equality, hashing and the text form all use the six fields in declared order, so
 * two instances built from the same six floats compare equal and hash alike.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    /**
     * Each field is compared with Float.compare, so two NaN fields count as equal. 0.0f and -0.0f
     * do not, which makes segments that differ only in the sign of a zero offset unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeCurveTo)) return false;
        RelativeCurveTo o = (RelativeCurveTo) other;
        if (Float.compare(dx1, o.dx1) != 0) return false;
        if (Float.compare(dy1, o.dy1) != 0) return false;
        if (Float.compare(dx2, o.dx2) != 0) return false;
        if (Float.compare(dy2, o.dy2) != 0) return false;
        if (Float.compare(dx3, o.dx3) != 0) return false;
        if (Float.compare(dy3, o.dy3) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from dx1's hash times 31 and folds in the next four fields through
        // ClassRegistry.mixHash with multiplier 31. dy3's hash is added last with no multiplier.
        int result = Float.hashCode(dx1) * 31;
        result = ClassRegistry.mixHash(result, dy1, 31);
        result = ClassRegistry.mixHash(result, dx2, 31);
        result = ClassRegistry.mixHash(result, dy2, 31);
        result = ClassRegistry.mixHash(result, dx3, 31);
        return Float.hashCode(dy3) + result;
    }

    @Override
    public final String toString() {
        // Writes the fields as name=value pairs, beginning "RelativeCurveTo(dx1=", and hands dy3
        // and the closing ')' to ClassRegistry.appendAndClose.
        StringBuilder sb = new StringBuilder();
        sb.append("RelativeCurveTo(dx1=");
        sb.append(dx1);
        sb.append(", dy1=");
        sb.append(dy1);
        sb.append(", dx2=");
        sb.append(dx2);
        sb.append(", dy2=");
        sb.append(dy2);
        sb.append(", dx3=");
        sb.append(dx3);
        sb.append(", dy3=");
        return ClassRegistry.appendAndClose(sb, dy3, ')');
    }
}
