/*
 * Matches map pickup entries whose type is ExpressPickup, for use as a filter predicate.
 */
package ru.cyrafen.talvira.screens.cart

@Suppress("PrivatePropertyName")
internal object ExpressPickupPredicate: (MapScreen.PickupPharm) -> Boolean {

    override operator fun invoke(pharm: MapScreen.PickupPharm) = pharm.type == MapScreen.PickupPharmType.ExpressPickup
}
