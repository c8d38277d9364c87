package unnamed;

import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

/** Drags the pager by each step of the page-step animation of ActionLambda2 (pixels scrolled so far). */
public final class PagerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPager2 pager;
    public final int kind;
    private int previousValue;

    public PagerUpdateListener(ViewPager2 pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        if (pager.isFakeDragging()) {
            pager.fakeDragBy(-(value - previousValue));
        }
        previousValue = value;
    }
}
