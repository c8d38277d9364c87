/*
 * Font retrieval callback that, depending on kind, refreshes a Chip (kind 0) or a TextMeasurer
 * (any other kind). For the Chip it re-applies the text and requests layout and a redraw. For the
 * TextMeasurer it marks the measurement dirty and notifies the listener returned by its owner, if
 * there is one.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontCallback2 extends FontRetrievalCallback {
    public final int kind;

    public final Object target;

    public FontCallback2(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    private final void ignore(int i2) {
    }

    @Override // unnamed.FontRetrievalCallback
    public final void onFontRetrievalFailed(int i2) {
        // A Chip ignores failures. A TextMeasurer is still marked dirty and its listener told, so
        // both a failure and a delivered font lead to a size-change notification.
        switch (this.kind) {
            case 0:
                return;
            default:
                TextMeasurer textMeasurer = (TextMeasurer) this.target;
                textMeasurer.dirty = true;
                TextSizeListener listener = (TextSizeListener) textMeasurer.owner.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.FontRetrievalCallback
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                Chip chip = (Chip) obj;
                ChipDrawableState drawable = chip.e;
                // Sets the text again so the chip is measured anew: the drawable state's text is
                // used when its drawText flag is set, otherwise the chip's current text.
                chip.setText(drawable.drawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // The TextMeasurer is refreshed only when the boolean argument is false.
                if (!z) {
                    TextMeasurer textMeasurer = (TextMeasurer) obj;
                    textMeasurer.dirty = true;
                    TextSizeListener listener = (TextSizeListener) textMeasurer.owner.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                    break;
                }
                break;
        }
    }
}
