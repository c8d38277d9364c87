/*
 * Immutable state for one product row: product info, its offer, favorite and subscription flags,
 * button availability, whether to show the average price, and optional pharmacy count text.
 * favorite and buttonState fulfil ProductItemStateContract, and toString labels instances Product.
 */
package unnamed

import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.ProductOffer
import ru.talvira.app.model.local.Text

data class ProductItemState(
    val product: ProductInfo,
    val productPrice: ProductOffer,
    override val favorite: Boolean,
    val subscribed: Boolean,
    override val buttonState: Availability,
    val showAvgPriceInContext: Boolean,
    val pharmacyCountText: Text?
) : ProductItemStateContract {
    override fun toString(): String =
        "Product(product=$product, productPrice=$productPrice, favorite=$favorite, subscribed=$subscribed, " +
            "buttonState=$buttonState, showAvgPriceInContext=$showAvgPriceInContext, " +
            "pharmacyCountText=$pharmacyCountText)"
}
