/*
 * Data holder for ProductOfferState that adds a total cart amount and checked and canAdd flags to
 * the shared product, cart, favorite and price fields.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo

data class AvailableOffer(
    override val product: ProductInfo,
    override val inCartAmount: Int,
    override val isFavorite: Boolean,
    override val price: PriceInfo,
    val totalInCartAmount: Int,
    val checked: Boolean,
    val canAdd: Boolean
) : ProductOfferState {
    /**
     * Changes only the favorite flag and keeps every other field.
     */
    override fun withFavorite(isFavorite: Boolean): ProductOfferState = copy(isFavorite = isFavorite)

    override fun toString(): String =
        "Available(product=$product, inCartAmount=$inCartAmount, favorite=$isFavorite, price=$price, " +
            "totalInCartAmount=$totalInCartAmount, checked=$checked, canAdd=$canAdd)"
}
