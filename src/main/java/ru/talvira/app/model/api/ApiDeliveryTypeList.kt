/*
 * Pairs a city name with the delivery types listed for it.
 */
package ru.talvira.app.model.api

data class ApiDeliveryTypeList(
    val city: String,
    val types: List<DeliveryType>
)
