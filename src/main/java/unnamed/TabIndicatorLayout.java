/*
 * Row that holds a TabLayout's tab views and also positions and paints the TabLayout's drawable o
 * as the indicator. moveIndicatorTo snaps o onto one tab, and updateIndicatorPosition places it
 * between two tab views by a fraction. draw sets its vertical span. onLayout re-applies the
 * placement after each pass, and onMeasure may equalize tab widths. The index stored in
 * tabLayout.a is shared by these methods.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int DEFAULT_GRAVITY = 0;
    /**
     * Null until the first animated move. It is kept so a later non-animated call can retarget it.
     */
    public ValueAnimator animator;
    public final TabLayout tabLayout;

    public TabIndicatorLayout(TabLayout tabLayout2, Context context) {
        super(context);
        this.tabLayout = tabLayout2;
        // A ViewGroup skips its own draw pass by default; without this the indicator would never
        // be painted.
        setWillNotDraw(false);
    }

    public final void animateIndicatorTo(int i, boolean z, int i2) {
        // Nothing to do when the target already equals the index stored in a.
        if (this.tabLayout.a == i) {
            return;
        }
        View childAt = getChildAt(this.tabLayout.getSelectedTabPosition());
        View childAt2 = getChildAt(i);
        // With no tab view at the target index, the indicator snaps to the selected tab instead.
        if (childAt2 == null) {
            moveIndicatorTo(this.tabLayout.getSelectedTabPosition());
            return;
        }
        // Recorded before animating, so a repeat call for the same tab returns early.
        this.tabLayout.a = i;
        IndicatorAnimationListener listener = new IndicatorAnimationListener(this, childAt, childAt2);
        // Animated: a fresh animator runs 0 to 1 over i2 milliseconds with interpolator K, feeding
        // the listener that holds the old and new tab views.
        if (z) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.animator = valueAnimator;
            valueAnimator.setInterpolator(this.tabLayout.K);
            valueAnimator.setDuration((long) i2);
            valueAnimator.setFloatValues(new float[]{0.0f, 1.0f});
            valueAnimator.addUpdateListener(listener);
            valueAnimator.start();
            return;
        }
        // Not animated: the existing animator is reused, so it must already exist. Swapping its
        // listeners redirects a running animation to the new tab.
        ValueAnimator valueAnimator2 = this.animator;
        valueAnimator2.removeAllUpdateListeners();
        valueAnimator2.addUpdateListener(listener);
    }

    public final void moveIndicatorTo(int i) {
        TabLayout tabLayout2 = this.tabLayout;
        // Acts only when l1 is 0 or o carries the -1,-1 marker set by updateIndicatorPosition.
        // Otherwise o and a stay unchanged.
        if (tabLayout2.l1 == 0 || (tabLayout2.getTabSelectedIndicator().getBounds().left == -1 && tabLayout2.getTabSelectedIndicator().getBounds().right == -1)) {
            View childAt = getChildAt(i);
            IndicatorInterpolator interpolator = tabLayout2.J;
            Drawable drawable = tabLayout2.o;
            interpolator.getClass();
            RectF rectFComputeBounds = IndicatorInterpolator.computeBounds(tabLayout2, childAt);
            drawable.setBounds((int) rectFComputeBounds.left, drawable.getBounds().top, (int) rectFComputeBounds.right, drawable.getBounds().bottom);
            tabLayout2.a = i;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        // Falls back to the intrinsic height when the bounds height is negative.
        int iHeight = tabLayout.o.getBounds().height();
        if (iHeight < 0) {
            iHeight = tabLayout.o.getIntrinsicHeight();
        }
        // Example with view height 48 and indicator height 4: C 0 gives 44–48, 1 gives 22–26, 2
        // gives 0–4, 3 gives 0–48, and any other value gives 0–0.
        int i3 = tabLayout.C;
        int top;
        if (i3 == 0) {
            top = getHeight() - iHeight;
            iHeight = getHeight();
        } else if (i3 != 1) {
            top = 0;
            if (i3 != 2) {
                if (i3 != 3) {
                    iHeight = 0;
                } else {
                    iHeight = getHeight();
                }
            }
        } else {
            top = (getHeight() - iHeight) / 2;
            iHeight = (getHeight() + iHeight) / 2;
        }
        // A zero width, as with the -1,-1 marker, skips painting. o is drawn before super.draw, so
        // the tabs paint over it.
        if (tabLayout.o.getBounds().width() > 0) {
            Rect bounds = tabLayout.o.getBounds();
            tabLayout.o.setBounds(bounds.left, top, bounds.right, iHeight);
            tabLayout.o.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ValueAnimator valueAnimator = this.animator;
        TabLayout tabLayout = this.tabLayout;
        // With no running animation the indicator snaps to a, which is first seeded from the
        // selected tab while it is still -1.
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            if (tabLayout.a == -1) {
                tabLayout.a = tabLayout.getSelectedTabPosition();
            }
            moveIndicatorTo(tabLayout.a);
            return;
        }
        // While animating, the animation is retargeted to the selected tab; the -1 duration is
        // unused because animation is off.
        animateIndicatorTo(tabLayout.getSelectedTabPosition(), false, -1);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean z;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Widths are adjusted only for an exact width (MeasureSpec.EXACTLY) and when A is 1 or D
        // is 2.
        if (MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
            TabLayout tabLayout = this.tabLayout;
            int i = tabLayout.A;
            if (i == 1 || tabLayout.D == 2) {
                int childCount = getChildCount();
                int i2 = 0;
                for (int i3 = 0; i3 < childCount; i3++) {
                    View childAt = getChildAt(i3);
                    if (childAt.getVisibility() == 0) {
                        i2 = Math.max(i2, childAt.getMeasuredWidth());
                    }
                }
                if (i2 > 0) {
                    z = true;
                    // If the widest tab times the child count fits within the row minus 16dp per
                    // side, every tab gets that width and weight 0. At 32px per side in a 400px
                    // row, 3 tabs of 90px fit (270 ≤ 336) but 4 do not (360).
                    if (i2 * childCount <= (getMeasuredWidth() - (((int) DimensionUtils.dpToPx(16, getContext())) * 2))) {
                        z = false;
                        for (int i4 = 0; i4 < childCount; i4++) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i4).getLayoutParams();
                            if (layoutParams.width != i2 || layoutParams.weight != 0.0f) {
                                layoutParams.width = i2;
                                layoutParams.weight = 0.0f;
                                z = true;
                            }
                        }
                    } else {
                        // When the tabs do not fit, A becomes 0, i(false) is called, and z stays
                        // true, forcing a remeasure.
                        tabLayout.A = 0;
                        tabLayout.i(false);
                    }
                    if (z) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
        }
    }

    public final void setIndicatorHeight(int top) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.o.getBounds();
        // Sets o's vertical span to 0 through the given value, which draw then reads as the
        // indicator height.
        tabLayout.o.setBounds(bounds.left, 0, bounds.right, top);
        requestLayout();
    }

    public final void updateIndicatorPosition(View tabFirst, View tabSecond, float fraction) {
        IndicatorInterpolator interpolator = this.tabLayout.J;
        TabLayout tabLayout = this.tabLayout;
        Drawable drawable = tabLayout.o;
        if (tabFirst != null && tabFirst.getWidth() > 0) {
            interpolator.updateIndicator(tabLayout, tabFirst, tabSecond, fraction, drawable);
        } else {
            // With no measured first tab, left and right become -1. draw then skips o, and
            // moveIndicatorTo reads this as a cue to reposition.
            drawable.setBounds(-1, drawable.getBounds().top, -1, tabLayout.o.getBounds().bottom);
        }
        postInvalidateOnAnimation();
    }
}
