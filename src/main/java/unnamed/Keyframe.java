/*
 * Describes one animation segment: a start and an end value, the frames where the segment begins
 * and ends, and either one interpolator or a separate x and y pair. getStartProgress and
 * getEndProgress turn the frames into fractions of the owning composition's frame range and cache
 * the results in cachedLinearStart and cachedLinearEnd. Keyframes built without a composition span
 * the whole range, from 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final DrawableContext composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;
    public float cachedStartProgress = -3987645.8f;
    public float cachedEndProgress = -3987645.8f;
    public int cachedStartFrame = 784923401;
    public int cachedEndFrame = 784923401;
    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet; the getters fill these two
     * fields on their first call.
     */
    public float cachedLinearStart = Float.MIN_VALUE;
    public float cachedLinearEnd = Float.MIN_VALUE;
    public PointF pathStart = null;
    public PointF pathEnd = null;

    public final boolean isStatic() {
        // True only when no interpolator of any kind is set, as with the single-value and
        // path-value constructors.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.cachedLinearStart == Float.MIN_VALUE) {
            float start = this.composition.startFrame;
            // Example: composition frames 0 to 60 and startFrame 15 give 15 / 60 = 0.25.
            this.cachedLinearStart = (this.startFrame - start) / (this.composition.endFrame - start);
        }
        return this.cachedLinearStart;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.cachedLinearEnd == Float.MIN_VALUE) {
            Float f = this.endFrame;
            if (f == null) {
                // A missing end frame means the segment runs to the end of the composition.
                this.cachedLinearEnd = 1.0f;
            } else {
                // Adds the segment's length, as a fraction of the range, to the start progress;
                // with the frames above and endFrame 30 this is 0.25 + 15 / 60 = 0.5.
                this.cachedLinearEnd = (float) (getStartProgress() + (double) (f.floatValue() - this.startFrame) / (this.composition.endFrame - this.composition.startFrame));
            }
        }
        return this.cachedLinearEnd;
    }

    public Keyframe(DrawableContext composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(DrawableContext composition, Object startValue, Object endValue, Interpolator startInterpolator, Interpolator endInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        // The two interpolators go into the x and y slots, with no single interpolator and no end
        // frame, so getEndProgress yields 1 whenever a composition is set.
        this.xInterpolator = startInterpolator;
        this.yInterpolator = endInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(DrawableContext composition, Object startValue, Object endValue, Interpolator general, Interpolator startInterpolator, Interpolator endInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = general;
        this.xInterpolator = startInterpolator;
        this.yInterpolator = endInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant value: start and end are the same object, with no composition and frame bounds at
     * the float extremes.
     */
    public Keyframe(Object singleValue) {
        this.composition = null;
        this.startValue = singleValue;
        this.endValue = singleValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Stores the two KeyframeValue objects as the start and end values; the pathStart and pathEnd
     * fields stay null here.
     */
    public Keyframe(KeyframeValue pathStart, KeyframeValue pathEnd) {
        this.composition = null;
        this.startValue = pathStart;
        this.endValue = pathEnd;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
