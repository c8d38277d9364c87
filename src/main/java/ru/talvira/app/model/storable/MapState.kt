/*
 * Stores a map camera position as plain latitude, longitude and zoom, and converts to and from a
 * MapKit Point.
 */
package ru.talvira.app.model.storable

import com.yandex.mapkit.geometry.Point

data class MapState(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float
) {

    constructor(position: Point, zoom: Float) : this(position.latitude, position.longitude, zoom)

    /**
     * Builds a new Point on each read.
     */
    val position: Point
        get() = Point(latitude, longitude)
}
