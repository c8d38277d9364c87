/*
 * Holds a read-only snapshot of cart state keyed by product id: prices, per-product counts, an
 * inCart total and reasons a product is disabled, with lookups that fall back to defaults.
 */
package ru.talvira.app.model.local

import ru.talvira.api.model.ProductPrice
import ru.talvira.api.model.ProductSummary

data class CartInfo(
    val prices: Map<Long, Any>,
    val productInCartCount: Map<Long, Int>,
    val inCart: Int,
    val disabledReasons: Map<Long, String>,
) {
    companion object {
        /**
         * Shared instance with empty maps and zero in cart.
         */
        val EMPTY = CartInfo(mapOf(), mapOf(), 0, mapOf())
    }

    // Falls back to the product itself when the cart has no price for it
    fun priceFor(product: ProductSummary): ProductPrice {
        // The stored value or the product itself is cast to ProductPrice, so a value of another
        // type throws ClassCastException.
        return prices.getOrDefault(product.productId, product) as ProductPrice
    }

    fun disabledReasonFor(productId: Long): String? {
        return disabledReasons[productId]
    }

    fun countOf(productId: Long, defaultAmount: Int = 0): Int {
        // An absent id returns defaultAmount, so countOf(5) with no entry gives 0.
        return productInCartCount.getOrDefault(productId, defaultAmount)
    }

    fun countOfProduct(product: ProductSummary, defaultAmount: Int = 0): Int {
        return countOf(product.productId, defaultAmount)
    }
}
