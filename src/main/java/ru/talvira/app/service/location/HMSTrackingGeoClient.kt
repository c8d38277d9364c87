/*
 * Streams location updates from the Huawei fused provider to a callback the caller supplies. start
 * registers a high-accuracy request, and stop removes that same callback object, which ends the
 * updates.
 */
package ru.talvira.app.service.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult

class HMSTrackingGeoClient(

    context: Context,

    private val onLocationResult: (Location) -> Unit

): HMSGeoClient(context), TrackingGeoClient {

    private val locationCallback = object : LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            // A result with no last location is dropped without calling onLocationResult.
            val location = result.lastLocation ?: return
            TrackingGeoLocationUseCase.log("Got location via HMS: $location")
            onLocationResult(location)
        }
    }

    private var locationRequest: LocationRequest? = null

    override fun stop() {
        getFusedClient()
            .removeLocationUpdates(locationCallback)
    }

    override fun start() {

        // Asks for an update about every 30 s, but accepts them as often as every 5 s once the
        // device has moved at least 1 m. Updates arrive on the main thread.
        locationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 30_000L
            fastestInterval = 5000L
            smallestDisplacement = 1f
        }

        getFusedClient()
            .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }
}
