/*
 * Holds a delivery filter of chosen dates, payment types and a referral-discount flag, where an
 * empty set or false means no restriction. collectStats builds the values actually present in a
 * list of options, which canBeFiltered uses to judge whether choosing is worthwhile. The filter
 * overloads test a time slot, one option or a whole list. mergeWith folds fresh partner data into
 * an existing option.
 */
package ru.talvira.app.model.storable

import androidx.annotation.Keep

import java.time.LocalDate
import java.time.ZoneId
import ru.talvira.api.model.ApiDeliveryPartnerOptions
import ru.talvira.app.model.storable.DeliveryOption.Companion.asOption

@Keep
data class DeliveryFilter(
    val dates: Set<LocalDate>,
    val paymentTypes: Set<PaymentType>,
    val hasReferral: Boolean
) {

    companion object {
        val DEFAULT = DeliveryFilter(emptySet(), emptySet(), false)

        /**
         * Each slot date is shifted to zoneId before taking its local date, so a slot at 23:30 UTC
         * counts as the next day in a UTC+3 zone.
         */
        fun collectStats(zoneId: ZoneId, options: List<DeliveryOption>): DeliveryFilter {
            val dates = hashSetOf<LocalDate>()
            val paymentTypes = hashSetOf<PaymentType>()
            var hasReferral = false
            var hasPlainDiscountItems = false
            for (opt in options) {
                dates.addAll(opt.option.timeSlots.map { it.deliveryDate.withZoneSameInstant(zoneId).toLocalDate() })
                paymentTypes.add(opt.paymentType)
                when (opt.option.hasDiscount) {
                    true -> hasReferral = true
                    false -> hasPlainDiscountItems = true
                }
            }
            // The referral filter only makes sense when both discounted and non-discounted options exist
            return DeliveryFilter(dates, paymentTypes, hasReferral && hasPlainDiscountItems)
        }

    }

    /**
     * Counts non-empty criteria; two dates plus the referral flag give 2.
     */
    val activeFilters: Int
        get() = listOf(dates.isNotEmpty(), paymentTypes.isNotEmpty(), hasReferral).count { it }

    /**
     * A single date or payment type would not narrow anything, so more than one is required.
     */
    val canBeFiltered: Boolean
        get() = dates.size > 1 || paymentTypes.size > 1 || hasReferral


    /**
     * Relies on data-class equality, so empty sets with false compare equal to DEFAULT.
     */
    fun isSet(): Boolean {
        return this != DEFAULT
    }

    fun filter(it: DeliveryTimeSlotLocal): Boolean {
        return dates.isEmpty() || it.localDateTime.toLocalDate() in this.dates
    }

    fun filter(it: DeliveryOption): Boolean {
        if (paymentTypes.isNotEmpty() && it.paymentType !in paymentTypes) return false
        if (hasReferral && !it.option.hasDiscount) return false
        // An option passes when any of its local slot dates is selected.
        if (dates.isNotEmpty() && it.localDateSlots.none { d -> d in dates }) return false
        return true
    }

    fun filter(data: List<DeliveryOption>): List<DeliveryOption> {
        return if (!isSet()) data else data.filter(::filter)
    }

}

/**
 * A null receiver just converts other. Otherwise slots are keyed by deliveryTypeId and other's
 * slots overwrite matching keys; old ids {1,2} merged with new {2,3} keep old 1 and take 2 and 3
 * from other, in order 1, 2, 3.
 */
fun DeliveryOption?.mergeWith(
    other: ApiDeliveryPartnerOptions,
    zoneId: ZoneId
): DeliveryOption = when (this) {
    null -> other.asOption(zoneId)
    else -> option.copy(
            timeSlots = option.timeSlots
                .associateBy { it.deliveryTypeId }
                .toMutableMap()
                .apply {
                    other.timeSlots.forEach { put(it.deliveryTypeId, it) }
                }
                .values
                .toList()).asOption(zoneId)
}
