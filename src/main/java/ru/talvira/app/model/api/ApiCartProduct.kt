/*
 * Pairs a product summary with a count of that product.
 */
package ru.talvira.app.model.api

data class ApiCartProduct(
    val count: Int,
    val product: ApiProductSummary
)
