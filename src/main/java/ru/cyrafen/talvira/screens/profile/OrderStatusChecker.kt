/*
 * Polls the order shown on a detail screen: it fetches the order again by id, reconfigures the
 * screen's view and stores the new data.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.utils.asyncUI

/**
 * Периодический опрос статуса заказа. После каждой попытки (успешной или нет)
 * следующая проверка планируется через 5 секунд.
 */
internal class OrderStatusChecker(
        private val screen: OrderDetailScreen
) : Runnable {
    override fun run() {
        asyncUI {
            try {
                val oldData = screen.orderData ?: return@asyncUI
                val newData = App.data.getOrder(oldData.orderId).await()
                // If the view is gone or the fetch returns null, the stored order stays unchanged.
                screen.view?.let { v ->
                    if (newData != null) {
                        screen.configure(v, newData)
                        screen.orderData = newData
                    }
                }
            } finally {
                // This is in finally, so an early return for a missing order or a failed fetch
                // still schedules the next poll five seconds later.
                screen.handler.postDelayed(this@OrderStatusChecker, 5000L)
            }
        }
    }
}
