/*
 * A product's price summary across pharmacies: its price range, availability, delivery and pickup
 * flags, and nullable favorite-pharmacy prices.
 */
package ru.talvira.api.model

interface ProductPrice {
    val productId: Long
    val isAvailable: Boolean
    val minPrice: Float
    val maxPrice: Float
    val minPriceDelivery: Float
    val pharmacyCount: Int
    val delivery: Boolean
    val pickup: Boolean
    val isInFavoritePharmacy: Boolean

    val favoritePharmacyMinPrice: Float?

    val favoritePharmacyMaxPrice: Float?
}
