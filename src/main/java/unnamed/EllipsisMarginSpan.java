/*
 * A LeadingMarginSpan that reserves no margin. When drawing the last line of a layout that has an
 * ellipsis, it shifts the canvas horizontally by the line start plus the ellipsis width, both
 * measured through LayoutMeasurer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan
        implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int currentMargin, int direction, int top, int baseline, int bottom, CharSequence sentence, int start, int count, boolean isFirstLineOfParagraph, Layout layout) {
        // Without a layout or a paint nothing is measured, so the canvas is left unshifted.
        if (layout != null && p != null) {
            int line = layout.getLineForOffset(start);
            // Only the layout's final line is considered. Earlier lines never move the canvas.
            if (line == layout.getLineCount() - 1) {
                ThreadLocal threadLocal = TextLayoutCache.cache;
                if (layout.getEllipsisCount(line) > 0) {
                    float x = LayoutMeasurer.lineStart(layout, line, p);
                    float length = LayoutMeasurer.ellipsisWidth(layout, line, p);

                    float amount = x + length;
                    // For example, a start of 12.5 and an ellipsis width of 30 translate by 42.5.
                    // A sum of zero skips the translate.
                    if (amount == 0.0f) {
                        return;
                    }
                    c.translate(amount, 0.0f);
                }
            }
        }
    }
}
