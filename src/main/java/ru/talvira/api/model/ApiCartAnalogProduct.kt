/*
 * Holds an analog product summary with its count and price.
 */
package ru.talvira.api.model

data class ApiCartAnalogProduct(
    val product: ApiProductSummary,
    val count: Int,
    val price: Float,
)
