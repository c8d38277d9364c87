/*
 * Presents a BinderBase built from an IBinder, a string and an int as a RemoteInterface, adding no
 * behaviour of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderBase implements RemoteInterface {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
