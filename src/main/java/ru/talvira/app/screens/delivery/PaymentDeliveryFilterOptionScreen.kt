/*
 * Adapts ADeliveryFilterOptionScreen to payment types. It takes its option list from arguments and
 * reads and writes filter.paymentTypes.
 */
package ru.talvira.app.screens.delivery

import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.model.storable.PaymentType
import unnamed.ArgumentDelegate
import com.google.gson.reflect.TypeToken

class PaymentDeliveryFilterOptionScreen : ADeliveryFilterOptionScreen<PaymentType>(2131952506) {

    private var values: List<DeliveryFilterElement<PaymentType>> by ArgumentDelegate(
        argumentsStore,
        object : TypeToken<List<DeliveryFilterElement<PaymentType>>>() {},
    )

    /**
     * Set at construction, before the base class can read it.
     */
    init {
        params = "filter_category" to "Метод оплаты"
    }

    override fun getOptions(): List<DeliveryFilterElement<PaymentType>> = values

    override fun setOptions(value: List<DeliveryFilterElement<PaymentType>>) { values = value }

    override fun getSelectedOptions(): Set<PaymentType> = filter.paymentTypes

    /**
     * Each change replaces filter with a copy holding a new set. Adding a present type or removing
     * an absent one leaves the set unchanged.
     */
    override fun addOption(option: PaymentType) {
        filter = filter.let {
            it.copy(paymentTypes = it.paymentTypes.plus(option))
        }
    }

    override fun removeOption(option: PaymentType) {
        filter = filter.let {
            it.copy(paymentTypes = it.paymentTypes.minus(option))
        }
    }

    override fun clearOptions() {
        filter = filter.let {
            it.copy(paymentTypes = emptySet())
        }
    }
}
