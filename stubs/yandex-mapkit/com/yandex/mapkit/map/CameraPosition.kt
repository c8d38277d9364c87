// Stand-in for Yandex MapKit (not served by the registry): where the camera looks, how close, turned and tilted.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float) {
    override fun toString(): String = "CameraPosition(target=$target, zoom=$zoom, azimuth=$azimuth, tilt=$tilt)"
}

/** The four corners of what the map view shows. */
class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomLeft: Point, val bottomRight: Point)

enum class CameraUpdateReason { GESTURES, APPLICATION }
