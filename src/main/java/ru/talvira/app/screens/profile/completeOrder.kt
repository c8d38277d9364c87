package ru.talvira.app.screens.profile

/**
 * Shows no notification, and reloads whatever changeOrderStatus returns.
 */
internal suspend fun AnOrderDetailScreen.completeOrder() {
    rpc.changeOrderStatus(orderId)
    reloadOrder()
}
