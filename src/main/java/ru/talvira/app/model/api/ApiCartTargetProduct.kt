/*
 * Product id, count and price for one product, nothing more.
 */
package ru.talvira.app.model.api

data class ApiCartTargetProduct(
    val productId: Long,
    val count: Int,
    val price: Float
)
