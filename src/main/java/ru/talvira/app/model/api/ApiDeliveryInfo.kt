/*
 * Holds a delivery address split into parts, with its delivery type, access details and comment.
 */
package ru.talvira.app.model.api

/**
 * Only deliveryType and the finer address parts may be null; city, street, number and flat are
 * always required.
 */
data class ApiDeliveryInfo(
    val address: String?,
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
