/*
 * Date version of the filter-option screen. The offered dates live in the screen's argument store,
 * and the chosen dates are the dates set inside the shared delivery filter.
 */
package ru.talvira.app.screens.delivery

import java.time.LocalDate
import ru.talvira.app.model.storable.DeliveryFilterElement
import unnamed.ArgumentDelegate

class DateDeliveryFilterOptionScreen: ADeliveryFilterOptionScreen<LocalDate>(2131952502) {

    private var values by ArgumentDelegate(argumentStore, DateElementsToken())

    init {
        params("filter_category" to "Дата доставки")
    }

    override fun getSelectedOptions() = filter.dates

    override fun setOptions(values: List<DeliveryFilterElement<LocalDate>>) {
        this.values = values
    }

    override fun getOptions() = values

    override fun addOption(value: LocalDate) {
        // Using copy and then reassigning the filter, rather than mutating it, sends each change
        // through the filter delegate.
        filter.let { filter = it.copy(dates = it.dates + value) }
    }

    override fun removeOption(value: LocalDate) {
        filter.let { filter = it.copy(dates = it.dates - value) }
    }

    override fun clearOptions() {
        filter = filter.copy(dates = emptySet())
    }

}
