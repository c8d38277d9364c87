/*
 * Streams location updates from the Google fused provider to a callback the caller supplies. start
 * registers a high-accuracy request, and stop removes that same callback object, which ends the
 * updates.
 */
package ru.talvira.app.service.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

class GMSTrackingGeoClient(

    context: Context,

    private val onLocationResult: (Location) -> Unit

): GMSGeoClient(context), TrackingGeoClient {

    private val locationCallback = object : LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            // A result with no last location is dropped without calling onLocationResult.
            val location = result.lastLocation ?: return
            TrackingGeoLocationUseCase.log("Got location via GSM: $location")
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
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 30_000L)
            .setMinUpdateIntervalMillis(5000L)
            .setMinUpdateDistanceMeters(1f)
            .build()

        getFusedClient()
            .requestLocationUpdates(locationRequest!!, locationCallback, Looper.getMainLooper())
    }
}
