/*
 * Holds one bookable delivery time slot with its prices, and exposes its date text and optional
 * time bounds through DeliveryDatable.
 */
package ru.talvira.app.model.api

import java.time.ZonedDateTime

/**
 * deliveryDate is a typed ZonedDateTime, while deliveryDateText is kept as a separate string.
 */
data class ApiDeliveryTimeSlotOption(
    val deliveryTypeId: Long,
    val deliveryDate: ZonedDateTime,
    override val deliveryDateText: String,
    override val deliveryTimeFrom: String?,
    override val deliveryTimeTo: String?,
    val pharmacyId: Long,
    val price: Float,
    val deliveryPrice: Float,
    val priceTotal: Float,
    val isInexactPrice: Boolean
) : DeliveryDatable
