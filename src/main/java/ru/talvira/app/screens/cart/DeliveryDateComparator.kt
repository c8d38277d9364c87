/*
 * Orders time slot options by delivery date, earliest first, using compareValues.
 */
package ru.talvira.app.screens.cart

import ru.talvira.api.model.ApiDeliveryTimeSlotOption

private class DeliveryDateComparator : Comparator<ApiDeliveryTimeSlotOption> {
    override fun compare(
        a: ApiDeliveryTimeSlotOption, b: ApiDeliveryTimeSlotOption
    ) = compareValues(a.deliveryDate, b.deliveryDate)
}
