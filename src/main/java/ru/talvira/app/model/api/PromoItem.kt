/*
 * Holds a title and url, with product and trade ids that may be null.
 */
package ru.talvira.app.model.api

data class PromoItem(
    val title: String,
    val url: String,
    val productId: Long?,
    val tradeId: Long?
)
