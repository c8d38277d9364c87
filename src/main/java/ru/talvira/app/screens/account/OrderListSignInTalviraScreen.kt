/*
 * Sign-in counterpart of the order registration flow. After signing in, it opens the order list,
 * or the remembered order's detail when an id other than -1 is set. The id is saved only when
 * present.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen

class OrderListSignInTalviraScreen : ASignInTalviraScreen() {
    private var orderId = -1L

    override fun navigateAfterSignIn() {
        if(orderId == -1L) {
            openScreen(OrderListScreen(), true)
        } else {
            openScreen(OrderDetailScreen().setOrderId(orderId), true)
        }
    }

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

    fun setOrderId(id: Long): OrderListSignInTalviraScreen {
        orderId = id
        return this
    }
}
