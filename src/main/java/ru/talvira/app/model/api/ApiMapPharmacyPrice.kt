/*
 * Carries prices, flags, pickups and cart items for one pharmacy, embedding the full ApiPharmacy
 * object.
 */
package ru.talvira.app.model.api

/**
 * Pickups here use ApiMapExtendedPickupPrice, not the summary type.
 */
data class ApiMapPharmacyPrice(
    val price: Float,
    val minPrice: Float,
    val partnerId: Long?,
    val priceAlt: Float,
    val active: Boolean,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val extendedPickups: List<ApiMapExtendedPickupPrice>?,
    val pharmacy: ApiPharmacy,
    val isPartial: Boolean,
    val cart: List<ApiMapCartItem>?
)
