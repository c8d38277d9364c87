/*
 * Holds a progress value for a keyframe list and turns it into an animated value for subclasses.
 * setProgress clamps progress into the keyframes' range and notifies the FrameCallback listeners.
 * getValue maps progress to a position inside the current keyframe, runs it through that
 * keyframe's interpolators, asks the subclass for the value and caches the result. Subclasses
 * supply getValueInternal, and getSplitValue for keyframes that have separate x and y
 * interpolators.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation
{
    public AnimationValueCallback valueCallback;
    public final FloatRange keyframes;
    public final ArrayList listeners;
    public boolean useValueOverride;
    public float progress;
    public Object cachedValue;
    /**
     * A value of -1 in minProgress or maxProgress means it has not yet been read from the
     * keyframes; each is fetched once and then reused.
     */
    public float minProgress;
    public float maxProgress;

    public KeyframeAnimation(final List list) {
        this.listeners = new ArrayList<FrameCallback>(1);
        this.useValueOverride = false;
        this.progress = 0.0f;
        this.cachedValue = null;
        this.minProgress = -1.0f;
        this.maxProgress = -1.0f;
        // The keyframe source depends on the list size: one for an empty list, one for a single
        // keyframe and one for several.
        this.keyframes = (list.isEmpty() ? new EmptyKeyframeSource(15) : (list.size() == 1 ? new SegmentProgress(list) : new MultiSegmentProgress(list)));
    }

    public final void addListener(final FrameCallback frameCallback) {
        this.listeners.add(frameCallback);
    }

    public float getMaxProgress() {
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframes.getMax();
        }
        return this.maxProgress;
    }

    public final float getInterpolatedProgress() {
        final AnimationKeyframe bounds = this.keyframes.getBounds();
        // Null or static bounds, and bounds with no interpolator, all give 0.
        if (bounds == null || bounds.isStatic()) {
            return 0.0f;
        }
        if (bounds.interpolator == null) {
            return 0.0f;
        }
        return bounds.interpolator.getInterpolation(this.getLinearProgress());
    }

    public final float getLinearProgress() {
        if (this.useValueOverride) {
            return 0.0f;
        }
        final AnimationKeyframe bounds = this.keyframes.getBounds();
        if (bounds.isStatic()) {
            return 0.0f;
        }
        // Position inside the current keyframe. For example, progress 0.5 with a keyframe from
        // 0.25 to 0.75 gives (0.5 - 0.25) / 0.5 = 0.5.
        return (this.progress - bounds.getStartProgress()) / (bounds.getEndProgress() - bounds.getStartProgress());
    }

    public abstract Object getValueInternal(final AnimationKeyframe keyframe, final float f);

    public Object getValue() {
        final float linearProgress = this.getLinearProgress();
        // The cached value is reused only when there is no value callback, hasValueCallback is
        // false, and keyframes.containsOffset accepts the linear progress.
        if (this.valueCallback == null && this.keyframes.containsOffset(linearProgress) && !this.hasValueCallback()) {
            return this.cachedValue;
        }
        final AnimationKeyframe bounds = this.keyframes.getBounds();
        final TimeInterpolator xInterpolator = bounds.xInterpolator;
        final TimeInterpolator yInterpolator = bounds.yInterpolator;
        Object cachedValue;
        // Split evaluation needs both interpolators; otherwise the value comes from the single
        // interpolated progress.
        if (xInterpolator != null && yInterpolator != null) {
            cachedValue = this.getSplitValue(bounds, linearProgress, xInterpolator.getInterpolation(linearProgress), yInterpolator.getInterpolation(linearProgress));
        }
        else {
            cachedValue = this.getValueInternal(bounds, this.getInterpolatedProgress());
        }
        this.cachedValue = cachedValue;
        return cachedValue;
    }

    public Object getSplitValue(final AnimationKeyframe keyframe, final float n, final float n2, final float n3) {
        // Any subclass that may get keyframes with both x and y interpolators must override this
        // method.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((FrameCallback) this.listeners.get(i)).onAnimationUpdate();
        }
    }

    public void setProgress(final float progress) {
        // An empty keyframe list ignores progress changes, so progress stays at its last value.
        if (this.keyframes.isEmpty()) {
            return;
        }
        if (this.minProgress == -1.0f) {
            this.minProgress = this.keyframes.getMin();
        }
        // Progress is clamped into [min, max]. With keyframes from 0.2 to 0.8, setProgress(1.0)
        // stores 0.8 and setProgress(0.0) stores 0.2.
        float n = progress;
        if (progress < this.minProgress) {
            if (this.minProgress == -1.0f) {
                this.minProgress = this.keyframes.getMin();
            }
            n = this.minProgress;
        }
        else {
            n = progress;
            if (progress > this.getMaxProgress()) {
                n = this.getMaxProgress();
            }
        }
        // A value equal to the current one, including one clamped to it, notifies no one. A
        // changed value notifies only when isWithinLimit accepts it.
        if (n == this.progress) {
            return;
        }
        this.progress = n;
        if (this.keyframes.isWithinLimit(n)) {
            this.notifyListeners();
        }
    }

    public final void setValueCallback(final AnimationValueCallback valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.getClass();
        }
        this.valueCallback = valueCallback;
    }

    public boolean hasValueCallback() {
        return false;
    }
}
