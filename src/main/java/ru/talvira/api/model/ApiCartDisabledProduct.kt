/*
 * Pairs a cart product with a count and a reason string.
 */
package ru.talvira.api.model

data class ApiCartDisabledProduct(
    val reason: String,
    val count: Int,
    val product: ApiProduct,
)
