/*
 * Binder proxy that sends transaction 7 and reads the reply's int as a boolean, where any nonzero
 * value means true.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteBooleanProxy
    extends BinderBase
    implements BooleanQueryService {

    // Transaction 7 returns a boolean encoded as an int.
    public final boolean queryBoolean()
        throws RemoteException {

        boolean flag;
        Parcel parcel;
        parcel = transact(obtainData(), 7);
        int codecFlags = ParcelCodec.flags;
        if (parcel.readInt() != 0) {

            flag = true;
        } else {

            flag = false;
        }
        // The reply parcel is recycled once its single int has been read, since nothing else uses
        // it.
        parcel.recycle();
        return flag;
    }

    public RemoteBooleanProxy(IBinder ibinder, String s, int i) {

        super(ibinder, s, i);
    }
}
