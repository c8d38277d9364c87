/*
 * Binder stub that handles transactions for the fused-location callback interface named in the
 * constructor. Code 1 reads a zzl parcelable, checks the remaining parcel data and passes it to i.
 * Code 2 calls c, and any other code returns false so that it is left unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.location.zzl;

public abstract class FusedLocationProviderCallbackStub extends StubBase implements IFusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 5);
    }

    @Override
    public final boolean handleTransaction(Parcel parcel, int code) {
        if (code != 1) {
            if (code == 2) {
                this.c();
                return true;
            } else {
                return false;
            }
        } else {
            zzl result = (zzl) ParcelUtils.readParcelable(parcel, zzl.CREATOR);
            ParcelUtils.checkDataAvail(parcel);
            this.i(result);
            return true;
        }
    }
}
