/*
 * Holds a result flag, three lists of Cart, a cart id and a city id.
 */
package ru.cyrafen.talvira.model

data class CartInfo(
    val result: Boolean,
    val cart: List<Cart>,
    val cartPickUp: List<Cart>,
    val cartDelivery: List<Cart>,
    val cartId: String,
    val cityId: Long
)
