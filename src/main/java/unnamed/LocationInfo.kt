package unnamed

import com.yandex.mapkit.geometry.Point

/**
 * A place shown with a pin on the map: the user's location or the chosen address.
 */
data class LocationInfo(val point: Point)
