/*
 * One cart line: product id, count, price, error text, optional expiration date.
 */
package ru.talvira.app.model.api

data class ApiCartItem(
    val productId: Long,
    val count: Int,
    val error: String,
    val price: Float,
    val isLowQuantity: Boolean,
    val expirationDate: String?
)
