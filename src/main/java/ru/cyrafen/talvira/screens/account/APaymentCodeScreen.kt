/*
 * Base for code screens that end by placing an order. It carries the cart and the pickup network
 * id through saved state, as JSON and as a long. Once the code is accepted, it asks the subclass
 * for an order through createOrder and clears the back stack. A created order then resets the
 * cart, delivery address and user info and opens the order list; a null result returns to the
 * cart.
 */
package ru.cyrafen.talvira.screens.account

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.cart.CartScreen
import ru.cyrafen.talvira.screens.profile.OrderListScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.showPopupDialog

internal abstract class APaymentCodeScreen:ARegisterFirstCodeScreen(titleTextResId = R.string.code_payment_confirm_title){
    protected var cart:List<ShortCart> = listOf()
    protected var pickupNetworkId = 0L

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // The TypeToken is needed to rebuild a generic List<ShortCart>; with no saved "Cart" key
        // the current list is kept.
        bundle.getString("Cart")?.let { cart = Gson().fromJson(it, object :TypeToken<List<ShortCart>>(){}.type) }
        // Falls back to 0 when no network id was saved.
        pickupNetworkId = bundle.getLong("NetworkId",0)
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putLong("NetworkId",pickupNetworkId)
        bundle.putString("Cart", Gson().toJson(cart))
        return bundle
    }

    // After the code is confirmed: place the order, reset the cart and open the order list
    override fun onCodeSuccess() {
        asyncUI {
            val order = createOrder()
            // The back stack is cleared in both outcomes, so going back cannot return to this code
            // screen.
            parent?.clearBackStack()
            if(order != null) {
                mainUI?.updateCartPoint()
                App.data.deliveryAddress = null
                App.data.userInfo = null
                // Awaited, so the cart is gone before the confirmation dialog appears.
                App.data.destroyCart().await()
                showPopupDialog(activity, R.layout.order_add_dialog, 1500){
                    // The order list opens from the dialog's callback, not right after the dialog
                    // is shown.
                    goTo(OrderListScreen().with(order))
                }
            } else {
                goTo(CartScreen())
            }
        }
    }

    /**
     * Returning null counts as failure and sends the user back to the cart.
     */
    abstract suspend fun createOrder():Order?
}
