package ru.talvira.app.screens.cart

import ru.talvira.api.model.ApiDeliveryTimeSlotOption

/**
 * Maps a time slot option to its deliveryTypeId, for use as a key.
 */
private object DeliveryTypeIdSelector : (ApiDeliveryTimeSlotOption) -> Long by {
    it.deliveryTypeId
}
