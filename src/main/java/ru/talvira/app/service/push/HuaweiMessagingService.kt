/*
 * Shows HMS push messages that carry both a title and a body as notifications. A "url" data entry
 * goes to notifyUrl. Otherwise a numeric "orderId" goes to notifyOrder. A ReservationNotification
 * without a usable orderId is reported and dropped. New tokens are saved to preferences and, for a
 * logged-in user, passed to App.rpc.trackDeviceToken in a scope that onDestroy cancels.
 */
package ru.talvira.app.service.push

import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.utils.reportWarningWithThrowable

internal class HuaweiMessagingService : HmsMessageService() {

    /**
     * Lazy, so NotificationsUseCase is built only when a message actually gets shown.
     */
    private val notifier = lazy { NotificationsUseCase(this) }
    /**
     * SupervisorJob keeps one failed token upload from cancelling later launches in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        // The message is ignored, even with data, when its notification part, title or body is
        // missing.
        if (notification == null || notification.title == null || notification.body == null) {
            return
        }
        val data = message.dataOfMap
        if (data.isNotEmpty()) {
            val url = data["url"]
            // url takes precedence, so a message carrying both url and orderId opens only the url.
            if (url != null) {
                notifier.value.notifyUrl(url, notification.title, notification.body)
                return
            }
            // A missing or non-numeric value, such as "12a", gives null.
            val orderId = data["orderId"]?.toLongOrNull()

            if (data["type"] == "ReservationNotification") {
                if (orderId == null) {
                    reportWarningWithThrowable(
                        null,
                        "ReservationNotification message without order id: mId=%s, from=%s, data=%s",
                        *arrayOf(message.messageId, message.from, data.toString())
                    )
                    return
                }
                notifier.value.notifyOrder(orderId, notification.title, notification.body)
            } else if (orderId != null) {
                notifier.value.notifyOrder(orderId, notification.title, notification.body)
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.i("HuaweiMessagingService", "New token received")

        App.preferences.hmsToken = token
        if (App.preferences.isLoggedIn) {
            // A token received while logged out is only stored.
            scope.launch { App.rpc.trackDeviceToken() }
        }
    }
}
