/*
 * Runs order, customer-validation, login-code and cart requests through Api inside async blocks,
 * sending the session token with most calls. When the server returns a result, each order-creation
 * method reports a purchase to Firebase Analytics. loadCart and destroyCart keep the cached cart
 * in step through setCart.
 */
package ru.cyrafen.talvira.model

import android.text.TextUtils
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.utils.async

class Repository(private val api: Api) {

    private var cart: CartInfo? = null

    companion object {
        // True if this timestamp (in milliseconds) is less than the given number of hours old
        fun Long.youngerThan(hrs: Int): Boolean = System.currentTimeMillis() - this < hrs * 3600000L
    }

    //region get data
    fun createOrder(pharmacyId: Long, cart: List<ShortCart>, cartId: String, orderAfterRegistration: Boolean) = async {
        api.createOrder(pharmacyId, cart, cartId, orderAfterRegistration, sessionToken)?.result?.apply {
            // The purchase is reported only when a result exists. Its value is the amount plus the
            // delivery price, with each null counted as 0.0; an amount of 500 and a delivery price
            // of 150 give 650.0.
            App.getFirebaseAnalytics().sendEcommercePurchase(orderId.toString(), (amount?.toDouble() ?: 0.0) + (deliveryInfo?.deliveryType?.price?.toDouble() ?: 0.0), deliveryInfo?.city)
        }
    }

    fun calculateOrder(pharmacyId: Long, cart: List<ShortCart>, pickupNetworkId: Long) = async {
        api.calculateOrder(pharmacyId, cart, pickupNetworkId, sessionToken)?.result
    }

    fun createOrderExt(pharmacyId: Long, cart: List<ShortCart>, cartId: String, orderAfterRegistration: Boolean, pickupNetworkId: Long) = async {
        api.createOrderExt(pharmacyId, cart, cartId, orderAfterRegistration, pickupNetworkId, sessionToken)?.result?.apply {
            App.getFirebaseAnalytics().sendEcommercePurchase(orderId.toString(), (amount?.toDouble() ?: 0.0) + (deliveryInfo?.deliveryType?.price?.toDouble() ?: 0.0), deliveryInfo?.city)
        }
    }

    fun createOrderDelivery(providerId: Long, cart: List<ShortCart>, cartId: String, orderAfterRegistration: Boolean, address: DeliveryAddress) = async {
        api.createOrderDelivery(providerId, cart, cartId, orderAfterRegistration, address, sessionToken)?.result?.apply {
            App.getFirebaseAnalytics().sendEcommercePurchase(orderId.toString(), (amount?.toDouble() ?: 0.0) + (deliveryInfo?.deliveryType?.price?.toDouble() ?: 0.0), deliveryInfo?.city)
        }
    }

    fun validateDataSmart(phone: String, email: String, name: String) = async {
        // An empty email selects the endpoint that takes no email.
        if(TextUtils.isEmpty(email))
            api.validateData(phone, name)?.result
        else
            api.validateDataWithEmail(phone, email, name)?.result
    }

    fun getCode(phone: String, mustExist: Boolean, isReal: Boolean) = async {
        api.getCode(phone, mustExist, isReal)?.result
    }

    fun loadCart(cityId: Long = selectedCityId) = async {
        // A blank cartId looks the cart up by city alone. A null lookup by cartId is retried by
        // city, so the result, even if null, is cached and returned.
        val info = when {
            cartId.isBlank() -> api.getCart(cityId, sessionToken)?.result
            else -> api.getCart(cartId, cityId, sessionToken)?.result
        } ?: api.getCart(cityId, sessionToken)?.result
        setCart(info)
        info
    }

    fun destroyCart() = async {
        // The cached cart is cleared whatever the server returns.
        api.destroyCart(sessionToken, cartId)?.result
        setCart(null)
        Unit
    }

    //endregion

}
