/*
 * Immutable marker for a single pharmacy on the map; only extendedPickupIds may be null.
 */
package ru.cyrafen.talvira.model

data class MapPharmPin(
    val id: String,
    val lat: Double,
    val lon: Double,
    val price: Float,
    val minPrice: Float,
    val active: Boolean,
    val pharmacyId: Long,
    val extendedPickupIds: List<Long>?
)
