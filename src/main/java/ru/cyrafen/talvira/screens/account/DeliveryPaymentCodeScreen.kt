/*
 * Payment code screen for delivery orders. with fills the phone, name, email, cart, provider id
 * and address before the screen is used. The address is saved as JSON next to the parent's state.
 * After the code is confirmed, the delivery order is created with the app's current cart id.
 */
package ru.cyrafen.talvira.screens.account

import android.os.Bundle
import com.google.gson.Gson
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.model.DeliveryAddress
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.model.ShortCart

internal class DeliveryPaymentCodeScreen:APaymentCodeScreen() {
    /**
     * Must be set by with or restoreState before saveState or createOrder runs, or reading it
     * throws.
     */
    protected lateinit var address: DeliveryAddress

    fun with(phone: String, name:String,mail:String, cart:List<ShortCart>, providerId:Long, address: DeliveryAddress): ACodeScreen {
        this.phone = phone
        this.username = name
        this.email = mail
        this.address = address
        this.cart = cart
        // The provider id is stored in the parent's pickupNetworkId field, which is both saved and
        // sent with the order.
        this.pickupNetworkId = providerId
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        bundle.getString("Address")?.let { address = Gson().fromJson(it,DeliveryAddress::class.java) }
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        val gson = Gson()
        bundle.putString("Address", gson.toJson(address))
        return bundle
    }

    override suspend fun createOrder(): Order? {
        // Awaits the request; a null order makes the parent return to the cart.
        return App.data.createOrderDelivery(pickupNetworkId, cart, App.data.cartId,false, address).await()
    }
}
