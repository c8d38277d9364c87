/*
 * Returns the device's most recent cached location, or null when none can be given. After a
 * permission check, it asks the system LocationManager for the last known fix from the "gps",
 * "network" and "passive" providers, in that order. It returns the first non-null fix from an
 * enabled provider.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LastKnownLocationProvider implements LocationSource {
    public final Location findLastKnownLocation(Context context) {
        Location location = null;
        try {
            // Either fine or coarse location permission is enough. With neither, no provider is
            // queried.
            if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") && !PermissionChecker.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                return null;
            }
            Object systemService = context.getSystemService("location");
            LocationManager locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
            if (locationManager == null) {
                return null;
            }
            // A disabled provider is skipped without being queried, so only enabled providers can
            // supply a fix.
            Location lastKnownLocation = locationManager.isProviderEnabled("gps") ? locationManager.getLastKnownLocation("gps") : null;
            if (lastKnownLocation != null) {
                return lastKnownLocation;
            }
            Location lastKnownLocation2 = locationManager.isProviderEnabled("network") ? locationManager.getLastKnownLocation("network") : null;
            if (lastKnownLocation2 != null) {
                return lastKnownLocation2;
            }
            if (locationManager.isProviderEnabled("passive")) {
                location = locationManager.getLastKnownLocation("passive");
            }
            return location;
        } catch (Exception unused) {
            return null;
        }
    }
}
