package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiOrder
import ru.talvira.app.utils.openUrl

suspend fun AnOrderDetailScreen.shareOrder(order: ApiOrder) {
    val sharing = getRpc().fetchOrderShare(order.orderId)
    // A null response means the share link could not be fetched.
    if (sharing == null) {
        showErrorNotification()
    } else {
        activity?.openUrl(sharing.url)
    }
}
