/*
 * Passes a binder, its descriptor and an integer straight to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderBase implements BinderInterface{
    public BinderSession(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
