/*
 * Carries a product id with its ordered count, price and an error message.
 */
package ru.cyrafen.talvira.model

data class OrderPriceItem(
    val productId: Long,
    val count: Int,
    val error: String,
    val price: Float
)
