/*
 * HandlerThread whose only added behaviour is an info log, under a tag chosen by kind, when
 * manager is still null as its looper becomes ready.
 */
package unnamed;

import android.os.HandlerThread;
import android.util.Log;

public final class LooperThread extends HandlerThread {
    // the location manager for kind 0, the log persistence manager otherwise
    public Object manager;
    public final int kind;

    public LooperThread(final String name, final int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final void onLooperPrepared() {
        // Kind 0 logs under SdmLocationManager and every other kind under LogPersistenceManager;
        // both call the superclass hook first.
        switch (this.kind) {
            default: {
                super.onLooperPrepared();
                if (this.manager == null) {
                    Log.i("LogPersistenceManager", "log persistence manager null");
                    return;
                }
                break;
            }
            case 0: {
                super.onLooperPrepared();
                if (this.manager == null) {
                    Log.i("SdmLocationManager", "slmgr null");
                }
            }
        }
    }
}
