/*
 * Identifies a region by id, with an optional city geo id.
 */
package ru.talvira.app.model.storable

data class RegionInfo(
    val regionId: Long,
    val cityGeoId: Long? = null
)
