/*
 * Scales a view from the edge it is attached to as an interpolated fraction advances. Three pixel
 * dimensions from resources become the horizontal grow, horizontal shrink and vertical shrink
 * amounts. When the view is a ViewGroup, each child gets pivots on the parent's edges and its own
 * scale, chosen so that its combined horizontal and vertical scale come out equal, which keeps its
 * proportions.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class SlideScaleTransition extends ViewTransition {
    public final float horizontalStartDistance;
    public final float horizontalEndDistance;
    public final float verticalDistance;

    public SlideScaleTransition(View view) {
        super(view);
        Resources resources = view.getResources();
        horizontalStartDistance = resources.getDimension(2131165443);
        horizontalEndDistance = resources.getDimension(2131165442);
        verticalDistance = resources.getDimension(2131165444);
    }

    public final void applyInterpolatedScale(float fraction, int gravity, boolean isStart) {
        float scaleFactor = interpolator.getInterpolation(fraction);

        View view = this.view;
        // Resolving against the layout direction turns START and END into LEFT or RIGHT, so
        // right-to-left layouts flip the attached side.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
        absoluteGravity = (absoluteGravity & Gravity.LEFT);
        boolean isLeft = absoluteGravity == Gravity.LEFT;
        // Grow horizontally when the start edge matches the attached side, shrink otherwise.
        boolean scaleX = isStart == isLeft;
        int w = view.getWidth();
        int h = view.getHeight();
        // Before layout the size is zero, and returning early avoids dividing the distances by
        // zero.
        if (w <= 0 || h <= 0) return;
        // Distances are given in px, so translate them into scale factors.
        float shrinkX = horizontalStartDistance / w;
        float growX = horizontalEndDistance / w;
        float sy = verticalDistance / h;
        // Scale from the edge the view is attached to.
        view.setPivotX(isLeft ? 0 : w);
        float deltaX = FloatMath.lerp(0f, scaleX ? growX : -shrinkX, scaleFactor);
        float x = deltaX + 1;
        float y = 1 - FloatMath.lerp(0f, sy, scaleFactor);
        if (Float.isNaN(x) || Float.isNaN(y)) return;
        view.setScaleX(x);
        view.setScaleY(y);
        if (view instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) view;
            for (int i = 0, l = parentView.getChildCount(); i < l; i++) {
                View childView = parentView.getChildAt(i);
                // Pivot X depends on the inflating direction so the child keeps its margin to the attached edge.
                float pivotX;
                if (isLeft) {
                    // In child coordinates, w - left is the parent's right edge, -left (below) is
                    // its left edge, and -top is its top edge.
                    int rightMargin = w - childView.getRight();
                    pivotX = rightMargin + childView.getWidth();
                } else pivotX = -childView.getLeft();
                childView.setPivotX(pivotX);
                childView.setPivotY(-childView.getTop());
                float childScaleX = scaleX ? 1 - deltaX : 1;
                // With x 1.05, y 0.95 and deltaX 0.05, the child gets 0.95 by 1.05, so combined
                // with the parent both axes come to about 0.9975.
                float childScaleY = y != 0 ? x / y * childScaleX : 1;
                if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) continue;
                childView.setScaleX(childScaleX);
                childView.setScaleY(childScaleY);
            }
        }
    }
}
