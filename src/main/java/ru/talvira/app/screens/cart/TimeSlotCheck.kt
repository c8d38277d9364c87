package ru.talvira.app.screens.cart

import kotlin.reflect.KMutableProperty0
import ru.talvira.api.model.ApiDeliveryTimeSlotOption

/**
 * Takes a reference to the screen's nullable time slot and does nothing with it.
 */
private object TimeSlotCheck : (KMutableProperty0<ApiDeliveryTimeSlotOption?>) -> Unit by { }
