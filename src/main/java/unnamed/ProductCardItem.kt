package unnamed

import ru.talvira.app.model.local.ProductInfo

/**
 * A product card in a horizontal block; [selected] is the favourite mark.
 */
data class ProductCardItem(
    val imageUrl: String?,
    val product: ProductInfo,
    val selected: Boolean,
) : ProductBlockItem
