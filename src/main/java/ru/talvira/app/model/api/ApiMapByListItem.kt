/*
 * Immutable record of one list entry's pricing, delivery and availability fields; partnerId and
 * cart are declared nullable, so callers must check them.
 */
package ru.talvira.app.model.api

data class ApiMapByListItem(
    val active: Boolean,
    val distance: Int,
    val minPrice: Float,
    val pickupText: String,
    val price: Float,
    val priceAlt: Float,
    val id: Long,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val deliveryType: String,
    val extendedPickupId: Long,
    val partnerId: Long?,
    val isPartial: Boolean,
    val cart: List<ApiMapCartItem>?,
    val isMissing: Boolean
)
