package ru.talvira.app.api

import ru.talvira.api.model.DeliveryDatable

/**
 * True when the delivery has a date but no time window.
 */
fun DeliveryDatable.isDeliveryTimeUnspecified(): Boolean =
    deliveryTimeFrom.isNullOrBlank() || deliveryTimeTo.isNullOrBlank()
