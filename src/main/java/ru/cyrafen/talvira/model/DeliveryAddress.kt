/*
 * Holds one delivery address; only deliveryType, building, entrance, floor, intercom and comment
 * may be null.
 */
package ru.cyrafen.talvira.model

data class DeliveryAddress(
    val city: String,
    val deliveryTypeId: Long,
    val deliveryType: DeliveryType?,
    val street: String,
    val number: String,
    val building: String?,
    val flat: String,
    val entrance: String?,
    val floor: String?,
    val intercom: String?,
    val comment: String?
)
