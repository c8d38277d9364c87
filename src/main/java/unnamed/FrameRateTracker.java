/*
 * Keeps two readings for display 0: the latest Choreographer frame time in lastFrameTimeNs and the
 * refresh period in nanoseconds in releaseTimeNs. start registers for display changes, posts a
 * frame callback and reads the period. From then on, doFrame reposts itself every 500 ms until
 * stop unregisters both and resets the two fields to the sentinel Long.MIN_VALUE + 1.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class FrameRateTracker extends VideoFrameHelper implements Choreographer.FrameCallback {
    private static final long CHOREOGRAPHER_SAMPLE_DELAY_MS = 500;
    private static final String TAG = "VideoFrameReleaseHelper";

    public FrameRateTracker(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override // unnamed.VideoFrameHelper
    public final void start() {
        this.displayManager.registerDisplayListener(this, AnalyticsKeys.createHandler(null));
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        long refreshPeriodNs;
        if (display != null) {
            // The period is one second divided by the refresh rate and truncated; at 60 Hz, 1e9 /
            // 60 gives 16666666 ns.
            refreshPeriodNs = (long) (1.0E9d / display.getRefreshRate());
        } else {
            PlayerLog.warn(TAG, "Unable to query display refresh rate");
            // Without a display, the period falls back to the same sentinel that stop writes.
            refreshPeriodNs = -9223372036854775807L;
        }
        this.releaseTimeNs = refreshPeriodNs;
    }

    @Override // unnamed.VideoFrameHelper
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastFrameTimeNs = -9223372036854775807L;
        this.releaseTimeNs = -9223372036854775807L;
    }

    @Override // android.view.Choreographer.FrameCallback
    public void doFrame(long frameTimeNanos) {
        this.lastFrameTimeNs = frameTimeNanos;
        // The delayed repost samples the frame time about twice a second instead of on every
        // frame.
        this.choreographer.postFrameCallbackDelayed(this, CHOREOGRAPHER_SAMPLE_DELAY_MS);
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayChanged(int displayId) {
        // Only display 0 triggers a new frame sample and period read; changes to other display ids
        // are ignored.
        if (displayId == 0) {
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            long refreshPeriodNs;
            if (display != null) {
                refreshPeriodNs = (long) (1.0E9d / display.getRefreshRate());
            } else {
                PlayerLog.warn(TAG, "Unable to query display refresh rate");
                refreshPeriodNs = -9223372036854775807L;
            }
            this.releaseTimeNs = refreshPeriodNs;
        }
    }
}
