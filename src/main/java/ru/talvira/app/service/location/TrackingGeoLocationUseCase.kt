/*
 * Runs continuous location tracking and reports whether location can be used. The constructor
 * picks the tracking client once, start and stop forward to it, and each update reaches the
 * caller's onLocationResult. detectStatus separately classifies the permission and provider state
 * for an activity.
 */
package ru.talvira.app.service.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ru.talvira.app.service.isHuaweiServicesAvailable
import ru.talvira.app.service.isPlayServicesAvailable
import ru.talvira.app.utils.isDebug
import ru.talvira.app.utils.permission.isLocationPermissionsGranted

class TrackingGeoLocationUseCase(context: Context, onLocationResult: (Location) -> Unit) {

    companion object {
        private const val TAG = "GeoTracker"

        /**
         * Public so the tracking clients log under the same tag. Output appears only when
         * isDebug() is true.
         */
        fun log(msg: String) {
            if (isDebug()) {
                Log.v(TAG, msg)
            }
        }

        private fun collectGeoClients(
            context: Context,
            callback: (Location) -> Unit
        ) : List<TrackingGeoClient> {
            val clients = mutableListOf<TrackingGeoClient>()
            log("Start collect available geo services")
            // The first matching branch wins, so Google services take priority over Huawei. With
            // neither, the list is empty and start and stop do nothing.
            when {
                context.isPlayServicesAvailable() -> {
                    log("GooglePlay Services available")
                    clients.add(GMSTrackingGeoClient(context, callback))
                }
                context.isHuaweiServicesAvailable() -> {
                    log("Huawei Services available")
                    clients.add(HMSTrackingGeoClient(context, callback))
                }
            }
            log("Geo services collected")
            return clients
        }
    }

    private val clients = collectGeoClients(context, onLocationResult)

    /**
     * Returns null when no LocationManager is available. Otherwise it returns true if either the
     * GPS or the network provider is on.
     */
    private fun isLocationEnabled(context: Context) : Boolean? {
        val lm = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return null

        var gpsIsOn = false
        // A provider check that throws counts as off, not as a failure of the whole check.
        try {
            gpsIsOn = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignore: Exception) {}

        var networkIsOn = false
        try {
            networkIsOn = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignore: Exception) {}

        return gpsIsOn || networkIsOn
    }

    fun stop() {
        log("Cleanup (${clients.size} client(is))")
        clients.forEach { it.stop() }
    }

    fun start() {
        log("Request for location detecting (${clients.size} client(s))")
        clients.forEach { it.start() }
    }

    enum class LocationDetectStatus {
        Unavailable,
        Denied,
        DeniedSilently,
        Disabled,
        Granted
    }

    fun detectStatus(activity: Activity): LocationDetectStatus =
        if (activity.isLocationPermissionsGranted()) when (isLocationEnabled(activity)) {
            null -> LocationDetectStatus.Unavailable
            true -> LocationDetectStatus.Granted
            false -> LocationDetectStatus.Disabled
        } else {
            // Without permission, the result is DeniedSilently when a rationale should be shown
            // for both permissions, and Denied otherwise.
            if (hasLocationPermission(activity)) {
                LocationDetectStatus.DeniedSilently
            } else {
                LocationDetectStatus.Denied
            }
        }

    /**
     * True only when shouldShowRequestPermissionRationale is true for both fine and coarse
     * location. If it is true for fine but false for coarse, the result is false.
     */
    fun hasLocationPermission(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) && ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
}
