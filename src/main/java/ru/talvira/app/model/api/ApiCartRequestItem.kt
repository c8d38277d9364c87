/*
 * Product id and count pair, with no price, error or product details.
 */
package ru.talvira.app.model.api

data class ApiCartRequestItem(
    val productId: Long,
    val count: Int
)
