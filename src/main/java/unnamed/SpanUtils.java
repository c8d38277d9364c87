/*
 * Puts a span on an exact range, first dropping same-class spans there.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public abstract class SpanUtils {
    public static void setSingleSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end) {
                // Only same-class spans with exactly start..end and flags 33
                // (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) are removed; overlapping or differently
                // flagged spans stay.
                if (builder.getSpanFlags(existing) == 33) {
                    builder.removeSpan(existing);
                }
            }
        }

        builder.setSpan(span, start, end, 33);
    }
}
