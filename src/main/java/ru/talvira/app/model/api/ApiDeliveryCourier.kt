/*
 * Courier delivery data tied to a pharmacy, with the price, delivery price and total held as
 * floats.
 */
package ru.talvira.app.model.api

data class ApiDeliveryCourier(
    val alias: String,
    val courierTypeId: Long,
    val deliveryInternal: String,
    val deliveryPrice: Float,
    val pharmacy: ApiPharmacy,
    val price: Float,
    val priceTotal: Float,
    val title: String,
)
