package unnamed

/** Which pickup orders a favourite pharmacy is set for (AppScreen.toggleFavoritePharmacy). */
enum class PickupGroup {
    AnyPickup, OnlyExpressPickup
}
