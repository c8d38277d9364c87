/*
 * Content item wrapping a delivery price, printed as Content(deliveryPrice=...).
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo

data class DeliveryPriceContent(
    val deliveryPrice: PriceInfo,
) : ContentItem {
    override fun toString(): String = "Content(deliveryPrice=$deliveryPrice)"
}
