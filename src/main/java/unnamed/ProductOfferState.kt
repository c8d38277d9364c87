package unnamed

import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo

/**
 * A product row of the cart list: the product, how many are in the cart, whether it is a
 * favourite, and its price.
 */
interface ProductOfferState {
    val product: ProductInfo
    val inCartAmount: Int
    val isFavorite: Boolean
    val price: PriceInfo

    fun withFavorite(isFavorite: Boolean): ProductOfferState
}
