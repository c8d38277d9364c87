/*
 * Concrete RemoteBinder subclass whose constructor passes its binder, string and int straight to
 * the parent.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionProxy extends RemoteBinder {
    public BinderSessionProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
