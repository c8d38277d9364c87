/*
 * Runnable that smoothly scrolls a NestedScrollView so a target view's vertical centre sits at a
 * chosen fraction of the viewport height.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollToViewRunnable implements Runnable {
    public final float offsetFraction;
    public final NestedScrollView scrollView;
    public final View target;

    public ScrollToViewRunnable(NestedScrollView scrollView, View target, float offsetFraction) {
        this.scrollView = scrollView;
        this.target = target;
        this.offsetFraction = offsetFraction;
    }

    @Override
    public final void run() {
        int i;
        NestedScrollView nestedScrollView = this.scrollView;
        View view = this.target;
        i = ViewHelpersKt.getOffsetInGroup(nestedScrollView, view).y;
        // Target y minus that fraction of the viewport, plus half the target's height, over 250
        // ms. With y 1000, target height 200, viewport 800 and fraction 0.5 the scroll is 1000 -
        // 400 + 100 = 700, which puts the target's centre at 400.
        nestedScrollView.smoothScrollTo(0, (view.getHeight() / 2) + (i - ((int) (nestedScrollView.getHeight() * this.offsetFraction))), 250);
    }
}
