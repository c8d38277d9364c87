package ru.talvira.app.screens.cart

import kotlin.reflect.KMutableProperty0
import ru.talvira.app.model.storable.DeliveryOption

/**
 * Returns a bound reference to the screen's loadedOptions, so callers can read or replace the
 * whole list.
 */
private fun loadedOptionsProperty(
    screen: ADeliveryConfirmStep2Screen
) : KMutableProperty0<List<DeliveryOption>> = screen::loadedOptions
