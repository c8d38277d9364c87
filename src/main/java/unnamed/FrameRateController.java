/*
 * Two setups share the same fields. The no-argument constructor prepares change tracking:
 * updateParameters records timestamp, scale, values and a packed pair of ints and reports whether
 * any of them changed, while applyIfNewer forwards a frame to a FrameTarget only when its
 * timestamp is newer. The other constructor ties the object to a ScreenActionInvoker with a
 * main-thread Handler and an AtomicReference starting at INITIAL.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class FrameRateController {
    public Object handler;
    public long intervalMs;
    public long lastKey;
    public long lastTimestamp;
    public final Object lock;
    public long scale;
    public Serializable state;

    public FrameRateController() {
        PlatformContext defaultContext = PlatformContexts.DEFAULT;
        this.lock = new PlatformContext();
        this.intervalMs = -1;
        this.lastTimestamp = 0;
        this.scale = 0;
    }

    public final void applyIfNewer(FrameTarget target, long start, long end, float[] values, long timestamp) {
        long lastFrameTime = target.lastFrameTime;
        boolean z = true;
        // Long.MIN_VALUE in lastFrameTime means nothing has been applied yet, so the first frame
        // always passes. Otherwise the difference must be positive: with a last time of 100, a
        // timestamp of 100 is skipped and 101 is applied.
        if (timestamp - lastFrameTime <= 0 && lastFrameTime != Long.MIN_VALUE) {
            z = false;
        }
        if (z) {
            target.lastFrameTime = timestamp;
            target.apply(target.startValue, target.endValue, start, end, values);
        }
    }

    public final boolean updateParameters(long scale, long timestamp, float[] values, int high, int low) {
        boolean z;
        // Every field is checked and stored even after an earlier change is found, so all stored
        // values are current whenever true is returned.
        if (!PackedValues.areEqual(timestamp, this.lastTimestamp)) {
            this.lastTimestamp = timestamp;
            z = true;
        } else {
            z = false;
        }
        if (!PackedValues.areEqual(scale, this.scale)) {
            this.scale = scale;
            z = true;
        }
        // Any non-null values array counts as a change; its contents are not compared.
        if (values != null) {
            this.state = values;
            z = true;
        }
        // Packs high into the upper 32 bits and low into the lower 32, masking low so a negative
        // value doesn't spill sign bits: high 2 and low 3 give 0x0000000200000003.
        long key = (((long) low) & 4294967295L) | (((long) high) << 32);
        if (key != this.lastKey) {
            this.lastKey = key;
            return true;
        }
        return z;
    }

    public FrameRateController(ScreenActionInvoker runner) {
        Looper mainLooper = Looper.getMainLooper();
        // getClass() acts as a null check, throwing NullPointerException if there is no main
        // looper.
        mainLooper.getClass();
        this.intervalMs = 1000;
        this.lastTimestamp = Long.MAX_VALUE;
        this.scale = 1;
        this.lastKey = Long.MAX_VALUE;
        this.lock = runner;
        // The Handler is bound to the main looper, so the FrameMessageCallback tied to this object
        // handles its messages on the main thread.
        this.handler = new Handler(mainLooper, new FrameMessageCallback(this, 0));
        this.state = new AtomicReference(ControllerState.INITIAL);
    }
}
