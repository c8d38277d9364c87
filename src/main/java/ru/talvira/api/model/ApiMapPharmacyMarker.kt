/*
 * Immutable data for one pharmacy marker: coordinates, prices, pin data, distance, flags, and
 * nullable partner, pickup and cart details.
 */
package ru.talvira.api.model

/**
 * As a data class, equals and hashCode compare all nineteen properties.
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
    val distance: Int,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val pickupText: String?,
    val extendedPickupIds: List<Long>?,
    val extendedPickups: List<ApiMapExtendedPickupPriceSummary>?,
    val isPartial: Boolean,
    val isFavorite: Boolean,
    val cart: List<ApiMapCartItem>?
)
