package unnamed

import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiCartAnalogProduct
import ru.talvira.app.model.local.ProductInfo

/**
 * An analog a pharmacy offers in place of a cart product: [target] holds the cart's product,
 * [analog] the product offered instead.
 */
class AnalogOffer(@JvmField val target: Target, @JvmField val analog: ApiCartAnalogProduct) {
    class Target(@JvmField val product: ProductInfo)
}

object AnalogOffers {
    /**
     * No offer when the item has no analog or the cart no longer holds the target product.
     */
    @JvmStatic
    fun create(item: ApiCartAnalogItem, product: ProductInfo?): AnalogOffer? {
        val analog = item.analog ?: return null
        if (product == null) return null
        return AnalogOffer(AnalogOffer.Target(product), analog)
    }
}
