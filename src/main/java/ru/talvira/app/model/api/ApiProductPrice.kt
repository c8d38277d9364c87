/*
 * Holds one product's price summary across pharmacies: price range, pharmacy count, delivery and
 * pickup flags, availability and favorite-pharmacy prices. It implements ProductPrice and uses
 * data-class equality.
 */
package ru.talvira.app.model.api

data class ApiProductPrice(
    override val delivery: Boolean,
    override val maxPrice: Float,
    override val minPrice: Float,
    override val pharmacyCount: Int,
    override val pickup: Boolean,
    override val productId: Long,
    override val isAvailable: Boolean,
    override val isInFavoritePharmacy: Boolean,
    override val favoritePharmacyMinPrice: Float?,
    override val favoritePharmacyMaxPrice: Float?,
) : ProductPrice
