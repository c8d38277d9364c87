/*
 * Immutable cart line data; only expirationDate is declared nullable.
 */
package ru.talvira.app.model.api

data class ApiMapCartItem(
    val productId: Long,
    val count: Int,
    val price: Float,
    val priceAlt: Float,
    val isLowQuantity: Boolean,
    val expirationDate: String?
)
