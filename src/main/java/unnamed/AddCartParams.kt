/*
 * Carries a product, the amount of it already in the cart, and the amount to add.
 */
package unnamed

import ru.talvira.app.model.local.ProductInfo

data class AddCartParams(
    val product: ProductInfo,
    val inCartAmount: Int,
    val addAmount: Int,
)
