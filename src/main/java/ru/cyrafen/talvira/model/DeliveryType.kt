/*
 * One delivery option with an id, a title, a fractional price and its delivery date kept as text.
 */
package ru.cyrafen.talvira.model

data class DeliveryType(
    val id: Long,
    val title: String,
    val price: Float,
    val deliveryDate: String
)
