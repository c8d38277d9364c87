/*
 * Holds a place's coordinates, several grammatical title forms, a pharmacy count, two flags and
 * its ApiCity.
 */
package ru.talvira.api.model

data class ApiGeoObject(
    val geoObjectId: Long,
    val title: String,
    val prepositionalTitle: String,
    val genitiveTitle: String,
    val latitude: Double,
    val longitude: Double,
    val pharmacyCount: Int,
    val isDuplicate: Boolean,
    val isTop: Boolean,
    val city: ApiCity,
)
