/*
 * Builds an Android BoringLayout, the single-line text layout, from caller-supplied text, paint,
 * width and metrics, so callers never pass line spacing themselves.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutFactory {
    public static BoringLayout create(
            CharSequence source,
            TextPaint paint,
            int outerWidth,
            Layout.Alignment align,
            BoringLayout.Metrics metrics,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth
    ) {
        // Spacing multiplier 1 and addition 0 leave the metrics' line height unchanged; the
        // trailing true turns on fallback line spacing.
        return new BoringLayout(source, paint, outerWidth, align, 1, 0, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }
}
