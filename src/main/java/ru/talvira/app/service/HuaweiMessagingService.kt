/*
 * Handles HMS push callbacks. Incoming messages become notifications through PushHandler, and each
 * new token is stored and uploaded through dataSource. A message is shown only if it has a
 * notification title, a body and non-empty data. A url entry wins over an order id. Uploads run in
 * a main-dispatcher scope whose SupervisorJob keeps one failed job from cancelling the others, and
 * onDestroy cancels that scope.
 */
package ru.talvira.app.service

import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import notifications.PushHandler
import ru.talvira.app.App
import utils.launchJob
import utils.logWarning

class HuaweiMessagingService : HmsMessageService() {

    /**
     * These getters read App on each access rather than caching a reference.
     */
    private val storage get() = App.storage

    /**
     * Lazy, so a PushHandler is built only when a notification is first shown.
     */
    private val pushHandler by lazy { PushHandler(this) }

    private val dataSource get() = App.dataSource

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onMessageReceived(message: RemoteMessage) {
        val contentTitle = message.notification?.title
        val contentText = message.notification?.body
        // Data-only messages, lacking a title or body, are dropped silently.
        if (contentTitle == null || contentText == null) return

        val data = message.dataOfMap
        if (data.isEmpty()) return

        // A message carrying both url and orderId shows only the url notification.
        val deepLink = data["url"]
        if (deepLink != null) {
            pushHandler.showUrlNotification(deepLink, contentTitle, contentText)
            return
        }

        // toLongOrNull turns a missing or non-numeric id into null, for example "42" gives 42 and
        // "4x" gives null.
        val orderId = data["orderId"]?.toLongOrNull()
        val type = data["type"]
        // A reservation without a valid id is logged and dropped, never reaching the generic order
        // branch below.
        if (type == "ReservationNotification") {
            if (orderId == null) {
                logWarning(
                    "ReservationNotification message without order id: mId=%s, from=%s, data=%s",
                    message.messageId, message.from, data.toString()
                )
            } else {
                pushHandler.showOrderNotification(orderId, contentTitle, contentText)
            }
            return
        }
        // Any other type, or none, shows an order notification only for a parsable id and
        // otherwise shows nothing.
        if (orderId != null) {
            pushHandler.showOrderNotification(orderId, contentTitle, contentText)
        }
    }

    override fun onNewToken(token: String) {
        Log.i("HuaweiMessagingService", "New token received")
        storage.saveHuaweiPushToken(token)
        if (storage.isAuthorized) {
            // Only authorized users trigger an upload; otherwise the token stays stored.
            scope.launchJob { dataSource.sendHuaweiPushToken() }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
