/*
 * Immutable map position with zoom level and the city it belongs to.
 */
package ru.talvira.api.model

data class ApiMapArea(
    val latitude: Double,
    val longitude: Double,
    val zoomLevel: Float,
    val cityId: Long
)
