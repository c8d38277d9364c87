/*
 * Runs one of two end-of-animation actions on a progress indicator, chosen by the kind given at
 * construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IndicatorAnimationListener extends IndicatorAnimatorListener {
    public final int kind;
    public final ProgressIndicatorTarget target;

    public IndicatorAnimationListener(ProgressIndicatorTarget target, int i) {
        super();
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        int i = this.kind;
        ProgressIndicatorTarget progressIndicator = this.target;
        switch (i) {
            case 0:
                // Kind 0 leaves indeterminate mode first, then applies the stored pendingProgress.
                progressIndicator.setIndeterminate(false);
                progressIndicator.applyProgress(progressIndicator.pendingProgress);
                return;
            default:
                // Any other kind applies the stored targetVisibility, unless skipVisibilityUpdate
                // is set.
                if (progressIndicator.skipVisibilityUpdate) {
                    return;
                }
                progressIndicator.setVisibility(progressIndicator.targetVisibility);
                return;
        }
    }
}
