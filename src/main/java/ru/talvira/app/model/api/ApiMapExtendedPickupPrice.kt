/*
 * A pickup offer for a pharmacy network: prices, the pickup date as raw and display text, and cart
 * items; partnerId is nullable.
 */
package ru.talvira.app.model.api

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
    val cart: List<ApiMapCartItem>,
)
