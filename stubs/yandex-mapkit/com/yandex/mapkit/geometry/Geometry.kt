// Stand-in for Yandex MapKit (not served by the registry): polylines and the geometry the camera is fitted to.
package com.yandex.mapkit.geometry

class Polyline(val points: List<Point>)

class PolylineBuilder internal constructor() {
    private val points = ArrayList<Point>()

    fun append(point: Point) {
        points.add(point)
    }

    fun build(): Polyline = Polyline(ArrayList(points))
}

object PolylineBuilderFactory {
    @JvmStatic
    fun create(): PolylineBuilder = PolylineBuilder()
}

class Geometry private constructor(val polyline: Polyline?) {
    /** The points whose extent the geometry covers. */
    internal val points: List<Point> get() = polyline?.points ?: emptyList()

    companion object {
        @JvmStatic
        fun fromPolyline(polyline: Polyline): Geometry = Geometry(polyline)
    }
}
