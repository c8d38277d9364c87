/*
 * Shows one order by its numeric id, loaded through App.rpc.getOrder and reloaded whenever order
 * counters change. The id survives saveState and restoreState, and isSameScreen compares it, so
 * two instances for the same order count as one screen.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.BaseScreenFragment
import ru.talvira.app.screens.IOrderCountsAware

class OrderDetailScreen : AnOrderDetailScreen(true), IOrderCountsAware {
    override var orderId: Long = 0
        protected set

    override suspend fun fetchOrder() = App.rpc.getOrder(orderId)

    fun withOrderId(orderId: Long): AnOrderDetailScreen {
        this.orderId = orderId
        return this
    }

    override fun updateOrderCounts(ordersCount: ApiOrderCounters) {
        reloadOrder()
    }

    override fun onBackPressed(): Boolean {
        // At the root of the stack, a logged-in user is sent to the order list instead of leaving
        // the screen.
        if (router.screenStack.size > 1) {
            return super.onBackPressed()
        }

        return if (App.localData.isLoggedIn) {
            navigateTo(TargetScreen.orderList, true)
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun isSameScreen(screen: BaseScreenFragment<*>): Boolean =
        screen is OrderDetailScreen && screen.orderId == orderId

    override fun saveState(): Bundle =
        super.saveState().apply {
            putLong("OrderId", orderId)
        }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // getLong yields 0 when the key is missing, which matches the field's default.
        orderId = bundle.getLong("OrderId")
    }
}
