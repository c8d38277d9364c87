/*
 * Holds one marker's coordinates (lat, lon), prices, flags, pickup and cart lists, with pin values
 * nested in ApiMapPinData.
 */
package ru.talvira.app.model.api

/**
 * As a data class, equality and copy cover every field; partnerId, pickupText, extendedPickupIds,
 * extendedPickups and cart may be null.
 */
data class ApiMapPharmacyMarker(
    val id: String,
    val lat: Double,
    val lon: Double,
    val price: Float,
    val priceAlt: Float,
    val partnerId: Long?,
    val minPrice: Float,
    val active: Boolean,
    val pharmacyId: Long,
    val pinData: ApiMapPinData,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val pickupText: String?,
    val extendedPickupIds: List<Long>?,
    val extendedPickups: List<ApiMapExtendedPickupPriceSummary>?,
    val isPartial: Boolean,
    val isFavorite: Boolean,
    val cart: List<ApiMapCartItem>?
)
