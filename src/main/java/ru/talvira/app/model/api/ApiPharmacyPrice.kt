/*
 * Holds one pharmacy's price, alternate and minimum prices, discount flags, and nullable extended
 * pickup offers and pin logo URL.
 */
package ru.talvira.app.model.api

data class ApiPharmacyPrice(
    val price: Float,
    val minPrice: Float,
    val partnerId: Long?,
    val priceAlt: Float,
    val active: Boolean,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val extendedPickups: List<ApiExtendedPickupPrice>?,
    val pharmacy: ApiPharmacy,
    val pinLogoUrl: String?
)
