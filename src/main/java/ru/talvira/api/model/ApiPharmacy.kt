/*
 * Immutable data class that fills in Pharmacy's properties from constructor values; equals,
 * hashCode and copy cover every field.
 */
package ru.talvira.api.model

/**
 * Some fields are nullable, including isOpen, outOfTurn, image, phone and the pickup and hours
 * texts, so callers must treat null as distinct from false or empty text.
 */
data class ApiPharmacy(
    override val id: Long,
    override val pharmacyNetworkId: Long,
    override val title: String,
    override val image: String?,
    override val address: String,
    override val metroStationId: Long,
    override val workingHoursText: String?,
    override val latitude: Double,
    override val longitude: Double,
    override val is24hour: Boolean,
    override val isOpen: Boolean?,
    override val cashOnly: Boolean,
    override val outOfTurn: Boolean?,
    override val isFavorite: Boolean,
    override val phone: String?,
    override val phoneExtended: String?,
    override val openCloseText: String?,
    override val fullPickupText: String?,
    override val pickupText: String?,
    override val hasDiscount: Boolean,
    override val hasPickup: Boolean,
    override val hasPickupToday: Boolean,
    override val hasExtendedPickup: Boolean
) : Pharmacy
