/*
 * Handles Firebase Cloud Messaging callbacks. It turns messages into notifications via PushHandler
 * and stores each refreshed token, uploading it through dataSource when the user is authorized.
 * Display needs a notification title, a body and non-empty data. A url entry is handled before any
 * order id. Token uploads use a main-dispatcher scope with a SupervisorJob, and onDestroy cancels
 * that scope.
 */
package ru.talvira.app.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import notifications.PushHandler
import ru.talvira.app.App
import utils.launchJob
import utils.logWarning

class MessagingService : FirebaseMessagingService() {

    private val storage get() = App.storage

    private val pushHandler by lazy { PushHandler(this) }

    private val dataSource get() = App.dataSource

    /**
     * SupervisorJob isolates failures, so one failed upload does not cancel later ones launched
     * here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any token upload still pending when the service is destroyed.
        scope.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val contentTitle = message.notification?.title
        val contentText = message.notification?.body
        // Without both a title and a body, nothing is shown, even if data is present.
        if (contentTitle == null || contentText == null) return

        val data = message.data
        if (data.isEmpty()) return

        // The url branch returns early, so a url takes precedence over an orderId in the same
        // message.
        val deepLink = message.data["url"]
        if (deepLink != null) {
            pushHandler.showUrlNotification(deepLink, contentTitle, contentText)
            return
        }

        // Unparsable ids become null, for example "17" gives 17 and "" gives null.
        val orderId = message.data["orderId"]?.toLongOrNull()
        val type = message.data["type"]
        // Reservations without a valid id only produce a warning, and return keeps them out of the
        // generic branch.
        if (type == "ReservationNotification") {
            if (orderId == null) {
                logWarning(
                    "ReservationNotification message without order id: mId=%s, from=%s, data=%s",
                    message.messageId, message.from, message.data.toString()
                )
            } else {
                pushHandler.showOrderNotification(orderId, contentTitle, contentText)
            }
            return
        }
        // For other or absent types, a valid id still shows an order notification.
        if (orderId != null) {
            pushHandler.showOrderNotification(orderId, contentTitle, contentText)
        }
    }

    override fun onNewToken(token: String) {
        Log.i("MessagingService", "New token received")
        storage.savePushToken(token)
        // The token is saved first and sent only for an authorized session.
        if (storage.isAuthorized) {
            scope.launchJob { dataSource.sendPushToken() }
        }
    }
}
