/*
 * Data holder for ProductImageState and PricedProductItem that holds a product with price,
 * favorite and subscription flags, button availability, a favorite-pharmacy count and an
 * average-price display flag.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo

data class SingleImageState(
    override val product: ProductInfo,
    override val productPrice: PriceInfo,
    override val isFavorite: Boolean,
    override val isSubscribed: Boolean,
    override val buttonState: Availability,
    override val favoritePharmaciesAmount: Int,
    override val showAvgPriceInContext: Boolean
) : ProductImageState, PricedProductItem {
    /**
     * Replaces the four given values and carries over product, favoritePharmaciesAmount and
     * showAvgPriceInContext; callers receive the result typed as CartItem.
     */
    override fun copy(productPrice: PriceInfo, isFavorite: Boolean, isSubscribed: Boolean, buttonState: Availability): CartItem {
        return SingleImageState(product, productPrice, isFavorite, isSubscribed, buttonState, favoritePharmaciesAmount, showAvgPriceInContext)
    }

    override fun toString(): String =
        "SingleImage(product=$product, productPrice=$productPrice, favorite=$isFavorite, subscribed=$isSubscribed, " +
            "buttonState=$buttonState, favoritePharmaciesAmount=$favoritePharmaciesAmount, " +
            "showAvgPriceInContext=$showAvgPriceInContext)"
}
