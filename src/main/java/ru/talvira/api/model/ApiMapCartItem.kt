/*
 * Immutable line of a cart: product id, count, two prices and optional expiration.
 */
package ru.talvira.api.model

data class ApiMapCartItem(
    val productId: Long,
    val count: Int,
    val price: Float,
    val priceAlt: Float,
    val isLowQuantity: Boolean,
    val expirationDate: String?
)
