/*
 * A Runnable that carries one camera capture event so it can be delivered later. It stores the
 * callback holder, session, request, timestamp and frame number. When run, mode 0 delivers
 * onCaptureStarted to the holder's captureCallback, and any other mode passes the same arguments
 * to CompatUtils.notifyReadoutStarted.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureCallbackTask implements Runnable {

    public final int mode;
    public final CaptureCallbackHolder callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long timestamp;
    public final long frameNumber;

    /**
     * The mode is the last constructor parameter even though it is the first field, and the values
     * are stored unchanged.
     */
    public CaptureCallbackTask(CaptureCallbackHolder callbackHolder, CameraCaptureSession captureSession, CaptureRequest captureRequest, long nanos, long frameNumber, int type) {
        this.mode = type;
        this.callback = callbackHolder;
        this.session = captureSession;
        this.request = captureRequest;
        this.timestamp = nanos;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final CaptureCallbackHolder callback = this.callback;
        switch (mode) {
            case 0:
                callback.captureCallback.onCaptureStarted(
                        this.session, this.request, timestamp, this.frameNumber);
                return;
            // Every mode other than 0 takes this path, not only 1.
            default:
                CompatUtils.notifyReadoutStarted(
                        callback.captureCallback, this.session, this.request, timestamp, this.frameNumber);
                return;
        }
    }
}
