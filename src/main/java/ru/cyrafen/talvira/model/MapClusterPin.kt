/*
 * Immutable map cluster marker holding an id, a count and coordinates.
 */
package ru.cyrafen.talvira.model

data class MapClusterPin(
    val id: String,
    val count: Int,
    val lat: Double,
    val lon: Double
)
