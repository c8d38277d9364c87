/*
 * Receives binder calls for the location callback interface and posts each one to the holder's
 * Handler, so the work runs on that handler's thread rather than the binder thread. onTransact
 * maps code 1 to a LocationResult, 2 to a LocationAvailability and 3 to a cleared notice. Any
 * other code returns false, marking the call as not handled here.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends StubBase implements LocationCallbackInterface {
    public static final int DEFAULT_VALUE;
    public final LocationCallbackHolder callback;

    static {
        DEFAULT_VALUE = 0;
    }

    public LocationCallbackStub(LocationCallbackHolder locationCallbackHolder) {
        super("com.google.android.gms.location.ILocationCallback", 5);
        this.callback = locationCallbackHolder;
    }

    @Override // unnamed.StubBase
    public final boolean onTransact(Parcel parcel, int i2) {
        LocationCallbackHolder locationCallbackHolder = this.callback;
        if (i2 == 1) {
            // Each payload is read and passed through ParcelUtils.checkNoMoreData before anything
            // is posted.
            LocationResult locationResult = (LocationResult) ParcelUtils.readParcelable(parcel, LocationResult.CREATOR);
            ParcelUtils.checkNoMoreData(parcel);
            locationCallbackHolder.getHandler().post(new ConfigHolder3(locationResult, 5));
            return true;
        }
        if (i2 == 2) {
            LocationAvailability locationAvailability = (LocationAvailability) ParcelUtils.readParcelable(parcel, LocationAvailability.CREATOR);
            ParcelUtils.checkNoMoreData(parcel);
            locationCallbackHolder.getHandler().post(new MessageSender(locationAvailability, 22));
            return true;
        }
        if (i2 != 3) {
            return false;
        }
        onLocationsCleared();
        return true;
    }

    public final void onLocationsCleared() {
        this.callback.getHandler().post(new LocationNotifier(this));
    }
}
