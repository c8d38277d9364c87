/*
 * Bundles a total price, a validity flag and its itemised lines.
 */
package ru.cyrafen.talvira.model

data class OrderPrice(val price: Float, val isValid: Boolean, val items: ArrayList<OrderPriceItem>)
