/*
 * Holds one pickup price offer for a pharmacy network, with its pickup timing, partner, minimum
 * price, status flags and cart items.
 */
package ru.talvira.api.model

data class ApiMapExtendedPickupPrice(
    val price: Float,
    val network: ApiPharmacyNetwork,
    val hasDiscountPrice: Boolean,
    val pickupDate: String,
    val pickupDateText: String,
    val partnerId: Long?,
    val minPrice: Float,
    val active: Boolean,
    val isPartial: Boolean,
    val cart: List<ApiMapCartItem>
)
