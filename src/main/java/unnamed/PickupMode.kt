package unnamed

/**
 * Where the map looks for pharmacies: the whole region, one favourite pharmacy, all favourite
 * pharmacies, or the city. The ordinals are read by AMapScreen.restoreState (2 favourites, 3 city).
 */
enum class PickupMode {
    Region,
    SingleFavorite,
    AllFavorites,
    City,
}
