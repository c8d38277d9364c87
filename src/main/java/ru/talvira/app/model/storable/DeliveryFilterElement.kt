/*
 * Builds the choices offered by a delivery filter. Each delivery option is expanded into one
 * record per time slot, holding its date, payment type, discount flag and whether the filter lets
 * it through. Those records are then grouped into sorted elements for each criterion. collectStats
 * drives this by calling collectOptions once per criterion, each time with a different filter
 * copy, so the three results are computed independently.
 */
package ru.talvira.app.model.storable

import android.content.Context
import java.time.LocalDate
import ru.talvira.app.utils.toDayText

/**
 * A selectable filter value of type T. In collectStats, id is the epoch day or the enum ordinal.
 * titleBuilder delays building the label until a Context is available.
 */
data class DeliveryFilterElement<
        T : Comparable<T>
        >(
    val id: Long,
    val option: T,
    val isDisabled: Boolean,
    val titleBuilder: Context.() -> CharSequence
) : Comparable<DeliveryFilterElement<T>> {

    /**
     * Ordering uses only option, so two elements with the same value compare as equal whatever
     * their id, flag or title.
     */
    override fun compareTo(other: DeliveryFilterElement<T>): Int = option.compareTo(other.option)

    /**
     * One record per time slot; enabled is the filter's result for that slot, not a user setting.
     */
    data class Option(
        val date: LocalDate,
        val paymentType: PaymentType,
        val hasDiscount: Boolean,
        val enabled: Boolean
    )

    data class Stats(
        val dates: List<DeliveryFilterElement<LocalDate>>,
        val paymentTypes: List<DeliveryFilterElement<PaymentType>>,
        val hasBonuses: Boolean
    )

    companion object {
        // Options with no time slots add nothing. A slot is enabled only when both the whole
        // option and that slot pass the filter, and the option-level check runs once per option.
        private fun collectOptions(
            filter: DeliveryFilter,
            options: List<DeliveryOption>
        ): List<Option> {
            return buildList {
                options.forEach { option ->
                    val enabled = filter.filter(option)
                    option.timeSlotsLocal.mapTo(this) { timeSlot ->
                        Option(
                            date = timeSlot.localDateTime.toLocalDate(),
                            paymentType = option.paymentType,
                            hasDiscount = option.option.hasDiscount,
                            enabled = enabled && filter.filter(timeSlot)
                        )
                    }
                }
            }
        }

        // now is used only by the date titles, which pass it to toDayText when the title is built.
        fun collectStats(
            now: LocalDate,
            filter: DeliveryFilter,
            options: List<DeliveryOption>
        ): Stats {
            // Each group is collected with its own criterion cleared, so its elements reflect the other criteria only
            val dates = collectOptions(
                filter = filter.copy(dates = setOf()),
                options = options
            )
                .groupBy({ it.date }, { it.enabled })
                .entries
                .sortedBy { it.key }
                .map { (option, enabled) ->
                    DeliveryFilterElement(
                        id = option.toEpochDay(),
                        option = option,
                        isDisabled = !enabled.contains(true),
                        titleBuilder = { option.toDayText(this, now) }
                    )
                }

            // A value stays enabled if at least one of its slots passed: enabled flags [false,
            // true] give isDisabled = false, while [false, false] give true. Sorting by key
            // follows enum declaration order, which matches id.
            val paymentTypes = collectOptions(
                filter = filter.copy(paymentTypes = setOf()), options = options
            )
                .groupBy({ it.paymentType }, { it.enabled })
                .entries
                .sortedBy { it.key }
                .map { (option, enabled) ->
                    DeliveryFilterElement(
                        id = option.ordinal.toLong(),
                        option = option,
                        isDisabled = !enabled.contains(true),
                        titleBuilder = { getString(option.textResId) }
                    )
                }

            // Only the number of groups matters here. hasBonuses is true exactly when slots with
            // and without a discount both occur (keys {false, true} give size 2), and the enabled
            // flags do not change it.
            val hasBonuses = collectOptions(
                filter = filter.copy(hasReferral = false), options = options
            )
                .groupBy({ it.hasDiscount }, { it.enabled })
                .entries
                .sortedBy { it.key }
                .map { (option, enabled) ->
                    DeliveryFilterElement(
                        id = if (option) 1L else 0L,
                        option = option,
                        isDisabled = !enabled.contains(true),
                        titleBuilder = { option.toString() }
                    )
                }
                .size > 1
            return Stats(
                dates = dates,
                paymentTypes = paymentTypes,
                hasBonuses = hasBonuses
            )
        }
    }
}
