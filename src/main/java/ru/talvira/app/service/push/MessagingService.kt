/*
 * Turns Firebase messages that have both a notification title and body into notifications. A
 * message is routed to a url or to an order id taken from its data map. A ReservationNotification
 * whose orderId is missing or not a number produces a warning report instead. Each new FCM token
 * is saved, and is registered via App.rpc when the user is logged in. That registration runs in a
 * scope tied to the service, which onDestroy cancels.
 */
package ru.talvira.app.service.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.utils.reportWarningWithThrowable

internal class MessagingService : FirebaseMessagingService() {

    /**
     * Built on first use, so dropped messages never create NotificationsUseCase.
     */
    private val notifier = lazy { NotificationsUseCase(this) }
    /**
     * Main dispatcher with a SupervisorJob: a failing trackDeviceToken call leaves the scope
     * usable for later tokens.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        val title = notification?.title
        val body = notification?.body
        // title and body are read once into locals so both stay non-null for the calls below.
        if (title == null || body == null) {
            return
        }
        // With an empty data map nothing is shown, even though title and body exist.
        if (message.data.isNotEmpty()) {
            val url = message.data["url"]
            if (url != null) {
                notifier.value.notifyUrl(url, title, body)
                return
            }
            // toLongOrNull turns a missing key and text like "abc" alike into null.
            val orderId = message.data["orderId"]?.toLongOrNull()

            if (message.data["type"] == "ReservationNotification") {
                if (orderId == null) {
                    reportWarningWithThrowable(
                        null,
                        "ReservationNotification message without order id: mId=%s, from=%s, data=%s",
                        *arrayOf(
                            message.messageId,
                            message.from,
                            message.data.toString()
                        )
                    )
                    // Returning here skips the generic orderId branch.
                    return
                }
                notifier.value.notifyOrder(orderId, title, body)
            } else if (orderId != null) {
                // Non-reservation messages need a parsable orderId; without one they pass
                // silently.
                notifier.value.notifyOrder(orderId, title, body)
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.i("MessagingService", "New token received")

        App.preferences.fcmToken = token
        if (App.preferences.isLoggedIn) {
            // Runs on Main, so trackDeviceToken must not block the thread.
            scope.launch { App.rpc.trackDeviceToken() }
        }
    }
}
