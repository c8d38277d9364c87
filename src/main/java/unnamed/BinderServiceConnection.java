/*
 * Thin subclass that hands a binder, a string and an int straight to RemoteBinder's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceConnection extends RemoteBinder {
    public BinderServiceConnection(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
