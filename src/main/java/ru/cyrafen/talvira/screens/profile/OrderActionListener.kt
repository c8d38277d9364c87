/*
 * Handles a click on the order button in one of two modes fixed at construction. In repeat mode it
 * logs an analytics event, asks the data layer to repeat the order, and then opens the cart or
 * shows an error. Otherwise it hands cancellation to the screen.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View

import com.appsflyer.AppsFlyerLib

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.screens.cart.CartScreen
import ru.cyrafen.talvira.utils.asyncUI

/**
 * Единый обработчик клика кнопки заказа ("повторить" / "отменить заказ").
 */
internal class OrderActionListener(
        private val isRepeat: Boolean,
        private val screen: OrderDetailScreen,
        private val orderStatus: OrderStatusEnum,
        private val order: Order
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isRepeat) {
            // The analytics event is sent only while the screen has an activity, but the repeat
            // request runs either way.
            screen.activity?.let { AppsFlyerLib.getInstance().trackEvent(it, "Повтор заказа", emptyMap()) }
            asyncUI {
                val r = App.data.repeatOrder(order.orderId).await()
                if (r != null && r.result) screen.goTo(CartScreen()) else screen.snackBar(R.string.data_error)
            }
        } else screen.processCancelOrder(order)
    }
}
