/*
 * Pairs a city id with an optional geo id for that city.
 */
package ru.talvira.app.model.api

data class RegionInfo(
    val cityId: Long,
    val cityGeoId: Long? = null
)
