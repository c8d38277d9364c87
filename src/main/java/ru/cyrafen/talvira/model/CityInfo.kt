/*
 * Holds one city's record; every field has a default, so an instance can be built with no
 * arguments.
 */
package ru.cyrafen.talvira.model

data class CityInfo(
    var cityId: Long = 0,
    var title: String = "",
    var rectangle: String = "",
    var alias: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var hasDelivery: Boolean = false,
    var timezone: String = "+00:00"
)
