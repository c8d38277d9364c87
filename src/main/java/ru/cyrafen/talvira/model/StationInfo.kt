/*
 * Describes a station by id, city id, title, color string and coordinates; every field is required
 * and mutable.
 */
package ru.cyrafen.talvira.model

data class StationInfo(
    var stationId: Long,
    var cityId: Long,
    var title: String,
    var color: String,
    var latitude: Double,
    var longitude: Double
)
