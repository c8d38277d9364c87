/*
 * One order line: price and count, with optional updated price and count.
 */
package ru.talvira.api.model

data class ApiProductOrderList(
    val productId: Long,
    val title: String,
    val image: ApiImageInfo?,
    val price: Float,
    val count: Int,
    val updatedPrice: Float?,
    val updatedCount: Int?
)
