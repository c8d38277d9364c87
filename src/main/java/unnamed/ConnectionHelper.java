/*
 * Abstract base for a connection-bound step. It keeps the client, a status code and an extras
 * bundle, and starts out allowed and not yet handled. Subclasses supply the readiness check and
 * the reaction to a failed ConnectionResult.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionHelper {
    public final ConnectionClient client;
    public final ConnectionClient callbackClient;
    public Boolean allowed;
    public boolean handled;
    public final int statusCode;
    public final Bundle extras;

    public abstract boolean checkReady();

    public abstract void onFailure(ConnectionResult connectionResult);

    public ConnectionHelper(ConnectionClient connectionClient, int i, Bundle bundle) {
        this.client = connectionClient;
        // Both client fields refer to the same instance that was passed in.
        this.callbackClient = connectionClient;
        this.allowed = true;
        this.handled = false;
        this.statusCode = i;
        this.extras = bundle;
    }
}
