/*
 * Fetches a share link for the order and passes its URL to shareUrl; a null response shows an
 * error.
 */
package ru.talvira.app.screens.profile

import ru.talvira.app.App
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.utils.shareUrl

suspend fun AnOrderDetailScreen.shareOrderInfo(order: ApiOrder) {
    val sharing = App.rpc.fetchOrderShare(order.orderId)
    if (sharing == null) {
        showErrorNotification()
    } else {
        // Nothing is shared when the screen has no activity.
        activity?.let { shareUrl(it, sharing.url) }
    }
}
