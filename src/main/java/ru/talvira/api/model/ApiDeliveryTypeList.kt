/*
 * Pairs a city name with the delivery options listed for it.
 */
package ru.talvira.api.model

data class ApiDeliveryTypeList(
    val city: String,
    val types: List<ApiDeliveryType>,
)
