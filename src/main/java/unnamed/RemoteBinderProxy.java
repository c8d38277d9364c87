/*
 * Concrete BinderBase that passes binder, string and int unchanged to its superclass.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderBase {
    public RemoteBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
