/*
 * Immutable record of one pharmacy's map pricing; partner, pickup and cart lists may be null, and
 * isPartial marks a cart the pharmacy covers only partly.
 */
package ru.talvira.api.model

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
    /** not whole cart */
    val isPartial: Boolean,
    val cart: List<ApiMapCartItem>?,
)
