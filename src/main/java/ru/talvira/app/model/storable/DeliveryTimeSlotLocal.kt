/*
 * Pairs an API time slot with its zone-adjusted time and price built by DeliveryOption.asOption.
 */
package ru.talvira.app.model.storable

import java.time.ZonedDateTime

import ru.talvira.api.model.ApiDeliveryTimeSlotOption
import ru.talvira.app.model.local.PriceInfo

data class DeliveryTimeSlotLocal(
    val slot: ApiDeliveryTimeSlotOption,
    val localDateTime: ZonedDateTime,
    val price: PriceInfo,
)
