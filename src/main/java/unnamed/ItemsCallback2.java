/*
 * Binder interface whose single callback delivers a list of items.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ItemsCallback2 extends IInterface {
    void onItemsReceived(List items) throws RemoteException;
}
