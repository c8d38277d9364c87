/*
 * Builds delivery filter choices: collectStats turns each partner's time slots into Option records
 * through collectOptions, then for dates, payment types and discount groups them by value, sorts
 * them and wraps each group as a DeliveryFilterElement. Each dimension is evaluated with its own
 * selection cleared, so picking one date still lists the other dates. A group is disabled only
 * when none of its slots passes the rest of the filter.
 */
package ru.talvira.app.model.api

import android.content.Context
import java.time.LocalDate
import kh.asDateDescriptionString

data class DeliveryFilterElement<T : Comparable<T>>(
    val id: Long,
    val option: T,
    val isDisabled: Boolean,
    val titleBuilder: (Context) -> CharSequence
) : Comparable<DeliveryFilterElement<T>> {

    /**
     * One time slot joined with its partner's payment type and discount; enabled is true only when
     * both the partner and the slot pass the filter.
     */
    private data class Option(
        val date: LocalDate,
        val paymentType: PaymentType,
        val hasDiscount: Boolean,
        val enabled: Boolean
    )

    /**
     * Orders by option alone, so elements with equal options compare as 0 even when their ids or
     * titles differ, unlike data-class equality.
     */
    override fun compareTo(other: DeliveryFilterElement<T>): Int {
        return option.compareTo(other.option)
    }

    data class Stats(
        val dates: List<DeliveryFilterElement<LocalDate>>,
        val paymentTypes: List<DeliveryFilterElement<PaymentType>>,
        val hasBonuses: Boolean
    )

    companion object {

        fun collectStats(
            filter: DeliveryFilter,
            options: List<ApiDeliveryPartnerOptions>
        ): Stats {
            // Dates
            val datesFilter = filter.copy(dates = emptySet())
            // With dates cleared, a slot's own date does not decide whether it is enabled; e.g.
            // with D1 selected, slots on D2 can still be enabled, so D2 stays selectable.
            val dates = collectOptions<LocalDate>(datesFilter, options)
                .groupBy { it.date }
                .toSortedMap()
                .mapTo(mutableListOf()) { entry ->
                    DeliveryFilterElement(
                        entry.key.toEpochDay(),
                        entry.key,
                        entry.value.all { !it.enabled }
                    ) {
                        entry.key.asDateDescriptionString(it)
                    }
                }

            // Payment Types
            val paymentTypesFilter = filter.copy(paymentTypes = emptySet())
            // Ids are enum ordinals, so reordering PaymentType constants changes them.
            val paymentTypes = collectOptions<PaymentType>(paymentTypesFilter, options)
                .groupBy { it.paymentType }
                .toSortedMap()
                .mapTo(mutableListOf()) { entry ->
                    DeliveryFilterElement(
                        entry.key.ordinal.toLong(),
                        entry.key,
                        entry.value.all { !it.enabled }
                    ) {
                        it.getString(entry.key.textResId)
                    }
                }

            // Bonuses (discount)
            val bonusesFilter = filter.copy(hasReferral = false)
            val bonuses = collectOptions<Boolean>(bonusesFilter, options)
                .groupBy { it.hasDiscount }
                .toSortedMap()
                .mapTo(mutableListOf()) { entry ->
                    DeliveryFilterElement(
                        if (entry.key) 1L else 0L,
                        entry.key,
                        entry.value.all { !it.enabled }
                    ) {
                        entry.key.toString()
                    }
                }

            // hasBonuses is true only when both discounted and undiscounted slots exist, since a
            // Boolean key yields at most two groups; disabled state is not considered.
            return Stats(
                dates = dates,
                paymentTypes = paymentTypes,
                hasBonuses = bonuses.size > 1
            )
        }

        private fun <T : Comparable<T>> collectOptions(
            filter: DeliveryFilter,
            cityDelivery: List<ApiDeliveryPartnerOptions>
        ) =
            cityDelivery.flatMap { partnerOptions ->
                val partnerOptionsMatched = filter.filter(partnerOptions)
                // A partner with no time slots adds no Option, so its payment type never appears.
                partnerOptions.timeSlots.map {
                    Option(
                        it.deliveryLocalDate,
                        partnerOptions.paymentType,
                        partnerOptions.hasDiscount,
                        partnerOptionsMatched && filter.filter(it)
                    )
                }
            }
    }

}
