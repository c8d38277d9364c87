package ru.talvira.app.screens.cart

import java.time.LocalDate

import ru.talvira.app.R

class DateDeliveryFilterOptionScreen : ADeliveryFilterOptionScreen<LocalDate>
    (R.string.s5) {

    /**
     * Clears only the dates; other fields of the filter are kept.
     */
    override fun onResetFilters() {
        filter = filter.copy(dates = emptySet())
    }

    override fun getSelectedOptions(): Set<LocalDate> =
        filter.dates

    override fun onOptionAdded(element: LocalDate) {
        // A date already selected collapses in the set, yet the filter is still stored.
        filter = filter.copy(dates = filter.dates.plus(element))
    }

    override fun onOptionRemoved(element: LocalDate) {
        filter = filter.copy(dates = filter.dates.minus(element))
    }

}
