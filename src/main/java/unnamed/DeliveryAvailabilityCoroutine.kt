/*
 * Fetches the pharmacy count for the owner's request cart and delivery key using the session's
 * current token, maps it to a price state and publishes that state to priceState.
 */
package unnamed

import ru.talvira.api.model.ApiPharmacyCount
import ru.talvira.app.model.local.PriceInfo

suspend fun loadDeliveryPrice(owner:DeliveryPriceViewModel):Unit {
        val api = ServiceLocator.api()
        val requestCart = owner.params.requestCart
        val deliveryKey = owner.deliveryKey
        val session = api.session
        val token = session.current()
        val count: ApiPharmacyCount? = api.getPharmacyCount(requestCart, deliveryKey, token)
        // A null response gives DeliveryPriceMissing and unavailable delivery gives
        // DeliveryUnavailable; only an available delivery builds PriceInfo from its bounds.
        val state = if (count == null) { DeliveryPriceMissing } else { if (!count.isDeliveryAvailable) { DeliveryUnavailable } else { val priceMin = count.priceMin
                    val priceMax = count.priceMax
                    val info = PriceInfo.fromBounds(priceMin, priceMax)
                    DeliveryPriceContent(info) } }
        owner.priceState.update(state)}
