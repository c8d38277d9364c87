/*
 * Connection callback that forwards outcomes to the client's result listener. A failure is
 * reported, then its code and the current time are stored on the client. checkReady reports the
 * fixed ConnectionResult.f and returns true.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCallback extends ConnectionHelper {
    public final ConnectionClient client3;

    public ConnectionResultCallback(ConnectionClient connectionClient, int i, Bundle bundle) {
        super(connectionClient, i, bundle);
        this.client3 = connectionClient;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        ConnectionClient connectionClient = this.client3;
        connectionClient.resultListener.reportResult(connectionResult);
        // Field b of the result is stored as the last code, and the time in epoch milliseconds is
        // stored with it.
        connectionClient.lastResultCode = connectionResult.b;
        connectionClient.lastResultTime = System.currentTimeMillis();
    }

    @Override
    public final boolean checkReady() {
        ConnectionClient connectionClient = this.client3;
        connectionClient.resultListener.reportResult(ConnectionResult.f);
        return true;
    }
}
