package ru.talvira.app.screens.cart

import kotlin.reflect.KMutableProperty0
import ru.talvira.api.model.ApiDeliveryTimeSlotOption

/**
 * Returns a bound reference to the screen's timeSlot, so callers can read, set or clear the
 * selection.
 */
private fun timeSlotProperty(
    screen: ADeliveryConfirmStep2Screen
) : KMutableProperty0<ApiDeliveryTimeSlotOption?> = screen::timeSlot
