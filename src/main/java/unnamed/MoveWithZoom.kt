/*
 * A map camera move to a point at a set zoom with no animation; the animation is constant, so
 * equality covers only point and zoom.
 */
package unnamed

import com.yandex.mapkit.geometry.Point

class MoveWithZoom(
    override val point: Point,
    private val zoom: Float
) : CameraMove, ZoomMove {

    override val animation: MapAnimation
        get() = MapAnimation.None

    override fun getZoom(): Float = this.zoom

    /**
     * Float.compareTo treats NaN zooms as equal and tells 0.0 apart from -0.0.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is MoveWithZoom && point == other.point && zoom.compareTo(other.zoom) == 0

    override fun hashCode(): Int =
        (MapAnimation.None.hashCode() * 31 + point.hashCode()) * 31 + zoom.hashCode()

    override fun toString(): String =
        "MoveWithZoom(animation=" + MapAnimation.None + ", point=" + point + ", zoom=" + zoom + ")"
}
