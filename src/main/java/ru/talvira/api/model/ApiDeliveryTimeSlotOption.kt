/*
 * Describes one delivery time slot tied to a pharmacy id, with date, optional time window and
 * price figures; the three overridden fields fulfil DeliveryDatable.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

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
