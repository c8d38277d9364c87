/*
 * Adds the cwd interface to m9c, passing all three constructor arguments on unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends m9c implements cwd {
    public ServiceBinderProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
