/*
 * Bundles map pins with Long-keyed pharmacy and pickup lookups, statistics and a count.
 */
package ru.cyrafen.talvira.model

data class MapRenderData(
    val count: Int,
    val map: MapPins,
    val pharmacies: Map<Long, Pharmacy>,
    val extendedPickups: Map<Long, PickUp>,
    val statistics: PharmStatistics
)
