/*
 * Pairs a product id with a count, an error text and a price.
 */
package ru.cyrafen.talvira.model

data class MissingProducts(
        val productId: Long,
        val count: Int,
        val error: String,
        val price: Double
)
