/*
 * Groups a delivery address, string interval bounds and a float delivery price.
 */
package ru.talvira.api.model

data class ApiOrderCourierInfo(
    val address: ApiDeliveryAddress,
    val deliveryIntervalFrom: String,
    val deliveryIntervalTo: String,
    val deliveryPrice: Float
)
