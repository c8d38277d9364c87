/*
 * Polling task that loads orders, stores them on the screen and refills its view if one is
 * present. Its finally block reposts it after 20 seconds, even when loading fails.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.utils.asyncUI

class OrderListChecker(
        private val screen: OrderListScreen
) : Runnable {

    override fun run() {
        asyncUI {
            try {
                val orders = App.data.orders.await()
                screen.orders = orders
                screen.view?.let { screen.refillContent(it, orders) }
            } finally {
                screen.handler.postDelayed(this@OrderListChecker, 20_000L)
            }
        }
    }
}
