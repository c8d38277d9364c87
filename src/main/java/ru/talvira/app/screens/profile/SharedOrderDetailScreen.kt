/*
 * Shows an order opened from a shared link, fetching it by UUID rather than by numeric id and then
 * storing the id from the response for the rest of the screen. The UUID is a lateinit property, so
 * it must be set through withOrderUuid or restored from state before fetchOrder runs.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.Call
import ru.talvira.app.App
import unnamed.BaseScreenFragment

/* Экран просмотра общей ссылки на заказ */
class SharedOrderDetailScreen: AnOrderDetailScreen(false) {
    override var orderId: Long = 0
        protected set

    private lateinit var orderUUID: String

    fun withOrderUuid(uuid: String): SharedOrderDetailScreen {
        orderUUID = uuid
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        orderUUID = bundle.getString("OrderUUID", "")
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putString("OrderUUID", orderUUID)
        return bundle
    }

    override suspend fun fetchOrder(): Call<ApiOrder>? {
        val result = App.rpc.getSharedOrder(orderUUID)
        withContext(Dispatchers.Main) {
            // orderId is written on the main thread, and a null result or null order leaves it at
            // 0.
            orderId = result?.result?.orderId ?: 0L
        }
        return result
    }

    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean {
        return if (other is SharedOrderDetailScreen) {
            // The isInitialized check avoids an exception when the other screen's UUID was never
            // set.
            other::orderUUID.isInitialized && other.orderUUID == orderUUID
        } else false
    }
}
