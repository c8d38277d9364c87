/*
 * Immutable clustered map point with its item count and coordinates.
 */
package ru.talvira.api.model

data class ApiMapClusterMarker(
    val id: String,
    val count: Int,
    val isRegion: Boolean,
    val lat: Double,
    val lon: Double
)
