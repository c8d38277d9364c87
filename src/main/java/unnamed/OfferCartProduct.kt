/*
 * Holds one offer cart line: product, count, price, availability flag, optional warning with hint,
 * and optional analog offer.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.Text

data class OfferCartProduct(
    val product: ProductInfo,
    val count: Int,
    val price: PriceInfo,
    val allAvailable: Boolean,
    val warning: Text?,
    val warningHint: Text?,
    val analog: AnalogOffer?,
)
