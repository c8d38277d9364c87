package unnamed

import ru.talvira.api.model.ApiProductRegionPrice
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ProductInfo

/**
 * A product without any price here: the subscription switch ([checked] = subscribed, [note] = the
 * e-mail that gets the notice), the strict analogs' minimum price and the prices in other regions.
 */
data class UnavailableCartInfo(
    val contextState: CartContextState,
    val product: ProductInfo,
    val strictAnalogsMinPrice: Float?,
    val checked: Boolean,
    val note: String?,
    val items: List<ApiProductRegionPrice>,
) : CartState
