/*
 * Immutable record of prices, pharmacy network, pickup dates and an active flag.
 */
package ru.cyrafen.talvira.model

data class PickUp(val price: Float, val network: PharmacyNetwork, val pickupDate: String, val pickupDateText: String, val minPrice: Float, val active: Boolean)
