/*
 * Holds one delivery option, exposing its date text and time window through DeliveryDatable.
 */
package ru.talvira.api.model

data class DeliveryType(
    val id: Long,
    val title: String,
    val price: Float,
    val deliveryDate: String,
    override val deliveryDateText: String,
    override val deliveryTimeFrom: String?,
    override val deliveryTimeTo: String?,
) : DeliveryDatable
