/*
 * Collects order details for a code-confirmation step: with() fills the inherited contact, cart
 * and network fields plus selectedPharmId, and createOrder() passes them to App.data. That id is
 * kept across state save and restore under "PharmId", alongside the base class's bundle.
 */
package ru.cyrafen.talvira.screens.account

import android.os.Bundle
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.model.ShortCart

class PaymentCodeScreen : APaymentCodeScreen() {
    protected var selectedPharmId: Long = 0

    fun with(phone: String, name: String, mail: String, selectedPharmId: Long, cart: List<ShortCart>, pickupNetworkId: Long = 0) : ACodeScreen {
        this.phone = phone
        this.username = name
        this.email = mail
        this.selectedPharmId = selectedPharmId
        this.cart = cart
        this.pickupNetworkId = pickupNetworkId
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // An absent key reads as 0.
        selectedPharmId = bundle.getLong("PharmId", 0L)
    }

    override fun saveState(): Bundle {
        val b = super.saveState()
        b.putLong("PharmId", selectedPharmId)

        return b
    }

    override suspend fun createOrder(): Order? {
        // A network id of 0 (the default in with()) selects the plain call; any other value goes
        // to createOrderExt.
        return if(pickupNetworkId == 0L) {
            App.data.createOrder(
                selectedPharmId,
                cart,
                App.data.cartId,
                false
            ).await()
        }
        else {
            App.data.createOrderExt(
                selectedPharmId,
                cart,
                App.data.cartId,
                false,
                pickupNetworkId
            ).await()
        }
    }
}
