package ru.talvira.app.logic

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import ru.talvira.api.model.ApiUserCartResponse

/**
 * Tracking that belongs to no single screen. The last reported device configuration is kept in
 * LocalData, so an unchanged configuration is not reported again.
 */
class TrackingUseCase(userCart: () -> ApiUserCartResponse?) {

    /** AppMetrica's e-commerce events. */
    val ECommerce = ECommerceEvents(userCart)

    /** The e-commerce events; prices come from the stored cart. */
    class ECommerceEvents(private val userCart: () -> ApiUserCartResponse?) {

        /** [count] of the product went into the cart: an add-to-cart event at its price in the cart. */
        fun addToCart(productId: Long, count: Int) {
            val product = userCart()?.cart?.firstOrNull { it.product.productId == productId }?.product ?: return
            val price = ECommercePrice(ECommerceAmount(product.minPrice.toDouble(), "RUB"))
            val item = ECommerceCartItem(ECommerceProduct(productId.toString()).setName(product.title), price, count.toDouble())
            AppMetrica.reportECommerce(ECommerceEvent.addCartItemEvent(item))
        }
    }

    /** Pickup events (the map's proceed). */
    val pickupTracking = PickupEvents()

    class PickupEvents {
        /** The user goes on to reserve at [pharmacyId] ([networkId]: the extended pickup's network). */
        fun onProceedFromPin(partial: Boolean, pharmacyId: Long, networkId: Long?) {
            AppMetrica.reportEvent("Pickup proceed", mapOf("partial" to partial, "pharmacy_id" to pharmacyId, "network_id" to (networkId ?: 0L)))
        }
    }

    /** The screen and UI mode of the device, as reported to AppMetrica ("Device configuration"). */
    data class DeviceConfiguration(
        val densityDpi: Int,
        val screenSize: String,
        val screenIsLong: String,
        val screenRtl: String,
        val screenRound: String,
        val fontScale: Float,
        val screenHeightDp: Int,
        val screenWidthDp: Int,
        val dayNightMode: String,
        val uiTypeMode: String,
        val highContrastScheme: String,
    )
}
