/*
 * Suspends until App.data returns the order for id, so load must run in a coroutine. On success it
 * clears screen.orderId, stores the order and fills the layout. A null result shows a not-found
 * toast and leaves the screen.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.Toast
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Order

class OrderDetailLoader(private val id: Int, private val screen: OrderDetailScreen, private val view: View?) {
    suspend fun load() {
        val order = App.data.getOrder(id) // load data
                .await()
        if (order != null) {
            screen.orderId = null
            screen.orderData = order
            screen.fillOrderLayout(order, view)
        } else {
            Toast.makeText(screen.activity, R.string.order_detail_not_found, Toast.LENGTH_LONG).show()
            screen.goBack()
        }
    }

}
