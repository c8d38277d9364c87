/*
 * Keyframe between two points that also carries a drawable path from the start point to the end
 * point. The constructor copies the source keyframe's values, interpolators and frames into the
 * base class. It keeps the source for its control points and builds the path at once. updatePath
 * can be called again later to rebuild the path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe extends Keyframe {

    public Path path;

    public final Keyframe source;

    public PathKeyframe(DrawableContext drawableContext, Keyframe source) {
        super(drawableContext, (PointF) source.startValue, (PointF) source.endValue, source.interpolator, source.xInterpolator, source.yInterpolator, source.startFrame, source.endFrame);
        this.source = source;
        updatePath();
    }

    public final void updatePath() {
        PointF start;
        PointF end;
        PointF startControl = this.source.pathStart;
        PointF endControl = this.source.pathEnd;
        Object endValue = this.endValue;
        Object startValue = this.startValue;
        // Points are compared by coordinates. When either endpoint is null they count as unequal,
        // but the next check skips building the path anyway.
        boolean areEqual = (endValue == null || startValue == null) ? false : ((PointF) startValue).equals(((PointF) endValue).x, ((PointF) endValue).y);

        // When an endpoint is missing or both endpoints are the same, path keeps its previous
        // value, which is null if it was never built.
        if (this.startValue != null && this.endValue != null && !areEqual) {
            start = (PointF) this.startValue;
            end = (PointF) this.endValue;
            Matrix matrix = MatrixUtils.matrix;
            Path path = new Path();
            path.moveTo(start.x, start.y);
            // A straight line is used when either control point is null or both have zero length.
            // Otherwise the control offsets are added to the endpoints. For example, start (0,0)
            // with control (5,0) gives a first control point of (5,0), and end (10,10) with
            // control (0,-5) gives (10,5).
            if (startControl == null || endControl == null || (startControl.length() == 0.0f && endControl.length() == 0.0f)) {
                path.lineTo(end.x, end.y);
            } else {
                path.cubicTo(start.x + startControl.x, start.y + startControl.y, end.x + endControl.x, end.y + endControl.y, end.x, end.y);
            }
            this.path = path;
        };
    }
}
