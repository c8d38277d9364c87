/*
 * Describes one cart line: product id, count, price, error text and an optional expiration date.
 */
package ru.talvira.api.model

data class ApiCartItem(
    val productId: Long,
    val count: Int,
    val error: String,
    val price: Float,
    val isLowQuantity: Boolean,
    val expirationDate: String?
)
