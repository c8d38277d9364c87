/*
 * Holds a delivery address split into text parts plus a city id; every field has a default, so any
 * can be omitted.
 */
package ru.talvira.api.model

data class ApiDeliveryAddress(
    val title: String = "",
    val address: String = "",
    val city: String = "",
    val comment: String = "",
    val entrance: String = "",
    val flat: String = "",
    val floor: String = "",
    val intercom: String = "",
    val number: String = "",
    val street: String = "",
    val cityId: Long = 0L
)
