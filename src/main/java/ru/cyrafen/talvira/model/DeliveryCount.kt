/*
 * Groups a count with minimum and maximum prices and a minimum delivery price.
 */
package ru.cyrafen.talvira.model

data class DeliveryCount(
    val count: Int,
    val priceMin: Int,
    val priceMax: Int,
    val priceDeliveryMin: Int
)
