/*
 * Asks rpc to fetch the order for orderId and returns nothing to the caller.
 */
package ru.talvira.app.screens.profile

internal suspend fun AnOrderDetailScreen.refreshOrder() {
    rpc.fetchOrder(orderId)
}
