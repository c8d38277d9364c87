package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AScreen
import ru.talvira.app.screens.IOrderCountsAware

class OrderDetailScreen : AnOrderDetailScreen(true), IOrderCountsAware {
    override var orderId: Long = 0
        protected set

    override suspend fun fetchOrder() = rpc().getOrder(orderId)

    fun withOrderId(orderId: Long): AnOrderDetailScreen {
        this.orderId = orderId
        return this
    }

    override fun updateOrderCounts(ordersCount: ApiOrderCounters) {
        reloadOrder()
    }

    override fun onBackPressed(): Boolean {
        // Only when this screen is the root of the stack and was opened from outside does back go
        // to the order list instead of leaving.
        if (screenStack().canPop()) {
            return super.onBackPressed()
        }

        return if (entryPoint().isExternal()) {
            navigateTo(TargetScreen.OrderList, true)
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Another detail screen for the same order counts as this one.
     */
    override fun isSameScreen(screen: AScreen): Boolean =
        screen is OrderDetailScreen && screen.orderId == orderId

    override fun saveState(): Bundle =
        super.saveState().apply {
            putLong("OrderId", orderId)
        }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // getLong gives 0 for a missing key, the same as the field's default.
        orderId = bundle.getLong("OrderId")
    }
}
