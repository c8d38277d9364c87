/*
 * A Function1 whose mode picks one of two jobs. Modes 0 to 2 treat the argument as a
 * ScrollableNode and scroll to the LayoutNode target at an offset. Modes 0 and 1 center the target
 * using rounded (left - measuredWidth) / 2 and (top - measuredHeight) / 2, while 2 passes left and
 * top unchanged. Any other mode reads left and top as start and end text indices, builds the
 * selection path for that range in one paragraph, moves it to the paragraph's top and appends it
 * to the target's dest path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionDrawAction implements Function1 {
    public final int mode;
    public final int left;
    public final Object target;
    public final int top;

    public SelectionDrawAction(Object target, int left, int top, int mode) {
        this.mode = mode;
        this.target = target;
        this.left = left;
        this.top = top;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public SelectionDrawAction(int left, LayoutNode node, int top, int mode) {
        this.mode = mode;
        this.left = left;
        this.target = node;
        this.top = top;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                // Example: left 300 and measuredWidth 200 give 50; a target larger than the area
                // gives a negative offset.
                ScrollableNode.scrollToStartWithOffset((ScrollableNode) p1, (LayoutNode) this.target, DensityMath.roundToInt((float) ((this.left - ((LayoutNode) this.target).measuredWidth)) / 2.0f), DensityMath.roundToInt((float) ((this.top - ((LayoutNode) this.target).measuredHeight)) / 2.0f));
                return Unit.INSTANCE;
            case 1:
                ScrollableNode.scrollToStartWithOffset((ScrollableNode) p1, (LayoutNode) this.target, DensityMath.roundToInt((float) ((this.left - ((LayoutNode) this.target).measuredWidth)) / 2.0f), DensityMath.roundToInt((float) ((this.top - ((LayoutNode) this.target).measuredHeight)) / 2.0f));
                return Unit.INSTANCE;
            case 2:
                ScrollableNode.scrollToStartWithOffset((ScrollableNode) p1, (LayoutNode) this.target, this.left, this.top);
                return Unit.INSTANCE;
            default: {
                TextParagraph selection = (TextParagraph) this.target;
                ParagraphInfo info = (ParagraphInfo) p1;
                ParagraphLayout paragraph = info.paragraph;
                // In this mode left and top are text indices, converted to indices local to the
                // paragraph.
                int paragraphStart = info.toLocalIndex(this.left);
                int paragraphEnd = info.toLocalIndex(this.top);
                CharSequence text = paragraph.text;
                // The local range must satisfy 0 <= start <= end <= text length, otherwise
                // throwIllegalArgument is called with a message naming both indices.
                if (paragraphStart < 0 || paragraphStart > paragraphEnd || paragraphEnd > text.length()) {
                    Failures.throwIllegalArgument(BuilderUtils.buildMessage("start(", ") or end(", ") is out of range [0..", paragraphStart, paragraphEnd).append(text.length()).append("], or start > end!").toString());
                }
                Path srcPath = new Path();
                TextLayoutHolder textLayout = paragraph.layoutHolder;
                textLayout.textLayout.getSelectionPath(paragraphStart, paragraphEnd, srcPath);
                int verticalOffset = textLayout.offset;
                // The layout's own vertical offset is applied first, and skipped when it is zero
                // or the path is empty.
                if (verticalOffset != 0 && !srcPath.isEmpty()) {
                    srcPath.offset(0.0f, (float) verticalOffset);
                }
                float paragraphTop = info.top;
                // packs (0, paragraphTop) into a single offset value
                long offset = ((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(paragraphTop) & 4294967295L);
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
                srcPath.transform(matrix);
                // The path is added with no further offset because the translation has already
                // been applied.
                selection.dest.addPath(srcPath, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                return Unit.INSTANCE;
            }
        }
    }
}
