/*
 * Binder proxy that sends numbered transactions to a remote service and reads a typed reply. Code
 * 1 returns a remote interface wrapped around the returned binder, and code 2 returns an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderBase implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final RemoteInterface getService() throws RemoteException {
        Parcel reply = transactAndReadReply(obtainRequest(), 1);
        RemoteInterface service = BinderStub3.asInterface(reply.readStrongBinder());
        // The binder is read before the parcel is recycled, because a recycled parcel may no
        // longer hold the reply.
        reply.recycle();
        return service;
    }

    @Override
    public final int getSize() throws RemoteException {
        Parcel reply = transactAndReadReply(obtainRequest(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
