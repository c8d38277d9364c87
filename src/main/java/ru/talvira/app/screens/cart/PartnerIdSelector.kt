package ru.talvira.app.screens.cart

import ru.talvira.app.model.storable.DeliveryOption

/**
 * Maps a DeliveryOption to its partnerId, the key mergeLoadedOptions merges by.
 */
private object PartnerIdSelector : (DeliveryOption) -> Long by { it.partnerId }
