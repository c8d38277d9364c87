package ru.talvira.app.screens.order

import android.os.Bundle
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.Call
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.AppState
import unnamed.BaseScreenFragment
import unnamed.ContextSwitch
import unnamed.FailureThrower
import unnamed.MainDispatcherHolder
import unnamed.OrderByCodeRequest
import unnamed.OrderIdUpdate
import unnamed.OrdersListener
import unnamed.AccessRestriction as RequestMode
import unnamed.ServiceLocator

class OrderDetailByCodeScreen : AnOrderDetailScreen(true), OrdersListener {

    /**
     * Starts at 0 and is replaced by the loaded order's id on the main dispatcher.
     */
    override var orderId = 0L
    lateinit var code: String

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadOrder(): Call<ApiOrder>? {
        val api = ServiceLocator.api()
        val call = api.execute(RequestMode.None, OrderByCodeRequest(api, code, null, 4)) as Call<ApiOrder>?
        if (call != null) {
            val result = call.result
            if (result != null) {
                val id = result.orderId
                // The id is written on the main dispatcher, while the request itself goes through
                // the api executor.
                ContextSwitch.runIn(MainDispatcherHolder.dispatcher, OrderIdUpdate(this, id, null))
            }
            return call
        }
        return null
    }

    override fun onLoadError() {
        // Any load failure closes this screen instead of showing a message.
        router.finish()
    }

    override fun isSameScreen(screen: BaseScreenFragment): Boolean {
        val other = screen as? OrderDetailByCodeScreen ?: return false
        // Screens with the same code count as the same screen, whatever their orderId.
        return other.code == code
    }

    override fun handleBack(): Boolean {
        // Only when nothing is below this screen is an authorized user sent to the order list
        // instead of leaving.
        if (!(router.backStack() as Collection<*>).isEmpty()) return false
        if ((ServiceLocator.appState() as AppState).isAuthorized()) {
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
        // Without a saved code nothing can be loaded, so restoring fails.
        FailureThrower.raise("Order code is not set")
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putBoolean("EventSent", eventSent)
            putLong("OrderId", orderId)
            putString("OrderCode", code)
        }
    }

    /**
     * Reloads when the new list contains this order. It also reloads when the current order is
     * neither cancelled nor completed, and a null list goes straight to that check.
     */
    override fun onOrdersLoaded(list: List<ApiOrderList>?) {
        if (list != null) {
            for (item in list) {
                if (item.orderId == orderId) {
                    AnOrderDetailScreen.reload(this)
                    return
                }
            }
        }
        val status = order?.status
        if (status != null && !status.isCancelled && !status.isCompleted) {
            AnOrderDetailScreen.reload(this)
        }
    }
}
