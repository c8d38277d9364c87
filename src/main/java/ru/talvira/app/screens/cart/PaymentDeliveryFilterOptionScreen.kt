/*
 * Edits the payment-type part of the delivery filter for the generic option screen; each change
 * assigns a new filter copy, and the other filter fields are left as they were.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.R
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.PaymentType

class PaymentDeliveryFilterOptionScreen : ADeliveryFilterOptionScreen<PaymentType>(R.string.w5) {
    override fun onResetFilters() {
        filter = filter.copy(paymentTypes = emptySet())
    }

    override fun getSelectedOptions(): Set<PaymentType> = filter.paymentTypes

    override fun onOptionAdded(element: PaymentType) {
        // Adding a type that is already selected leaves the set unchanged.
        filter = filter.copy(paymentTypes = filter.paymentTypes + element)
    }

    override fun onOptionRemoved(element: PaymentType) {
        filter = filter.copy(paymentTypes = filter.paymentTypes - element)
    }
}
