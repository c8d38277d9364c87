/*
 * Binder wrapper that passes BinderBase the given IBinder, the Google location manager service
 * interface descriptor and the number 5.
 */
package unnamed;

import android.os.IBinder;

public final class LocationServiceProxy extends BinderBase {
    public LocationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 5);
    }
}
