/*
 * Holds a cart snapshot as maps keyed by product id plus a total count. Its lookups fall back to a
 * default for any product that is not in those maps.
 */
package unnamed

import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.ProductOffer as ProductPriceInfo

data class CartInfo(
    @JvmField val prices: Map<Long, *>,
    @JvmField val priceInfos: Map<Long, Any>,
    @JvmField val productInCartCount: Map<Long, Int>,
    @JvmField val inCart: Int,
    @JvmField val disabledReasons: Map<Long, *>
) {
    /**
     * When no price info exists for the product's id, falls back to the product itself, cast to
     * the offer type.
     */
    fun getPrice(product: ProductInfo): ProductPriceInfo =
        priceInfos.getOrDefault(product.productId, product) as ProductPriceInfo

    fun getProductInCartCount(defaultCount: Int, productId: Long): Int =
        productInCartCount.getOrDefault(productId, defaultCount)

    companion object {
        @JvmField
        val EMPTY = CartInfo(
            prices = emptyMap<Long, Any>(),
            priceInfos = emptyMap(),
            productInCartCount = emptyMap(),
            inCart = 0,
            disabledReasons = emptyMap<Long, Any>()
        )
    }
}
