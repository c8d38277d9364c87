/*
 * Binder-backed remote service proxy that forwards its three constructor arguments unchanged to
 * BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderBase implements RemoteService {
    public ServiceProxy(final IBinder binder, final String descriptor, final int kind) {
        super(binder, descriptor, kind);
    }
}
