/*
 * Turns the device's last known location into a location suggestion from the RPC layer. The geo
 * clients are picked once at construction. detectLocation checks permission on the main thread,
 * then polls the last-location tasks on a background dispatcher. It passes whatever location it
 * gets, possibly null, to rpc.getLocationSuggestion.
 */
package ru.talvira.app.service.location

import android.content.Context
import android.location.Location
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.talvira.app.api.RPC
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.service.isHuaweiServicesAvailable
import ru.talvira.app.service.isPlayServicesAvailable
import ru.talvira.app.utils.isDebug
import ru.talvira.app.utils.permission.isLocationPermissionsGranted

class SuggestGeoLocationUseCase(

    private val context: Context,

    private val rpc: RPC

) : ISuggestGeoLocationUseCase {

    /**
     * Holds at most one client. An empty list makes detectLocation send a null location.
     */
    private val geoClients = collectGeoClients(context)

    override suspend fun detectLocation(): LocationSuggestion? {
        return withContext(Dispatchers.Main) {
            logMessage("Request for location detecting")
            if (!context.isLocationPermissionsGranted()) {
                logMessage("No permissions - exit")
                // Returns from detectLocation itself, so no RPC call is made without permission.
                return@withContext null
            }
            val location: Location? = withContext(Dispatchers.Default) {
                try {
                    logMessage("Probe ${geoClients.size} geo client(s) for location")
                    var tasks = geoClients.map { it.getLastLocationTask() }
                    if (tasks.isEmpty()) {
                        logMessage("No active tasks")
                        // Leaves only the inner block, so the RPC below still runs with a null
                        // location.
                        return@withContext null
                    }
                    // Poll the pending tasks until one yields a location or all are done
                    while (tasks.isNotEmpty()) {
                        // Takes the first finished task. While none has finished, the loop waits
                        // 100 ms and checks again, so it ends only when a location is found or
                        // every task has completed.
                        val task = tasks.firstOrNull { it.isComplete }
                        if (task != null) {
                            // A finished task is dropped whether or not it succeeded, so it is
                            // never examined twice.
                            tasks = tasks.minus(task)
                            if (task.isSuccessful && task.location != null) {
                                logMessage("Got location from $task")
                                return@withContext task.location
                            }
                        }
                        delay(100)
                    }
                    logMessage("Location is not detected")
                    null
                } catch (ex: Throwable) {
                    null
                }
            }
            rpc.getLocationSuggestion(location)
        }
    }

    companion object {

        private fun collectGeoClients(context: Context): List<LastLocationGeoClient> {
            val clients = mutableListOf<LastLocationGeoClient>()
            logMessage("Start collect available geo services")
            // when stops at the first true branch, so a device with both Google and Huawei
            // services gets only the Google client.
            when {
                context.isPlayServicesAvailable() -> {
                    logMessage("GooglePlay Services available")
                    clients.add(GSMLastLocationGeoClient(context))
                }
                context.isHuaweiServicesAvailable() -> {
                    logMessage("Huawei Services available")
                    clients.add(HMSLastLocationGeoClient(context))
                }
            }
            logMessage("Geo services collected")
            return clients
        }

        private fun logMessage(msg: String) {
            if (isDebug()) {
                Log.v("GeoSuggester", msg)
            }
        }
    }
}
