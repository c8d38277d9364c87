package unnamed

import android.location.Location

/**
 * Hears the locations that a [LocationFlowHandler] tracks for its screen.
 */
interface LocationListener {
    fun onLocationTrackedSuccess(location: Location)
}
