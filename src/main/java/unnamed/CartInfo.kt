package unnamed

import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.ProductPriceInfo

data class CartInfo(
    @JvmField val prices: Map<Long, *>,
    @JvmField val priceInfos: Map<Long, Any>,
    @JvmField val productInCartCount: Map<Long, Int>,
    @JvmField val inCart: Int,
    @JvmField val disabledReasons: Map<Long, *>
) {
    fun getPrice(product: ProductInfo): ProductPriceInfo =
        priceInfos.getOrDefault(product.productId, product) as ProductPriceInfo

    fun getProductInCartCount(defaultCount: Int, productId: Long): Int =
        productInCartCount.getOrDefault(productId, defaultCount)

    companion object {
        @JvmField
        val EMPTY = CartInfo(
            prices = EmptyMapHolder.INSTANCE,
            priceInfos = EmptyMapHolder.INSTANCE,
            productInCartCount = EmptyMapHolder.INSTANCE,
            inCart = 0,
            disabledReasons = EmptyMapHolder.INSTANCE
        )
    }
}
