package unnamed

/** The map's "favourite pharmacies only" chip. */
data class FavoritesFilter(val selected: Boolean)
