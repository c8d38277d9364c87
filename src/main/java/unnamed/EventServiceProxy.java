/*
 * Client-side Binder proxy for EventService: sendEvent puts its argument in a parcel and sends it
 * over the binder given at construction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzop;

public final class EventServiceProxy extends BinderBase implements EventService {
    public EventServiceProxy(IBinder binder, String desc, int transactionId) {
        super(binder, desc, transactionId);
    }

    @Override  // EventService
    public final void sendEvent(zzop data) throws RemoteException {
        // The parcel comes from the base class, the argument is written into it, and the base
        // class performs the transaction.
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, data);
        this.transact(parcel);
    }
}
