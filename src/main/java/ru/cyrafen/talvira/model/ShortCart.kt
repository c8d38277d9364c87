/*
 * Immutable pairing of a product id with a count.
 */
package ru.cyrafen.talvira.model

data class ShortCart(
    val productId: Long,
    val count: Int
)
