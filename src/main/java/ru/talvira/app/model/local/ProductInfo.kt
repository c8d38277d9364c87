/*
 * Holds one product's display and offer data: pickup, delivery and favorite pharmacy prices, stock
 * counts, texts, rating, ad and legal details. It implements ProductOffer, so the overridden
 * price, availability, delivery, pharmacy count and favorite pharmacy fields feed that interface's
 * derived properties. EMPTY gives a placeholder with zeros, empty strings, nulls, false flags and
 * PriceInfo.NotAvailable prices.
 */
package ru.talvira.app.model.local

import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiImageInfo
import ru.talvira.api.model.ApiProductLegalInfo

data class ProductInfo(
    val productId: Long,
    override val pickupPrice: PriceInfo,
    val category: ApiCategory?,
    override val deliveryPrice: PriceInfo,
    val avgPrice: Float?,
    val oldPrice: Float?,
    override val isAvailable: Boolean,
    override val delivery: Boolean,
    val pickup: Boolean,
    val quantity: Int,
    val quantityPickup: Int,
    val quantityDelivery: Int,
    override val pharmacyCount: Int,
    val title: String,
    val bareTitle: String,
    val description: String,
    val oldStyledDescription: String,
    val producer: String,
    val rating: Float?,
    val reviewsCount: Int,
    val byReceipt: Boolean,
    val isAds: Boolean,
    val adType: AdType?,
    val legalInfo: ApiProductLegalInfo?,
    override val favoritePharmacyPrice: PriceInfo,
    override val isInFavoritePharmacy: Boolean,
    val productImage: ApiImageInfo?,
) : ProductOffer {

    companion object {
        /**
         * Since pickupPrice equals PriceInfo.NotAvailable, effectivePrice falls through to
         * deliveryPrice, which is also NotAvailable, so this placeholder never yields a usable
         * price.
         */
        val EMPTY = ProductInfo(
            productId = 0,
            pickupPrice = PriceInfo.NotAvailable,
            category = null,
            deliveryPrice = PriceInfo.NotAvailable,
            avgPrice = null,
            oldPrice = null,
            isAvailable = false,
            delivery = false,
            pickup = false,
            quantity = 0,
            quantityPickup = 0,
            quantityDelivery = 0,
            pharmacyCount = 0,
            title = "",
            bareTitle = "",
            description = "",
            oldStyledDescription = "",
            producer = "",
            rating = null,
            reviewsCount = 0,
            byReceipt = false,
            isAds = false,
            adType = null,
            legalInfo = null,
            favoritePharmacyPrice = PriceInfo.NotAvailable,
            isInFavoritePharmacy = false,
            productImage = null
        )
    }
}
