/*
 * Builds a NetworkState snapshot from ConnectivityManager: connected, validated, metered, not
 * roaming, plus the caller's flag. A SecurityException while reading capabilities only clears the
 * validated flag; one raised elsewhere gives a fallback state that is disconnected, unvalidated,
 * unmetered and not roaming.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateReader {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkStateTracker");

    public static final NetworkState readState(ConnectivityManager connectivityManager, boolean underStatusBar) {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            boolean isValidated;
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Capability 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED.
                    isValidated = networkCapabilities.hasCapability(16);
                } else {
                    isValidated = false;
                }
            } catch (SecurityException e) {
                WorkLogger.get().error(TAG, "Unable to validate active network", e);
                isValidated = false;
            }
            // The not-roaming value is false when there is no active network info, although the
            // fallback below passes true.
            return new NetworkState(isConnected, isValidated, connectivityManager.isActiveNetworkMetered(), activeNetworkInfo != null && !activeNetworkInfo.isRoaming(), underStatusBar);
        } catch (SecurityException e) {
            WorkLogger.get().error(TAG, "Unable to get active network state", e);
            return new NetworkState(false, false, false, true, underStatusBar);
        }
    }
}
