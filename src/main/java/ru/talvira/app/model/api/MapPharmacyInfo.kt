/*
 * Pairs a pharmacy's map pin data with its prices, discount flags, favorite state and cart items,
 * and derives the pin's location from the attached pharmacy.
 */
package ru.talvira.app.model.api

import com.yandex.mapkit.geometry.Point

data class MapPharmacyInfo(
    val pharmacyId: Long,
    val price: Float,
    val minPrice: Float,
    val partnerId: Long?,
    val priceAlt: Float,
    val active: Boolean,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val extendedPickups: List<ApiMapExtendedPickupPrice>?,
    val pharmacy: ApiPharmacy?,
    val pinData: ApiMapPinData,
    val isPartial: Boolean,
    val isFavorite: Boolean,
    val cart: List<ApiMapCartItem>?,
) {
    /**
     * Throws NullPointerException when pharmacy is null, so callers needing a pharmacy need not
     * unwrap it themselves.
     */
    val requirePharmacy: ApiPharmacy get() = pharmacy ?: throw NullPointerException("Pharmacy required")
    /**
     * Recomputed on every read, and throws when pharmacy is null because it goes through
     * requirePharmacy.
     */
    val point: Point get() = point(requirePharmacy)
}
