/*
 * Immutable cluster marker data: id, count, region flag and coordinates.
 */
package ru.talvira.app.model.api

data class ApiMapClusterMarker(
    val id: String,
    val count: Int,
    val isRegion: Boolean,
    val lat: Double,
    val lon: Double
)
