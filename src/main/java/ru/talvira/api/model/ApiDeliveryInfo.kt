/*
 * Immutable delivery address; city, street, number, flat and deliveryTypeId are required, the rest
 * may be null.
 */
package ru.talvira.api.model

data class ApiDeliveryInfo(
    val address: String?,
    val city: String,
    val deliveryTypeId: Long,
    val deliveryType: ApiDeliveryType?,
    val street: String,
    val number: String,
    val building: String?,
    val flat: String,
    val entrance: String?,
    val floor: String?,
    val intercom: String?,
    val comment: String?,
)
