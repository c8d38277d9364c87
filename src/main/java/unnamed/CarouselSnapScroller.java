/*
 * A smooth scroller whose behaviour is chosen by an integer variant fixed at construction. Each
 * override switches on that variant and either returns its own value or falls back to
 * SnapScrollerBase. Variant 0 gives no direction and zero offsets, variant 5 changes the speed per
 * pixel, and variants 1 to 4 change the distance a view must move to fit its box. The constructor
 * taking a layout manager fixes variant 0, the context-only one fixes variant 2, and the remaining
 * one takes the variant as given.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSnapScroller extends SnapScrollerBase {
    /**
     * Read by every override below; a value that a method does not handle makes that method defer
     * to the base class.
     */
    public final int variant;

    public CarouselSnapScroller(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    /**
     * The layout manager argument is not stored; this constructor only fixes variant 0.
     */
    public CarouselSnapScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        variant = 0;
    }

    @Override
    public PointF computeVectorForPosition(int targetPosition) {
        // Variant 0 gives no direction vector toward the target; every other variant uses the base
        // computation.
        switch (variant) {
            case 0:
                return null;
            default:
                return super.computeVectorForPosition(targetPosition);
        }
    }

    @Override
    public float computeSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Variant 5 divides 100 by the screen density, so at 400 dpi the speed per pixel is 0.25.
        switch (variant) {
            case 5:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.computeSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int computeHorizontalOffset(View view, int snapPreference) {
        switch (variant) {
            case 0:
                return 0;
            default:
                return super.computeHorizontalOffset(view, snapPreference);
        }
    }

    @Override
    public int computeVerticalOffset(View view, int snapPreference) {
        switch (variant) {
            case 0:
                return 0;
            default:
                return super.computeVerticalOffset(view, snapPreference);
        }
    }

    @Override
    public int computeDistanceToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (variant) {
            case 1:
                // Centers the view inside the box
                return MathHelper.divideDifference(boxEnd, boxStart, 2, boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
            // Variant 2 aligns starts for preference -1 and ends for 1. For 0 it checks end
            // overflow first: with box 0..100 and view -20..150, boxEnd - viewEnd is -50, which is
            // negative and is returned at once.
            case 2: {
                int result;
                if (snapPreference != -1) {
                    if (snapPreference != 0) {
                        if (snapPreference == 1) {
                            return boxEnd - viewEnd;
                        }
                        ErrorHelper.illegalArgument("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
                    } else {
                        int startDelta = boxStart - viewStart;
                        result = boxEnd - viewEnd;
                        if (result < 0) {
                            return result;
                        }
                        // A view that starts before the box, or one larger than the box, is moved
                        // so that its start meets the box start; a view already inside gets 0.
                        if (startDelta > 0 || boxEnd - boxStart < viewEnd - viewStart) {
                            return startDelta;
                        }
                    }
                    result = 0;
                } else {
                    result = boxStart - viewStart;
                }
                return result;
            }
            // Same results as variant 2 for -1 and 1, but for 0 the start test runs first: box
            // 0..100 with view -20..150 gives 0 - (-20) = 20 here instead of -50.
            case 3: {
                int result;
                if (snapPreference != -1) {
                    if (snapPreference != 0) {
                        if (snapPreference == 1) {
                            return boxEnd - viewEnd;
                        }
                        ErrorHelper.illegalArgument("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
                    } else {
                        result = boxStart - viewStart;
                        int endDelta = boxEnd - viewEnd;
                        if (result > 0 || boxEnd - boxStart < viewEnd - viewStart) {
                            return result;
                        }
                        // Only reached when the view starts inside the box and fits it; a negative
                        // end delta pulls the view back by that amount.
                        if (endDelta < 0) {
                            return endDelta;
                        }
                    }
                    result = 0;
                } else {
                    result = boxStart - viewStart;
                }
                return result;
            }
            // Variant 4 always aligns the view start with the box start, whatever the snap
            // preference.
            case 4:
                return boxStart - viewStart;
            default:
                return super.computeDistanceToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    /**
     * A context alone selects variant 2, the start-or-end fitting rule.
     */
    public CarouselSnapScroller(Context context) {
        super(context);
        variant = 2;
    }
}
