/*
 * Callbacks a product row or card invokes to open a product or change its cart quantity; increase
 * and decrease get the current in-cart amount besides the step, and the context variants also
 * receive the cart context.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ProductInfo

interface ProductProcessor {
        fun showProduct(info: ProductInfo)
        fun showProductInfo(info: ProductInfo)
        fun addToCart(product: ProductInfo, amount: Int)
        fun increaseInCart(inCartAmount: Int, product: ProductInfo, amount: Int)
        fun decreaseInCart(inCartAmount: Int, product: ProductInfo, amount: Int)
        fun addToCartInContext(contextMode: CartContextState, product: ProductInfo, amount: Int)
        fun updateCartInContext(
            contextMode: CartContextState,
            product: ProductInfo,
            inCartAmount: Int
        )
    }
