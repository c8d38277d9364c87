/*
 * Asks the server to change the status of orderId, shows a message on true or an error
 * notification on false or null, then reloads the order.
 */
package ru.talvira.app.screens.profile

import ru.talvira.app.App
import ru.talvira.app.R

internal suspend fun AnOrderDetailScreen.changeOrderStatusAndReload() {
    when (App.rpc.changeOrderStatus(orderId)) {
        true -> showMessage(R.string.order_status_changed)
        false -> showErrorNotification()
        null -> showErrorNotification()
    }
    // Runs after every branch, so the screen reloads whether or not the change succeeded.
    reloadOrder()
}
