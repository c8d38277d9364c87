/*
 * Moves a TabLayout indicator between two tab views as the offset goes from 0 to 1. Mode 0 moves
 * the two edges along eased curves. Any other mode places the indicator on the nearer tab and sets
 * its alpha from a separate mapping for each half of the offset.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorInterpolator extends TabIndicatorBase {
    public final int mode;

    public TabIndicatorInterpolator(int i) {
        super(8);
        this.mode = i;
    }

    @Override // unnamed.TabIndicatorBase
    public final void updateIndicatorForOffset(TabLayout tabLayout, View tabView, View tabView2, float f, Drawable indicator) {
        switch (this.mode) {
            case 0:
                RectF tabBounds = TabIndicatorBase.getTabBounds(tabLayout, tabView);
                RectF tabBounds2 = TabIndicatorBase.getTabBounds(tabLayout, tabView2);
                float cos;
                float sin;
                // When moving right, the left edge uses 1 - cos and the right edge sin of f·π/2 as
                // its lerpInt fraction, so the right edge leads; when moving left the curves swap.
                // At f 0.5 moving right the fractions are about 0.29 and 0.71.
                if (tabBounds.left < tabBounds2.left) {
                    double d = f * 3.141592653589793d / 2.0d;
                    cos = (float) (1.0d - Math.cos(d));
                    sin = (float) Math.sin(d);
                } else {
                    double d2 = f * 3.141592653589793d / 2.0d;
                    cos = (float) Math.sin(d2);
                    sin = (float) (1.0d - Math.cos(d2));
                }
                indicator.setBounds(FloatMath.lerpInt((int) tabBounds.left, cos, (int) tabBounds2.left), indicator.getBounds().top, FloatMath.lerpInt((int) tabBounds.right, sin, (int) tabBounds2.right), indicator.getBounds().bottom);
                return;
            default:
                // Below 0.5 the bounds come from the first tab, and from 0.5 on from the second.
                // Only left and right change; top and bottom keep their current values.
                RectF tabBounds3 = TabIndicatorBase.getTabBounds(tabLayout, f < 0.5f ? tabView : tabView2);
                float mapRange = f < 0.5f ? FloatMath.mapRange(1.0f, 0.0f, 0.0f, 0.5f, f) : FloatMath.mapRange(0.0f, 1.0f, 0.5f, 1.0f, f);
                indicator.setBounds((int) tabBounds3.left, indicator.getBounds().top, (int) tabBounds3.right, indicator.getBounds().bottom);
                // The mapped fraction is scaled to an alpha from 0 to 255 and truncated, so 0.5
                // gives 127.
                indicator.setAlpha((int) (mapRange * 255.0f));
                return;
        }
    }
}
