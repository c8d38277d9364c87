/*
 * Describes one promo entry with its link, image and products.
 */
package ru.talvira.api.model

data class ApiPromoItem(
    val title: String,
    val url: String,
    val image: String,
    val productId: Long,
    val tradeId: Long?,
    val campaign: String?,
    val productIds: List<Long>
)
