/*
 * Deletes the screen's order on the server and reloads the order list. A null result shows an
 * error; otherwise loading is hidden and the screen closes.
 */
package ru.talvira.app.screens.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.BackReason

suspend fun CoroutineScope.removeOrder(screen: AnOrderDetailScreen) {
    val result = App.rpc.deleteOrder(screen.orderId)
    screen.router.reloadOrders()
    // Reached after the reload, so orders are reloaded even when the scope was cancelled.
    if (!isActive) {
        return
    }
    if (result == null) {
        screen.showErrorNotification()
    } else {
        screen.hideLoading()
        screen.closeScreen(BackReason.Flow)
    }
}
