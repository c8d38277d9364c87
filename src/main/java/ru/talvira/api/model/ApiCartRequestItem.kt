/*
 * Minimal cart entry for requests: a product id and its count.
 */
package ru.talvira.api.model

data class ApiCartRequestItem(
    val productId: Long,
    val count: Int
)
