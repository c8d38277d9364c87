/*
 * Describes courier delivery for an order: address, delivery time window and delivery price.
 */
package ru.talvira.app.model.api

data class ApiOrderCourierInfo(
    val address: ApiDeliveryAddress,
    val deliveryIntervalFrom: String,
    val deliveryIntervalTo: String,
    val deliveryPrice: Float
)
