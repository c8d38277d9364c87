/*
 * Holds a repeat-order response: success flag, missing products, cart id, city id and cart lines.
 */
package ru.cyrafen.talvira.model

data class RepeatOrderResult(
    val result: Boolean,
    val missingProducts: ArrayList<MissingProducts>,
    val cartId: String,
    val cityId: Long,
    val cart: ArrayList<Cart>
)
