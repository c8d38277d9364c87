/*
 * Binder callback that receives a typed list and publishes it through a shared AtomicReference.
 * dispatchTransaction handles only transaction code 2, unpacking the list and passing it to
 * onItemsReceived, which stores it and wakes threads waiting on the reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallback extends BinderStubBase implements ItemsCallback2 {
    public final AtomicReference resultRef;

    public TriggerUrisCallback(TriggerUriSource source, AtomicReference ref) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = ref;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            List typedArrayList = data.createTypedArrayList(zzog.CREATOR);
            ParcelUtil.enforceNoDataAvail(data);
            onItemsReceived(typedArrayList);
            return true;
        }
        // Any other code returns false and is left unhandled here.
        return false;
    }

    @Override
    public final void onItemsReceived(List list) {
        AtomicReference ref = this.resultRef;
        // set and notifyAll run under the reference's lock, which notifyAll requires; a thread
        // waiting on the same lock sees the list once woken.
        synchronized (ref) {
            ref.set(list);
            ref.notifyAll();
        }
    }
}
