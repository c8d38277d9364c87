/*
 * Shows one order looked up by its numeric id, built on the shared order detail base with the flag
 * set to true. The id and the eventSent flag go through saveState and restoreState, so fetchOrder
 * asks the API for the same order after a restore. onOrdersUpdated decides, from a new orders list
 * and the order's status, whether to show loading again.
 */
package ru.talvira.app.screens.order

import android.os.Bundle
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.Call
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.logic.navigation.orderListScreen
import unnamed.AccessRestriction
import unnamed.AppPreferences
import unnamed.AppServices
import unnamed.BaseScreenFragment
import unnamed.OrderIdHolder

class OrderDetailScreen : AnOrderDetailScreen(true), OrderIdHolder {

    /**
     * Stays 0 until the caller or restoreState sets it.
     */
    override var orderId: Long = 0

    override fun isSameScreen(screen: BaseScreenFragment<*>): Boolean {
        // Both the type and the id must match, so a screen for a different order is never treated
        // as this one.
        return screen is OrderDetailScreen && screen.orderId == orderId
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putBoolean("EventSent", eventSent)
            putLong("OrderId", orderId)
        }
    }

    override fun restoreState(bundle: Bundle) {
        eventSent = bundle.getBoolean("EventSent", false)
        orderId = bundle.getLong("OrderId")
    }

    override suspend fun fetchOrder(): Call {
        val api = AppServices.api()
        // The id is read into a local once, so the request uses the value held when fetching
        // began.
        val id = orderId
        return api.request(AccessRestriction.None) { api.getOrderInfo(id) }
    }

    override fun isSetNewPasswordScreen(): Boolean {
        // This only acts when the back stack is empty. With a session token it sends the user to
        // the order list and returns true. Otherwise it returns false.
        if (router.backStack().isNotEmpty()) return false
        if ((AppServices.preferences() as AppPreferences).hasSessionToken()) {
            navigateTo(TargetScreen.orderListScreen, true)
            return true
        }
        return false
    }

    override fun onOrdersUpdated(orders: List<ApiOrderList>?) {
        val currentOrder = order
        // If the order is in the new list, loading is shown and the status check is skipped. A
        // null list falls through to the status check.
        orders?.let { list ->
            if (list.any { item -> item.orderId == orderId }) {
                showLoading()
                return
            }
        }
        // Loading is shown only for an order that is still open. A null order or status, or a
        // cancelled or completed status, leaves the screen unchanged.
        currentOrder?.status?.let { status ->
            if (!(status.isCancelled || status.isCompleted)) {
                showLoading()
            }
        }
    }
}
