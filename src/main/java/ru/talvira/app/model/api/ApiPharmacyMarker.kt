/*
 * Pairs a pharmacy with map coordinates and a distance for one marker.
 */
package ru.talvira.app.model.api

data class ApiPharmacyMarker(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Int,
    val pharmacy: ApiPharmacy
)
