// Stand-in for Huawei HMS location (com.huawei.hms:location, not served by the registry): the fused location client
// the app calls, served by the platform's LocationManager (GPS and network providers).
package com.huawei.hms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.huawei.hmf.tasks.Task

class LocationRequest {
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
    var interval: Long = 3_600_000L
    var fastestInterval: Long = 600_000L
    var smallestDisplacement: Float = 0f

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private fun providers(priority: Int): List<String> =
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        else listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)

    /** The newest location any enabled provider knows. */
    val lastLocation: Task<Location>
        @SuppressLint("MissingPermission")
        get() = Task<Location>().also { task ->
            try {
                // Only the platform providers' cached fixes are compared by time here, while the
                // HMS client gives its own fused last location.
                task.setResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
            } catch (e: SecurityException) {
                task.setFailed()
            }
        }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest?, callback: LocationCallback, looper: Looper?): Task<Void> {
        val task = Task<Void>()
        val req = request ?: LocationRequest()
        val provider = providers(req.priority).firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            // No location provider is enabled.
            task.setFailed()
            return task
        }
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        try {
            synchronized(listeners) { listeners.remove(callback)?.let { manager.removeUpdates(it) }; listeners[callback] = listener }
            // Updates come from the single provider picked above, at the fastestInterval rate with
            // interval ignored, whereas the HMS fused client blends location sources and aims at
            // interval.
            manager.requestLocationUpdates(provider, req.fastestInterval, req.smallestDisplacement, listener, looper ?: Looper.getMainLooper())
            task.setResult(null)
        } catch (e: SecurityException) {
            synchronized(listeners) { listeners.remove(callback) }
            task.setFailed()
        }
        return task
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(listeners) { listeners.remove(callback) }?.let { manager.removeUpdates(it) }
        return Task<Void>().also { it.setResult(null) }
    }
}
