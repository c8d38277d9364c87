/*
 * Turns a cluster's map items into pin marker options paired with pharmacy info, leaving out the
 * currently selected pharmacy. Every item's pharmacy id goes into singlePharmIds before filtering,
 * so the selected one is recorded there too.
 */
package ru.cyrafen.talvira.screens.cart

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import ru.cyrafen.talvira.model.MapRenderData
import ru.cyrafen.talvira.model.PharmacyInfo
import ru.cyrafen.talvira.model.PickUp

internal suspend fun MapScreen.loadedPharmPins(
    currentlySelectedPharm: PharmacyInfo?,
    cluster: MapRenderData,
): Map<MarkerOptions, PharmacyInfo>? {
    val selectedPharmId = currentlySelectedPharm?.pharmacy?.id
    // Cleared first so ids from an earlier cluster don't remain.
    singlePharmIds.clear()
    // A null items list returns null, not an empty map.
    return cluster.map.items
        ?.onEach { singlePharmIds += it.pharmacyId }
        ?.filter { it.pharmacyId != selectedPharmId }
        ?.map {
            // Ids missing from extendedPickups are dropped; null ids give null pickups.
            val pickups = (it.extendedPickupIds?.mapNotNull { id ->
                cluster.extendedPickups[id]
            })
            // Throws if the cluster has no pharmacy for this item.
            val pharmacy = cluster.pharmacies[it.pharmacyId]!!
            val pharmInfo = PharmacyInfo(
                price = it.price,
                minPrice = it.minPrice,
                active = it.active,
                extendedPickup = pickups,
                pharmacy = pharmacy
            )

            // Each icon is awaited in turn, so pins are built one after another.
            val icon = buildPharmPin(false, pharmInfo).await()
            val opt = MarkerOptions()
                .position(LatLng(it.lat, it.lon))
                .zIndex(10f)
                .icon(icon)

            opt to pharmInfo
        }?.toMap()
}
