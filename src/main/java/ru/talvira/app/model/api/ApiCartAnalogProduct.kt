/*
 * Holds a suggested analog product with its count and price.
 */
package ru.talvira.app.model.api

data class ApiCartAnalogProduct(
    val product: ApiProductSummary,
    val count: Int,
    val price: Float,
)
