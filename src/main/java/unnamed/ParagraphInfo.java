/*
 * Immutable value describing one laid-out paragraph within a larger text. It holds the paragraph's
 * character range, its line range and its vertical top and bottom positions. toLocalIndex turns a
 * global character index into one relative to this paragraph, and equality covers every field.
 */
package unnamed;

public final class ParagraphInfo {

    public final ParagraphLayout paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(ParagraphLayout paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final int toLocalIndex(int index) {
        // Clamps the global index to the paragraph's range, then subtracts its start. With start
        // 10 and end 20, index 15 gives 5, index 25 gives 10, and index 3 gives 0.
        return RangeUtils.coerceIn(index, this.startIndex, this.endIndex) - this.startIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo paragraphInfo = (ParagraphInfo) other;
        // Paragraphs are compared by reference, not equals. The floats go through Float.compare,
        // so NaN equals NaN while 0.0 and -0.0 differ.
        return this.paragraph == paragraphInfo.paragraph && this.startIndex == paragraphInfo.startIndex && this.endIndex == paragraphInfo.endIndex && this.startLineIndex == paragraphInfo.startLineIndex && this.endLineIndex == paragraphInfo.endLineIndex && Float.compare(this.top, paragraphInfo.top) == 0 && Float.compare(this.bottom, paragraphInfo.bottom) == 0;
    }

    public final int hashCode() {
        // Chains every field with multiplier 31, starting from the paragraph's hash times 31 and
        // ending by adding bottom's hash.
        return Float.hashCode(this.bottom) + ClassRegistry.combineFloatHash(CommonUtils.combineHash(this.endLineIndex, CommonUtils.combineHash(this.startLineIndex, CommonUtils.combineHash(this.endIndex, CommonUtils.combineHash(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), this.top, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return ClassRegistry.appendWithChar(sb, this.bottom, ')');
    }
}
