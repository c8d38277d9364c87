/*
 * Places one ApiPharmacy at coordinates, with an id and an integer distance.
 */
package ru.talvira.api.model

data class ApiPharmacyMarker(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Int,
    val pharmacy: ApiPharmacy
)
