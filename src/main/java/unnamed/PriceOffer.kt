/*
 * Data holder for ProductOffer that carries pickup and delivery prices, a pharmacy count and
 * favorite-pharmacy pricing; productId and pickup are its only fields outside that interface.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductOffer

data class PriceOffer(
    val productId: Long,
    override val isAvailable: Boolean,
    override val delivery: Boolean,
    override val pickupPrice: PriceInfo,
    override val deliveryPrice: PriceInfo,
    override val pharmacyCount: Int,
    val pickup: Boolean,
    override val isInFavoritePharmacy: Boolean,
    override val favoritePharmacyPrice: PriceInfo
) : ProductOffer {
    /**
     * Prints the label Price instead of the class name and lists every field.
     */
    override fun toString(): String =
        "Price(productId=$productId, isAvailable=$isAvailable, delivery=$delivery, pickupPrice=$pickupPrice, " +
            "deliveryPrice=$deliveryPrice, pharmacyCount=$pharmacyCount, pickup=$pickup, " +
            "isInFavoritePharmacy=$isInFavoritePharmacy, favoritePharmacyPrice=$favoritePharmacyPrice)"
}
