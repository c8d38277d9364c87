package unnamed

import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.screens.product_list.ProductCartButtonState

/**
 * The product screen's cart button: the shown product and its button state.
 */
data class ProductDetailsButtonContent(
    val product: ProductInfo,
    val buttonState: ProductCartButtonState,
)
