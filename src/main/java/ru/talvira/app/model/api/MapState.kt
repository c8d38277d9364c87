/*
 * Records a map position and zoom level as one immutable value.
 */
package ru.talvira.app.model.api

import com.yandex.mapkit.geometry.Point

data class MapState(
    val position: Point,
    val zoom: Float,
)
