/*
 * Pairs a product with how many of it the cart holds.
 */
package ru.talvira.api.model

data class ApiCartProduct(
    val count: Int,
    val product: ApiProduct
)
