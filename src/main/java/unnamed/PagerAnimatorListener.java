package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.viewpager2.widget.ViewPager2;

/** Ends the pager's fake drag when the page-step animation of ActionLambda2 ends or is cancelled. */
public final class PagerAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPager2 pager;
    public final int kind;

    public PagerAnimatorListener(ViewPager2 pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
    }
}
