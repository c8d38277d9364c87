/*
 * Holds a promo entry's title and url; productId and tradeId are nullable.
 */
package ru.cyrafen.talvira.model

data class PromoItem
(
    val title: String,
    val url: String,
    val productId: Long?,
    val tradeId: Long?
)
