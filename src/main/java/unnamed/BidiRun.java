/*
 * Immutable value for a run of text from start to end with its direction; equals and hashCode both
 * cover all three fields.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    /**
     * Parameters come in the order start, isRtl, end, unlike the fields, so swapping the two ints
     * at a call site still compiles.
     */
    public BidiRun(int start, boolean isRtl, int end) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;
        BidiRun bidiRun = (BidiRun) other;
        if (this.start != bidiRun.start) return false;
        if (this.end != bidiRun.end) return false;
        return this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // The hash starts as start * 31, folds in end through combineHash, then adds the boolean's
        // hash, using the same fields as equals.
        int result2 = Integer.hashCode(this.start);
        int result = result2 * 31;
        int result3 = CommonUtils.combineHash(this.end, result, 31);
        return Boolean.hashCode(this.isRtl) + result3;
    }

    @Override
    public final String toString() {
        StringBuilder result2 = new StringBuilder("BidiRun(start=");
        result2.append(this.start);
        result2.append(", end=");
        result2.append(this.end);
        result2.append(", isRtl=");
        return CommonUtils3.appendBooleanAndChar(result2, this.isRtl, ')');
    }
}
