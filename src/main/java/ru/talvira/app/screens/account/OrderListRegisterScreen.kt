/*
 * Registration entry that keeps an optional order id (-1 for none). It hands the id to the code
 * screen, so the same destination opens after confirmation.
 */
package ru.talvira.app.screens.account

import android.os.Bundle

class OrderListRegisterScreen : ARegisterScreen() {
    private var orderId = -1L

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        orderId = bundle.getLong("OrderId", -1L)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        if(orderId != -1L) {
            bundle.putLong("OrderId", orderId)
        }
        return bundle
    }

    override fun createCodeScreen() = OrderListRegisterCodeScreen().setOrderId(orderId)
}
