package ru.talvira.app.screens.cart

import ru.talvira.app.model.storable.DeliveryOption

/**
 * Predicate over any value, true only for DeliveryOption instances; null gives false.
 */
private object IsDeliveryOption : (Any?) -> Boolean by { it is DeliveryOption }
