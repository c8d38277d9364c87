package unnamed

import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.screens.product_list.ProductCartButtonState

/**
 * A similar product in the product screen's grid, with its favourite mark and cart button.
 */
data class ProductGridItem(
    val product: ProductInfo,
    val isFavorite: Boolean,
    val buttonState: ProductCartButtonState,
)
