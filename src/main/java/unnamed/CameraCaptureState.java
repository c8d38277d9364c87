/*
 * Abstract holder of a capture session's mutable state: a listener, a session handle, an input
 * configuration and an int state starting at 0, plus collections of pending surfaces, capture
 * requests, result listeners and state callbacks.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CameraCaptureState {

    public CameraStateListener listener;
    public CaptureSessionHandle session;
    public InputConfiguration inputConfig;
    public int sessionState = 0;
    /**
     * A LinkedHashSet keeps surfaces in insertion order and drops duplicates.
     */
    public final LinkedHashSet pendingSurfaces = new LinkedHashSet();
    public final CaptureOptions mutex = new CaptureOptions(1);
    public final ArrayList captureRequests = new ArrayList();
    public final ArrayList resultListeners = new ArrayList();
    public final ArrayList stateCallbacks = new ArrayList();
}
