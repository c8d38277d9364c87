package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiPharmacy

/** Replaces the pharmacy of pharmacy info items with a copy carrying the given favorite state. */
class PharmacyFavoriteTransform(
    private val pharmacy: ApiPharmacy, private val favorite: Boolean
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value is AnOrderDetailScreen.PharmacyInfoItem) {
            // Copies both item and pharmacy, so the pharmacy object passed in keeps its own
            // favorite state.
            return value.copy(
                pharmacy = pharmacy.copy(isFavorite = favorite)
            )
        }
        return value
    }
}
