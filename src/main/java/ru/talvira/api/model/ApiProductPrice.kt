/*
 * Carries one product's price range, pharmacy count and delivery or pickup flags as an immutable
 * value implementing ProductPrice.
 */
package ru.talvira.api.model

/**
 * Only the two favorite-pharmacy prices may be null.
 */
data class ApiProductPrice(
    override val delivery: Boolean,
    override val maxPrice: Float,
    override val minPrice: Float,
    override val minPriceDelivery: Float,
    override val pharmacyCount: Int,
    override val pickup: Boolean,
    override val productId: Long,
    override val isAvailable: Boolean,
    override val isInFavoritePharmacy: Boolean,
    override val favoritePharmacyMinPrice: Float?,
    override val favoritePharmacyMaxPrice: Float?
) : ProductPrice
