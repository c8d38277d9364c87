/*
 * Holds one pharmacy's map entry: its prices, status flags, pin data, optional pharmacy record and
 * cart lines. toPoint turns the pharmacy into a map Point and needs the pharmacy to be present.
 */
package ru.talvira.app.model.local

import com.yandex.mapkit.geometry.Point
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiMapExtendedPickupPrice
import ru.talvira.api.model.ApiMapPinData
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.api.pharmacyPoint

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
     * Throws NullPointerException when pharmacy is null, so toPoint fails the same way.
     */
    fun requirePharmacy(): ApiPharmacy = pharmacy ?: throw NullPointerException("Pharmacy required")

    fun toPoint(): Point = requirePharmacy().pharmacyPoint
}
