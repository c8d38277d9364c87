/*
 * Awaits the pharmacy network list and indexes it by id.
 */
package ru.cyrafen.talvira.screens.cart

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.model.PharmacyNetwork

internal suspend fun loadPharmacyNetworksById(): Map<Long, PharmacyNetwork> {
    // A null list gives an empty map; duplicate ids keep the last network.
    val res = (App.data.getPharmacyNetworks().await().orEmpty()).associateBy { it.id }
    return res
}
