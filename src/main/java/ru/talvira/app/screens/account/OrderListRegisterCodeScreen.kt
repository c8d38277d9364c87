/*
 * After registration, opens either the order list or one order's detail. The choice depends on
 * whether an order id was set; -1 means none.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen

class OrderListRegisterCodeScreen : ARegisterCodeScreen() {
    private var orderId = -1L

    override fun navigateAfterRegistration() {
        // Example: with setOrderId(42) the detail for order 42 opens, and without it the list
        // opens.
        if(orderId == -1L) {
            openScreen(OrderListScreen())
        } else {
            openScreen(OrderDetailScreen().setOrderId(orderId))
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        orderId = bundle.getLong("OrderId", -1L)
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        // The id is written only when set. On restore, the missing key falls back to -1, so the
        // list opens.
        if(orderId != -1L) {
            bundle.putLong("OrderId", orderId)
        }

        return bundle
    }

    fun setOrderId(id: Long): OrderListRegisterCodeScreen {
        orderId = id
        return this
    }
}
