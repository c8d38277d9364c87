/*
 * Measures a text's width and its ascent height with a TextPaint styled by a TextStyle, and caches
 * the result until the style changes. setStyle applies the style to the paint and notifies the
 * weakly held owner, whose drawable state also feeds the paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    /**
     * The flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final FontCallback2 drawCallback = new FontCallback2(this, 1);
    public TextStyle style;
    public float textWidth;
    public float textHeight;
    public boolean dirty = true;
    public WeakReference<TextDrawableDelegate> owner = new WeakReference<>(null);

    public TextMeasurer(TextDrawableDelegate owner) {
        this.owner = new WeakReference<>(owner);
    }

    /**
     * Returns the width of the text, measuring it again only after the style has changed.
     *
     * @param text the text to measure
     * @return measured width
     */
    public float measureWidth(String text) {
        // The cache depends only on dirty, not on text. After one measurement, a different string
        // returns the earlier width until setStyle marks the cache dirty again.
        if (dirty) {
            measureInternal(text);
        }
        return textWidth;
    }

    public void measureInternal(String text) {
        Paint paint = this.paint;
        // Null text gives 0 for both width and height.
        textWidth = text == null ? 0 : paint.measureText((CharSequence) text, 0, text.length());
        textHeight = text == null ? 0 : Math.abs(paint.getFontMetrics().ascent);
        dirty = false;
    }

    public void setStyle(TextStyle style, Context context) {
        // Setting the same style again does nothing. A null style is stored without touching the
        // paint or dirty, but the owner is still notified.
        if (this.style != style) {
            this.style = style;

            WeakReference<TextDrawableDelegate> owner = this.owner;
            if (style != null) {
                TextPaint paint = this.paint;
                FontCallback2 drawCallback = this.drawCallback;
                style.updateMeasureState(context, paint, drawCallback);

                TextDrawableDelegate view = owner.get();
                if (view != null) {
                    // The owner's drawable state is copied into the paint before the draw update;
                    // this step is skipped when the owner is gone.
                    paint.drawableState = view.getState();
                }
                style.updateDrawState(context, paint, drawCallback);
                dirty = true;
            }

            TextDrawableDelegate view = owner.get();
            if (view != null) {
                view.onTextSizeChange();
                view.onStateChange(view.getState());
            }
        }
    }
}
