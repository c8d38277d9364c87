package ru.talvira.api.model

/**
 * Equality and copy() cover all eleven fields. Only the two favorite-pharmacy prices are nullable,
 * so readers must handle null there.
 */
data class ApiProductPrice(
    val delivery: Boolean,
    val maxPrice: Float,
    val minPrice: Float,
    val minPriceDelivery: Float,
    val pharmacyCount: Int,
    val pickup: Boolean,
    val productId: Long,
    val isAvailable: Boolean,
    val isInFavoritePharmacy: Boolean,
    val favoritePharmacyMinPrice: Float?,
    val favoritePharmacyMaxPrice: Float?
)
