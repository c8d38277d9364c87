/*
 * Draws an action bar container's background by delegating to the container's own drawables. In
 * split mode only the split background is drawn. Otherwise the main background is drawn, with the
 * stacked one layered over it when the container is stacked. The outline follows the same choice
 * but never uses the stacked layer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer ab) {
        this.container = ab;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer ab = this.container;
        if (ab.mIsSplit) {
            if (ab.mSplitBackground != null) {
                ab.mSplitBackground.draw(canvas);
            }
        } else {
            if (ab.mBackground != null) {
                ab.mBackground.draw(canvas);
            }
            // Drawn after the main background so it paints on top, and only when both the drawable
            // exists and the stacked flag is set.
            if (ab.mStackedBackground != null && ab.mIsStacked) {
                ab.mStackedBackground.draw(canvas);
            }
        }
    }

    /**
     * Alpha and color filter are ignored here, so the delegated drawables keep whatever settings
     * they already have.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer ab = this.container;
        if (ab.mIsSplit) {
            if (ab.mSplitBackground != null) {
                ab.mSplitBackground.getOutline(outline);
            }
        } else if (ab.mBackground != null) {
            ab.mBackground.getOutline(outline);
        }
    }
}
