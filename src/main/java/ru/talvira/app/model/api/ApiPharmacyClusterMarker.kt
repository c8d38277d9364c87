/*
 * Value record of an id, count, coordinates and distance; equality compares all five.
 */
package ru.talvira.app.model.api

data class ApiPharmacyClusterMarker(
    val id: String,
    val count: Int,
    val latitude: Double,
    val longitude: Double,
    val distance: Int
)
