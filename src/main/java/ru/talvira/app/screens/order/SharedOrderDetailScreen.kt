/*
 * Shows an order reached through a shared UUID instead of a numeric id, built on the same detail
 * base with the flag set to false. The UUID and eventSent go through the bundle, and fetchOrder
 * loads the shared order and then records a load event on the main thread.
 */
package ru.talvira.app.screens.order

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.Call
import unnamed.AccessRestriction
import unnamed.AppServices
import unnamed.BaseScreenFragment

class SharedOrderDetailScreen : AnOrderDetailScreen(false) {

    override var orderId: Long = 0
    lateinit var orderUUID: String

    override fun isSameScreen(screen: BaseScreenFragment<*>): Boolean {
        // The other screen's UUID is checked for being set first, because reading an unset
        // lateinit property throws.
        return screen is SharedOrderDetailScreen &&
            screen::orderUUID.isInitialized &&
            screen.orderUUID == orderUUID
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putBoolean("EventSent", eventSent)
            putString("OrderUUID", orderUUID)
        }
    }

    override fun restoreState(bundle: Bundle) {
        eventSent = bundle.getBoolean("EventSent", false)
        // A missing key restores an empty string, which leaves the property set rather than
        // uninitialized.
        orderUUID = bundle.getString("OrderUUID", "")
    }

    override suspend fun fetchOrder(): Call {
        val api = AppServices.api()
        val uuid = orderUUID
        val order = api.request(AccessRestriction.None) { api.getSharedOrder(uuid) }
        // eventLoad runs on the main dispatcher with eventTime after the response arrives. The
        // same order is then returned.
        withContext(Dispatchers.Main) { order.eventLoad(eventTime) }
        return order
    }
}
