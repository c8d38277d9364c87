/*
 * Receives each frame of a float ValueAnimator and applies it in one of two ways chosen by the
 * type fixed at construction. Either the value becomes the alpha of up to four views held by an
 * AnimatedViews, or it is passed to that object's applyProgress. No state changes between frames;
 * each update reads the current animated value afresh.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate: 1 and 2 forward the value to applyProgress, while 0
     * and any other value set alpha directly on the views.
     */
    public final int type;
    public final AnimatedViews views;

    public AlphaAnimatorUpdateListener(AnimatedViews animatedViews, int i) {
        this.type = i;
        this.views = animatedViews;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        int i = this.type;
        AnimatedViews this_animateViews = this.views;
        switch (i) {
            case 0:
                // The animator must produce Float values; any other animated value type makes this
                // cast throw ClassCastException.
                float floatValue = ((Float) it.getAnimatedValue()).floatValue();
                // Each of the four view slots may be null and is then skipped, so a partly filled
                // AnimatedViews still fades the views it has; e.g. at value 0.5 with only
                // firstView and thirdView set, both get alpha 0.5.
                View view = this_animateViews.firstView;
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                View view2 = this_animateViews.secondView;
                if (view2 != null) {
                    view2.setAlpha(floatValue);
                }
                View view3 = this_animateViews.thirdView;
                if (view3 != null) {
                    view3.setAlpha(floatValue);
                }
                View view4 = this_animateViews.fourthView;
                if (view4 != null) {
                    view4.setAlpha(floatValue);
                    return;
                }
                return;
            case 1:
                this_animateViews.applyProgress(((Float) it.getAnimatedValue()).floatValue());
                return;
            case 2:
                this_animateViews.applyProgress(((Float) it.getAnimatedValue()).floatValue());
                return;
            default:
                float floatValue2 = ((Float) it.getAnimatedValue()).floatValue();
                View view5 = this_animateViews.firstView;
                if (view5 != null) {
                    view5.setAlpha(floatValue2);
                }
                View view6 = this_animateViews.secondView;
                if (view6 != null) {
                    view6.setAlpha(floatValue2);
                }
                View view7 = this_animateViews.thirdView;
                if (view7 != null) {
                    view7.setAlpha(floatValue2);
                }
                View view8 = this_animateViews.fourthView;
                if (view8 != null) {
                    view8.setAlpha(floatValue2);
                    return;
                }
                return;
        }
    }
}
