/*
 * Holds one delivery option: id, title, price and date.
 */
package ru.talvira.api.model

/**
 * Fulfils DeliveryDatable with the date text and nullable time bounds.
 */
data class ApiDeliveryType(
    val deliveryDate: String,
    override val deliveryDateText: String,
    override val deliveryTimeFrom: String?,
    override val deliveryTimeTo: String?,
    val id: Long,
    val price: Float,
    val title: String,
) : DeliveryDatable
