/*
 * Holds station and city ids, title, color text and coordinates.
 */
package ru.talvira.app.model.api

data class ApiStationInfo(
    val stationId: Long,
    val cityId: Long,
    val title: String,
    val color: String,
    val latitude: Double,
    val longitude: Double
)
