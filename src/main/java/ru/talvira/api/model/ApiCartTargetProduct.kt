/*
 * Holds a product id, an integer count and a float price as one value-compared data object.
 */
package ru.talvira.api.model

data class ApiCartTargetProduct(
    val productId : Long,
    val count : Int,
    val price: Float
) {
}
