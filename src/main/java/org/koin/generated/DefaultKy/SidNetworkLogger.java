/*
 * Singleton network logger that forwards each message to LoggerAuth under the SID_NETWORK_LOGGER
 * tag and falls back to Android's Log.e if that call throws.
 */
package org.koin.generated.DefaultKy;

import android.util.Log;

public final class SidNetworkLogger implements NetworkLogger {

    public static final SidNetworkLogger INSTANCE = new SidNetworkLogger();

    @Override
    public final void log(String message) {
        message.getClass();
        try {
            LoggerAuth.INSTANCE.log("SID_NETWORK_LOGGER", message);
        } catch (Exception e) {
            message.getClass();
            Log.e("SID_NETWORK_LOGGER", message);
        }
    }
}
