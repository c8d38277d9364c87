/*
 * Matches map pickup entries whose type is Pickup, for use as a filter predicate.
 */
package ru.cyrafen.talvira.screens.cart

@Suppress("PrivatePropertyName")
internal object PickupPredicate: (MapScreen.PickupPharm) -> Boolean {

    override operator fun invoke(pharm: MapScreen.PickupPharm) = pharm.type == MapScreen.PickupPharmType.Pickup
}
