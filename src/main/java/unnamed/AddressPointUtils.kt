/*
 * Turns a suggested address into a LocationInfo when both coordinates are present. It also runs a
 * batch of cleanup actions so that each one runs even if an earlier one throws.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import ru.talvira.api.model.ApiSuggestAddress

object AddressPointUtils {
    @JvmStatic
    fun toLocationInfo(address: ApiSuggestAddress): LocationInfo? {
        // A missing latitude or longitude yields null rather than a point at zero.
        val latitude = address.latitude
        if (latitude != null) {
            val longitude = address.longitude
            if (longitude != null) {
                return LocationInfo(Point(latitude, longitude))
            }
        }
        return null
    }

    // Collects cleanup actions, runs each of them and rethrows the first failure with later ones suppressed.
    @JvmStatic
    suspend fun runWithCleanups(list: List<Any?>, ou: DataStoreInitializer) {

        val cleanups = ArrayList<suspend () -> Unit>()
        // The initializer's update fills the cleanups list through the collector, and the loop
        // below runs the actions in the order they were added.
        ou.update(CleanupCollector(list, cleanups, null))

        val failure = WithHolder(0)

        for (cleanup in cleanups) {
            try {
                cleanup()
            } catch (e1: Throwable) {
                val first = failure.value
                if (first == null) {
                    failure.value = e1
                } else {
                    Throwables.addSuppressed(first as Throwable, e1)
                }
            }
        }

        (failure.value as Throwable?)?.let { throw it }

    }
}
