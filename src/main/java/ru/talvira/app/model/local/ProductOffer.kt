/*
 * Declares an offer's prices and availability and derives the shown price and delivery-only state
 * from them.
 */
package ru.talvira.app.model.local

interface ProductOffer {
    val pickupPrice: PriceInfo
    val deliveryPrice: PriceInfo
    /**
     * Pickup price wins; delivery price is returned even when it too is NotAvailable.
     */
    val effectivePrice: PriceInfo
        get() =
            if (pickupPrice != PriceInfo.NotAvailable) pickupPrice
            else deliveryPrice
    val delivery: Boolean
    /**
     * True only when delivery is allowed, pickup has no price and delivery has one.
     */
    val isDeliveryOnly: Boolean
        get() =
            delivery && !pickupPrice.isAvailable() && deliveryPrice.isAvailable()
    val isAvailable: Boolean
    val hasAvailablePrice: Boolean
        get() = pickupPrice.isAvailable() || deliveryPrice.isAvailable()
    val pharmacyCount: Int
    val isInFavoritePharmacy: Boolean
    val favoritePharmacyPrice: PriceInfo
}
