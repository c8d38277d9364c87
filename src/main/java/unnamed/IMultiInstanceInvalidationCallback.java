/*
 * Binder interface with one call that delivers an array of invalidated table names.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tables) throws RemoteException;
}
