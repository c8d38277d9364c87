package ru.talvira.app.screens.cart

import ru.talvira.app.storage.LocalData
import kotlin.reflect.KMutableProperty0
import ru.talvira.app.model.storable.DeliveryFilter

/**
 * Returns a bound reference to LocalData.deliveryFilters, so callers can read and assign the
 * stored filter.
 */
private fun deliveryFilterProxy(localData: LocalData): KMutableProperty0<DeliveryFilter> =
    localData::deliveryFilters
