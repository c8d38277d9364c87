/*
 * Sets up location processing with a process-wide shared algorithm wrapper and two message
 * handlers. The constructor first gets or creates the wrapper, then calls initHandlers. The
 * handlers are a caller-side handler and one on a dedicated worker thread that this object starts
 * and owns.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.huawei.riemann.common.api.location.CityTileCallback;
import com.huawei.riemann.location.SdmLocationAlgoWrapper;

import java.util.ArrayList;

public final class SdmLocationManager {
    public final Context context;

    /**
     * Handler on the internal "SdmLocationManagerThread".
     */
    public SdmLocationHandler workerHandler;

    /**
     * Handler on the given looper, or on the current or main looper when none is given.
     */
    public SdmLocationHandler mainHandler;

    public LooperThread looperThread;

    public final ArrayList pendingRequests = new ArrayList<>();

    public SdmLocationAlgoWrapper algoWrapper;
    public boolean initialized = false;
    public ViewPagerHolder tileHelper;

    public CityTileCallback cityTileCallback;
    /**
     * Declared volatile so that a release flagged on one thread is seen by the worker and caller
     * threads.
     */
    public volatile boolean released = false;

    public SdmLocationManager(Context context, Looper looper, String simpleName) {
        algoWrapper = null;
        tileHelper = null;
        cityTileCallback = null;
        this.context = context;
        // lazily create the shared algorithm wrapper (double-checked locking)
        if (SdmLocationAlgoWrapper.b == null) {
            Object obj;
            // Every creator synchronizes on this shared lock, so only one wrapper is ever
            // constructed even with concurrent managers.
            obj = SdmLocationAlgoWrapper.c;
            synchronized (obj) {
                if (SdmLocationAlgoWrapper.b == null) {
                    SdmLocationAlgoWrapper.b = new SdmLocationAlgoWrapper(
                            context, simpleName);
                }
            }
        }
        algoWrapper = SdmLocationAlgoWrapper.b;
        initHandlers(looper);
        int i = LocationSdkConfig.level;
    }

    public final void initHandlers(Looper looper) {
        if (!initialized) {
            // The caller handler's looper is chosen in order: the given looper, else the current
            // thread's looper, else the context's main looper.
            if (looper == null) {
                if (Looper.myLooper() != null) {
                    mainHandler = new SdmLocationHandler(this);
                } else {
                    mainHandler = new SdmLocationHandler(this, context.getMainLooper(), 1);
                }
            } else {
                mainHandler = new SdmLocationHandler(this, looper, 1);
            }
            looperThread = new LooperThread("SdmLocationManagerThread", 0);
            // The owner is set before start, so the thread already has its manager when it begins
            // running.
            looperThread.owner = this;
            looperThread.start();
            workerHandler = new SdmLocationHandler(this, looperThread.getLooper(), 0);
        }
        // The flag is set even on the first pass, so a repeat call neither replaces the handlers
        // nor starts a second thread.
        initialized = true;
    }
}
