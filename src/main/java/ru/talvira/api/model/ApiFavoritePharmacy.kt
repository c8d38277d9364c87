package ru.talvira.api.model

/**
 * isOpen and outOfTurn are nullable Booleans, so callers must treat an unknown value apart from
 * false; every other flag here is always set.
 */
data class ApiFavoritePharmacy constructor(
    val id: Long,
    val pharmacyNetworkId: Long,
    val title: String,
    val image: String?,
    val address: String,
    val metroStationId: Long,
    val workingHoursText: String?,
    val latitude: Double,
    val longitude: Double,
    val is24hour: Boolean,
    val isOpen: Boolean?,
    val cashOnly: Boolean,
    val outOfTurn: Boolean?,
    val isFavorite: Boolean,
    val phone: String?,
    val phoneExtended: String?,
    val openCloseText: String?,
    val fullPickupText: String?,
    val pickupText: String?,
    val hasDiscount: Boolean,
    val hasPickup: Boolean,
    val hasPickupToday: Boolean,
    val hasExtendedPickup: Boolean,
    val cityId: Long,
    val pickupOnly: Boolean,
    val isActive: Boolean,
)
