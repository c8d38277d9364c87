/*
 * One grouped map point: an id, how many items it groups, its coordinates and an integer distance.
 */
package ru.talvira.api.model

data class ApiPharmacyClusterMarker(
    val id: String,
    val count: Int,
    val latitude: Double,
    val longitude: Double,
    val distance: Int
)
