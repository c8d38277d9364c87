/*
 * Sends a status change for orderId without checking its result, then reloads the order.
 */
package ru.talvira.app.screens.profile

import ru.talvira.app.App

internal suspend fun AnOrderDetailScreen.completeOrder() {
    App.rpc.changeOrderStatus(orderId)
    reloadOrder()
}
