/*
 * Drives one progress value over time for a target and registers itself in the owner's animations
 * list as soon as it is built. Each update turns the nanoseconds since the last call into
 * milliseconds times timeScale. Before start it moves progress up toward 1; after start it moves
 * progress down toward 0. The value passes through the optional interpolator and then goes to
 * target.d. At the end value the tags are set or cleared and the animation is added to
 * owner.finished, and the layout is invalidated while progress or target.d says there is more to
 * do.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

public final class TransitionAnimation {
    public final q67 target;
    public final CityPicker owner;
    /**
     * The System.nanoTime reading from the last update or start call.
     */
    public long lastTime;
    public final CycleState buffer = new CycleState(27);
    /**
     * Stays within [0, 1] because update clamps it in each direction.
     */
    public float progress;
    /**
     * Progress per millisecond: a startTime of 300 gives 1/300, so 300 ms of elapsed time moves
     * progress by 1.0, and 0 gives Float.MAX_VALUE, which reaches the end on the first update that
     * has any elapsed time.
     */
    public float timeScale;
    public boolean started = false;
    public final Rect bounds = new Rect();
    public final Interpolator interpolator;
    public final int startTagId;
    public final int endTagId;
    public final int duration;
    /**
     * When this is true, reaching 1 does not add the animation to finished, so it stays in use
     * until start runs it back down to 0.
     */
    public boolean reverse = false;

    public TransitionAnimation(
            CityPicker owner,
            q67 target,
            int startTime,
            int duration,
            int direction,
            Interpolator interpolator,
            int startAtStartedTagId,
            int stopAtFinishedTagId) {
        this.owner = owner;
        this.target = target;
        this.duration = duration;
        // Set before the first update call, so that call measures almost no elapsed time.
        lastTime = System.nanoTime();
        // The owner's list is created lazily by whichever animation is built first.
        if (owner.animations == null) {
            owner.animations = new ArrayList<>();
        }
        ((ArrayList) owner.animations).add(this);
        this.interpolator = interpolator;
        startTagId = startAtStartedTagId;
        endTagId = stopAtFinishedTagId;
        if (direction == 3) {
            reverse = true;
        }
        this.timeScale = startTime == 0 ? Float.MAX_VALUE : 1.0f / (float) startTime;
        // Applies the starting progress of 0 to the target at once.
        update();
    }

    public final void update() {
        if (started) {
            long now = System.nanoTime();
            long dt = now - lastTime;
            lastTime = now;
            // Multiplying nanoseconds by 1E-6 gives milliseconds; a 16 ms frame with a timeScale
            // of 1/300 lowers progress by about 0.053.
            progress -= (float) (dt * 1E-6) * timeScale;
            if (progress < 0) {
                progress = 0;
            }
            float v = progress;
            if (interpolator != null) {
                v = interpolator.getInterpolation(progress);
            }
            // The boolean from target.d keeps invalidation going even after progress has hit its
            // bound.
            boolean inProgress = target.d(v, now, buffer, target.b);
            if (progress <= 0) {
                // -1 means no tag; at either end the start tag gets the current nanoTime and the
                // end tag is set to null.
                if (startTagId != -1) {
                    target.b.setTag(startTagId, System.nanoTime());
                }
                if (endTagId != -1) {
                    target.b.setTag(endTagId, null);
                }
                ((ArrayList) owner.finished).add(this);
            }
            if (progress > 0 || inProgress) {
                ((MotionLayout) owner.layout).invalidate();
            }

        } else {
            long now = System.nanoTime();
            long dt = now - lastTime;
            lastTime = now;
            // Before start the run goes forward, and the arithmetic mirrors the backward branch.
            progress += (float) (dt * 1E-6) * timeScale;
            if (progress >= 1) {
                progress = 1;
            }
            float v = progress;
            if (interpolator != null) {
                v = interpolator.getInterpolation(progress);
            }
            boolean inProgress = target.d(v, now, buffer, target.b);
            if (progress >= 1) {
                if (startTagId != -1) {
                    target.b.setTag(startTagId, System.nanoTime());
                }
                if (endTagId != -1) {
                    target.b.setTag(endTagId, null);
                }
                if (!reverse) {
                    ((ArrayList) owner.finished).add(this);
                }
            }
            if (progress < 1 || inProgress) {
                ((MotionLayout) owner.layout).invalidate();
            }
        }
    }

    public final void start() {
        started = true;
        // A duration of -1 keeps the timeScale from the constructor, and 0 makes the backward run
        // finish on the next update.
        if (duration != -1) {
            timeScale = duration == 0 ? Float.MAX_VALUE : 1.0f / (float) duration;
        }
        ((MotionLayout) owner.layout).invalidate();
        // Resetting the clock keeps the time spent before start out of the backward run.
        lastTime = System.nanoTime();
    }
}
