package unnamed

import ru.talvira.app.model.local.ProductInfo

/**
 * The quick-order map's product row: the product, its count and whether the count may still go up
 * (below the cart maximum) or down (above one).
 */
data class MapCartItemState(
    val product: ProductInfo,
    val count: Int,
    val canIncrease: Boolean,
    val canDecrease: Boolean,
)
