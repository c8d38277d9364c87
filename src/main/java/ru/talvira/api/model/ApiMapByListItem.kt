/*
 * Immutable record for one map list entry, holding prices, delivery details and an optional cart.
 */
package ru.talvira.api.model

/**
 * Only partnerId and cart are nullable, so readers must handle their absence.
 */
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
