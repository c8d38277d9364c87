/*
 * Request-side cart context: an optional pharmacy filter, a favorites flag and a geo object id.
 * The companion holds ready-made contexts for no filter, favorites only, or one pharmacy.
 */
package ru.talvira.app.model.api

data class ApiCartContext(
    val pharmacies: ApiCartContextPharmacies? = null,
    val useFavorites: Boolean? = null,
    val geoObjectId: Long? = null,
) {
    companion object {
        val NO_CONTEXT = ApiCartContext(
            pharmacies = ApiCartContextPharmacies.NO_CONTEXT,
            useFavorites = false,
        )
        val FAVORITES_CONTEXT = ApiCartContext(
            pharmacies = ApiCartContextPharmacies.NO_CONTEXT,
            useFavorites = true,
        )

        /**
         * Favorites stay off here, so the single id narrows the cart through the pharmacy set
         * instead.
         */
        fun singleFavoriteContext(id: Long, pickupOnly: Boolean) = ApiCartContext(
            pharmacies = ApiCartContextPharmacies(
                pharmacyIds = setOf(id),
                pickupOnly = pickupOnly,
            ),
            useFavorites = false,
        )
    }
}
