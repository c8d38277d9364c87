/*
 * Holds one courier delivery option: its pharmacy, courier type id, title and three Float prices.
 */
package ru.talvira.api.model

data class ApiDeliveryCourier(
    val alias: String,
    val courierTypeId: Long,
    val deliveryInternal: String,
    val deliveryPrice: Float,
    val pharmacy: ApiPharmacy,
    val price: Float,
    val priceTotal: Float,
    val title: String
)
