package unnamed

import com.yandex.mapkit.geometry.Geometry

/**
 * Region map view representation
 * @property animation should draw animation
 * @property geometry region geometry
 */
data class Region(
    override val animation: MapAnimation = MapAnimation.Fast,
    val geometry: Geometry,
    val zoomOut: Boolean
) : RegionShape
