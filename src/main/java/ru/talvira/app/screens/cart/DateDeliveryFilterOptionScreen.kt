package ru.talvira.app.screens.cart

import java.time.LocalDate

import ru.talvira.app.R

class DateDeliveryFilterOptionScreen : ADeliveryFilterOptionScreen<LocalDate>
    (R.string.s5) {

    /**
     * Clears only the dates; other fields of the filter are kept.
     */
    override fun onResetFilters(): Unit =
        setFilter(currentFilter.copy(dates = emptySet()))

    override fun getSelectedOptions(): Set<LocalDate> =
        currentFilter.dates

    override fun addItem(element: LocalDate) {
        val filter = currentFilter
        // A date already selected collapses in the set, yet setFilter still runs.
        setFilter(filter.copy(dates = filter.dates.plus(element)))
    }

    override fun removeItem(element: LocalDate) {
        val filter = currentFilter
        setFilter(filter.copy(dates = filter.dates.minus(element)))
    }

}
