/*
 * Holds what one product card shows: id, title, optional image, price, and flags for favourite,
 * advertising and favourite-pharmacy presence; toString labels it Product.
 */
package unnamed

import ru.talvira.api.model.ApiImageInfo
import ru.talvira.app.model.local.PriceInfo

data class ProductCardData(
    val productId: Long,
    val title: String,
    val image: ApiImageInfo?,
    val price: PriceInfo,
    val favorite: Boolean,
    val isAds: Boolean,
    val isInFavoritePharmacy: Boolean
) {
    override fun toString(): String =
        "Product(productId=$productId, title=$title, image=$image, price=$price, favorite=$favorite, " +
            "isAds=$isAds, isInFavoritePharmacy=$isInFavoritePharmacy)"
}
