// Stand-in for Yandex MapKit (not served by the registry): the map's listener types.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

interface InputListener {
    fun onMapTap(map: Map, point: Point)

    fun onMapLongTap(map: Map, point: Point)
}

interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

interface MapLoadedListener {
    fun onMapLoaded(statistics: MapLoadStatistics)
}

/** Timings of a map load; the stand-in loads no tiles, so it carries none. */
class MapLoadStatistics

interface PlacemarkCreatedCallback {
    fun onPlacemarkCreated(placemark: PlacemarkMapObject)
}
