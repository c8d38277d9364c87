/*
 * A client for a bound Google Play services telemetry service, set up by overriding hooks of
 * BoundServiceClient. The constructor passes the fixed value 270 and the callbacks to the base
 * class. The overrides supply the service interface descriptor, a start action, a feature list,
 * fixed values, and a connection extras Bundle built from TelemetryOptions.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class TelemetryClient extends BoundServiceClient {
    public final TelemetryOptions options;

    public TelemetryClient(Context context, Looper looper, ServiceClientSettings settings, TelemetryOptions telemetryOptions,
                           go4 connectionCallbacks, ConnectionFailedListener2 onConnectionFailedListener) {
        super(context, looper, 270, settings, connectionCallbacks, onConnectionFailedListener, 0);
        this.options = telemetryOptions;
    }

    @Override
    public final IInterface c(IBinder iBinder) {
        // A null binder gives null. When the binder has a local implementation of the descriptor
        // that is already a TelemetryServiceProxy, it is reused. Otherwise a new proxy wraps the
        // binder.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder,
                "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] g() {
        return TelemetryFeatures.allFeatures;
    }

    @Override
    public final String n() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final int j() {
        return 203400000;
    }

    @Override
    public final Bundle getExtraBundle() {
        TelemetryOptions telemetryOptions = this.options;
        // Throws NullPointerException if the client was built without options.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String apiId = telemetryOptions.apiName;
        // The api key is added only when apiName is non-null. Without a name the Bundle is sent
        // empty, not with a null entry.
        if (apiId != null) {
            bundle.putString("api", apiId);
        }
        return bundle;
    }

    @Override
    public final String p() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean q() {
        return true;
    }
}
