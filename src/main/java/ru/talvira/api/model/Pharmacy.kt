/*
 * Describes a pharmacy as read-only values covering its identity, map position, opening and pickup
 * state, display texts and phone, with nullable types where a value may be absent.
 */
package ru.talvira.api.model

interface Pharmacy {
    val id: Long
    /**
     * Nullable, so an unknown open state must be handled apart from false.
     */
    val isOpen: Boolean?
    val is24hour: Boolean
    val isFavorite: Boolean
    val hasDiscount: Boolean
    val title: String
    /**
     * Longitude is declared before latitude, so positional use must keep that order.
     */
    val longitude: Double
    val latitude: Double
    val address: String
    val image: String?
    val workingHoursText: String?
    val openCloseText: String?
    val pickupText: String?
    val fullPickupText: String?
    val outOfTurn: Boolean?
    val pharmacyNetworkId: Long
    val metroStationId: Long
    val hasExtendedPickup: Boolean
    val hasPickup: Boolean
    val hasPickupToday: Boolean
    val phone: String?
    val phoneExtended: String?
    val cashOnly: Boolean
}
