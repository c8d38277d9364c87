/*
 * Builds a delivery filter from the available partner options and applies it to lists of them.
 * collectStats gathers every offered date and payment type, and filter keeps options whose payment
 * type and discount match and which have at least one time slot on a chosen date. An empty set
 * puts no limit on that criterion.
 */
package ru.talvira.app.model.api

import java.time.LocalDate

data class DeliveryFilter(
    val dates: Set<LocalDate>,
    val paymentTypes: Set<PaymentType>,
    val hasReferral: Boolean,
) {

    companion object {
        val DEFAULT = DeliveryFilter(emptySet(), emptySet(), false)

        fun collectStats(options: List<ApiDeliveryPartnerOptions>): DeliveryFilter {
            val dates = HashSet<LocalDate>()
            val paymentTypes = HashSet<PaymentType>()
            var hasDiscount = false
            var hasNotDiscount = false
            options.forEach {
                it.timeSlots.forEach { timeSlot ->
                    dates.add(timeSlot.getDeliveryLocalDate())
                }
                paymentTypes.add(it.getPaymentType())
                if (it.hasDiscount) {
                    hasDiscount = true
                } else {
                    hasNotDiscount = true
                }
            }
            // hasReferral is true only when discounted and non-discounted options are both
            // present. If all options are discounted, it stays false.
            return DeliveryFilter(dates, paymentTypes, hasDiscount && hasNotDiscount)
        }
    }

    fun filter(data: List<ApiDeliveryPartnerOptions>): List<ApiDeliveryPartnerOptions> {
        return if (isSet()) {
            // Options are kept whole when any of their slots match; their slot lists are not
            // trimmed.
            data.filter { filter(it) }.filter { it.timeSlots.any(::filter) }
        } else {
            data
        }
    }

    fun filter(it: ApiDeliveryPartnerOptions) =
        (paymentTypes.isEmpty() || paymentTypes.contains(it.getPaymentType())) &&
        (!hasReferral || it.hasDiscount)

    fun filter(it: ApiDeliveryTimeSlotOption) =
        dates.isEmpty() || dates.contains(it.getDeliveryLocalDate())

    /**
     * A date or payment choice can only narrow the list when more than one value exists.
     */
    val canBeFiltered: Boolean get() = dates.size > 1 || paymentTypes.size > 1 || hasReferral
    fun isSet() = this != DEFAULT
}
