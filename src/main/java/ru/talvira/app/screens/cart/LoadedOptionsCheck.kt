package ru.talvira.app.screens.cart

import kotlin.reflect.KMutableProperty0
import ru.talvira.app.model.storable.DeliveryOption

/**
 * Takes a reference to the loaded options list and does nothing with it.
 */
private object LoadedOptionsCheck : (
    KMutableProperty0<List<DeliveryOption>>
) -> Unit by { }
