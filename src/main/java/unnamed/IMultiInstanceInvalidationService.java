/*
 * Binder interface whose descriptor becomes androidx.room.IMultiInstanceInvalidationService; its
 * method C takes table names and an id.
 */
package unnamed;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    void C(String[] tables, int id);

    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
