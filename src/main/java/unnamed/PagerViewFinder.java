/*
 * Snap helper for a ViewPager2 that returns no snap view whenever pager.n.b.m is true and
 * otherwise uses the parent's search.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerViewFinder extends SnapViewFinder {
    public final ViewPager2 pager;

    public PagerViewFinder(ViewPager2 pager2) {
        super();
        this.pager = pager2;
    }

    @Override
    public final View findSnapView(androidx.recyclerview.widget.b layoutManager) {
        if (this.pager.n.b.m) {
            return null;
        }
        return super.findSnapView(layoutManager);
    }
}
