/*
 * Builds a view-ready DeliveryOption from an ApiDeliveryPartnerOptions by converting each time
 * slot into the given zone and deriving summary fields once: payment type, price range, distinct
 * local dates and the earliest delivery moment. The result keeps the original API object, so
 * partnerId is read straight from it.
 */
package ru.talvira.app.model.storable

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

import ru.talvira.api.model.ApiDeliveryPartnerOptions
import ru.talvira.app.model.local.PriceInfo

data class DeliveryOption(
    val option: ApiDeliveryPartnerOptions,

    val timeSlotsLocal: List<DeliveryTimeSlotLocal>,
    val localDateSlots: Set<LocalDate>,
    val paymentType: PaymentType,

    val hasSingleVariant: Boolean,
    val priceTotal: PriceInfo,
    val allPricesTheSame: Boolean,

    val minDeliveryDate: ZonedDateTime
) {
    val partnerId: Long
        get() = option.partnerId


    companion object {
        fun ApiDeliveryPartnerOptions.asOption(zoneId: ZoneId): DeliveryOption {
            // At least one time slot is required, since minOf, maxOf and reduce below throw on an
            // empty list.
            val minimalPrice = timeSlots.minOf { it.priceTotal }
            val maximalPrice = timeSlots.maxOf { it.priceTotal }
            val hasInexact = timeSlots.any { it.isInexactPrice }
            // No payment types gives Courier, a single "online" type gives OnlineRequired, any
            // other single type gives Courier, and two or more give OnlinePossible.
            val paymentType = when {
                paymentTypes.isEmpty() -> PaymentType.Courier
                paymentTypes.size == 1 -> when (paymentTypes[0].alias) {
                    "online" -> PaymentType.OnlineRequired
                    else -> PaymentType.Courier
                }
                else -> PaymentType.OnlinePossible
            }
            return DeliveryOption(
                option = this,
                timeSlotsLocal = timeSlots.map { slot ->
                    DeliveryTimeSlotLocal(
                        slot = slot,
                        localDateTime = slot.deliveryDate.withZoneSameInstant(zoneId),
                        price = when {
                            slot.isInexactPrice -> PriceInfo.inexact(slot.priceTotal)
                            else -> PriceInfo.exact(slot.priceTotal)
                        },
                    )
                },
                localDateSlots = timeSlots.map {
                    // A set of local dates, so two slots on the same day in the zone count once.
                    it.deliveryDate.withZoneSameInstant(zoneId).toLocalDate()
                }.toSet(),
                paymentType = paymentType,

                hasSingleVariant = timeSlots.size == 1,
                priceTotal = when {
                    // One inexact slot makes the whole total inexact from the minimum; otherwise
                    // prices 300 and 500 become bounds 300 to 500.
                    hasInexact -> PriceInfo.inexact(minimalPrice)
                    else -> PriceInfo.fromBounds(minimalPrice, maximalPrice)
                },
                allPricesTheSame = minimalPrice == maximalPrice && !hasInexact,
                minDeliveryDate = timeSlots.map { it.deliveryDate }.reduce { a, b ->
                    when {
                        // Keeps the earlier of each pair, so the result is the earliest delivery
                        // date.
                        a > b -> b
                        else -> a
                    }
                },
            )
        }
    }
}
