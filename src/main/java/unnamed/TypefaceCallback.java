/*
 * Font-load callback that adjusts the weight of an arriving typeface if asked, records it in the
 * text appearance state and applies it to a weakly held TextView. Failures are ignored and leave
 * the state unchanged.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends FontLoadCallback {
    public final TextAppearanceState textViewState;
    public final int fontWeight;
    public final int fontStyle;
    public final WeakReference viewRef;

    public TypefaceCallback(final TextAppearanceState textViewState, final int fontWeight, final int fontStyle, final WeakReference viewRef) {
        this.textViewState = textViewState;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 28) {
            final int fontWeight = this.fontWeight;
            if (fontWeight != -1) {
                // On API 28 and later, a weight other than -1 is applied directly, with italic
                // taken from bit 0x2 of fontStyle, which is Typeface.ITALIC.
                typeface = TypefaceApi28.create(typeface, fontWeight, (this.fontStyle & 0x2) != 0x0);
            }
        }
        final TextAppearanceState textViewState = this.textViewState;
        // If the state no longer awaits a font, the result is dropped without being stored.
        if (!textViewState.fontPending) {
            return;
        }
        textViewState.typeface = typeface;
        final TextView view = (TextView) this.viewRef.get();
        // The view may already have been collected; the typeface is still kept in the state.
        if (view == null) {
            return;
        }
        final boolean attachedToWindow = view.isAttachedToWindow();
        final int style = textViewState.style;
        // An attached view gets the typeface through a runnable posted to its message queue, so
        // the change lands later on the UI thread. A detached view is updated at once.
        if (attachedToWindow) {
            view.post(new ApplyTypefaceRunnable(view, typeface, style));
        }
        else {
            view.setTypeface(typeface, style);
        }
    }
}
