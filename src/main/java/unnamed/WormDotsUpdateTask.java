/*
 * Updates a dots page indicator. Kinds 0, 1 and any other kind only rebuild it. Kind 2 matches the
 * dot count to the pager's page count, resizes each dot, and attaches a new worm animation
 * listener to the ViewPager2, so that scrolling moves the dots.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.Iterator;

public final class WormDotsUpdateTask implements Runnable {
    public final int kind;
    public final DotsIndicatorBase indicator;

    public WormDotsUpdateTask(DotsIndicatorBase indicator, int kind) {
        super();
        this.kind = kind;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DotsIndicatorBase indicator = this.indicator;
        switch (kind) {
            case 0:
                indicator.rebuild();
                break;
            case 1:
                indicator.rebuild();
                break;
            case 2:
                ArrayList dots = indicator.dots;
                int dotsSize = dots.size();
                PagerBinding pager = indicator.pager;
                int i = ((ViewPagerHolder) pager).getCount();
                // Too few dots: add the difference; for example, 3 dots for 5 pages adds 2.
                if (dotsSize < i) {
                    PagerBinding pager2 = indicator.pager;
                    i = ((ViewPagerHolder) pager2).getCount() - dots.size();
                    indicator.addDots(i);
                } else {
                    int dotsSize2 = dots.size();
                    PagerBinding pager3 = indicator.pager;
                    // Too many dots: remove from the end, taking the last child view and the last
                    // list entry each time so the two stay aligned; for example, 6 dots for 4
                    // pages removes 2.
                    if (dotsSize2 > ((ViewPagerHolder) pager3).getCount()) {
                        int dotsSize3 = dots.size();
                        PagerBinding pager4 = indicator.pager;
                        int i2 = dotsSize3 - ((ViewPagerHolder) pager4).getCount();
                        for (int i3 = 0; i3 < i2; i3++) {
                            WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) indicator;
                            ViewGroup viewGroup = wormDotsIndicator.o;
                            viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
                            ArrayList dots2 = wormDotsIndicator.dots;
                            dots2.remove(dots2.size() - 1);
                        }
                    }
                }
                indicator.refreshDots();
                // dots is the indicator's own list, so it already holds any dots added or removed
                // above. Each dot gets dotsSize, truncated to int, as its width and is laid out
                // again.
                Iterator iterator = dots.iterator();
                while (iterator.hasNext()) {
                    View dot = (ImageView) iterator.next();
                    int width = (int) indicator.dotsSize;
                    dot.getLayoutParams().width = width;
                    dot.requestLayout();
                }
                ViewPager2 viewPager = (ViewPager2) ((ViewPagerHolder) indicator.pager).viewPager;
                PageObservable pageObservable = viewPager.getAdapter();
                int itemCount = pageObservable != null ? pageObservable.getItemCount() : 0;
                // With no adapter, or an adapter with no items, no listener is attached.
                if (itemCount > 0) {
                    PagerBinding pager5 = indicator.pager;
                    ViewPagerHolder pagerHolder = (ViewPagerHolder) pager5;
                    DotsPageListener dotsPageChangeListener = (DotsPageListener) pagerHolder.callback;
                    // The previous listener is removed first, so repeated runs do not stack
                    // callbacks on the pager.
                    if (dotsPageChangeListener != null) {
                        ((ArrayList) ((ViewPager2) pagerHolder.viewPager).c.b).remove(dotsPageChangeListener);
                    }
                    // Kind 2 needs the indicator to be a WormDotsIndicator. The new listener is
                    // kept on the holder so that the next run can remove it.
                    WormDotsAnimator wormDotsAnimator = new WormDotsAnimator((WormDotsIndicator) indicator);
                    PagerBinding pager6 = indicator.pager;
                    ViewPagerHolder pagerHolder2 = (ViewPagerHolder) pager6;
                    DotsPageListener pageListener = new DotsPageListener(wormDotsAnimator, 7);
                    pagerHolder2.callback = pageListener;
                    ((ViewPager2) pagerHolder2.viewPager).e(pageListener);
                    PagerBinding pager7 = indicator.pager;
                    // Places the worm at the current page with zero offset, so the dots match the
                    // pager before any scroll happens.
                    wormDotsAnimator.onPageScrolled(((ViewPager2) ((ViewPagerHolder) pager7).viewPager).getCurrentItem(), 0.0f);
                }
                break;
            default:
                indicator.rebuild();
                break;
        }
    }
}
