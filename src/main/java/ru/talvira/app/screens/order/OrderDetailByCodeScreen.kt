/*
 * Order detail screen opened by an order code instead of an id. It fetches the order by code and
 * takes orderId from the result. code and orderId are saved to the bundle along with eventSent,
 * and restoring without a code throws. Back goes to the order list when this is the only screen
 * and the user is logged in. A load error closes the screen, and onOrdersLoaded reloads when this
 * order is in a fresh list or is still active.
 */
package ru.talvira.app.screens.order

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.profile.AnOrderDetailScreen
import unnamed.BaseScreenFragment

class OrderDetailByCodeScreen : AnOrderDetailScreen(true) {

    override var orderId = 0L
    lateinit var code: String

    override suspend fun fetchOrder(): Call<ApiOrder>? {
        val call = App.rpc.getOrderByCode(code)
        if (call != null) {
            val result = call.result
            if (result != null) {
                val id = result.orderId
                // orderId is written on Dispatchers.Main, so the rest of the screen code sees the
                // change on the main thread. A null result leaves orderId unchanged, for example
                // still 0 on a first load.
                withContext(Dispatchers.Main) { orderId = id }
            }
            return call
        }
        return null
    }

    override fun onLoadError() {
        closeScreen(BackReason.Error)
    }

    /**
     * Two screens count as the same only when both open the same code.
     */
    override fun isSameScreen(screen: BaseScreenFragment<*>): Boolean {
        val other = screen as? OrderDetailByCodeScreen ?: return false
        return other.code == code
    }

    override fun onBackPressed(): Boolean {
        // With more than one screen on the stack, the default back handling is used.
        if (router.screenStack.size > 1) return false
        if (App.localData.isLoggedIn) {
            navigateTo(TargetScreen.orderListScreen, true)
            return true
        }
        return false
    }

    override fun restoreState(bundle: Bundle) {
        eventSent = bundle.getBoolean("EventSent", false)
        orderId = bundle.getLong("OrderId")
        val savedCode = bundle.getString("OrderCode")
        if (savedCode != null) {
            code = savedCode
            return
        }
        // A bundle without a code cannot rebuild the screen, so restoring fails fast here.
        throw IllegalStateException("Order code is not set")
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putBoolean("EventSent", eventSent)
            putLong("OrderId", orderId)
            putString("OrderCode", code)
        }
    }

    /**
     * Reloads when any listed order has this orderId. Otherwise it still reloads while the status
     * is neither cancelled nor completed. For example, a null list or no match for the id still
     * reloads a collecting order, but not a completed one.
     */
    fun onOrdersLoaded(list: List<ApiOrderList>?) {
        if (list != null) {
            for (item in list) {
                if (item.orderId == orderId) {
                    reloadOrder()
                    return
                }
            }
        }
        val status = order?.status
        if (status != null && !status.isCancelled && !status.isCompleted) {
            reloadOrder()
        }
    }
}
