/*
 * Shows Firebase push messages as notifications that open MainUI, and forwards new push tokens.
 * onMessageReceived needs both a notification title and body, then picks the target: a url opens a
 * link intent, and otherwise a numeric orderId opens the order detail screen. A
 * ReservationNotification without a valid orderId is only logged. showNotification takes a fresh
 * id from a process-wide counter, registers the channel on Android O and later, and posts. A new
 * token is saved first and uploaded on a service-scoped coroutine only when the user is
 * authorized; that scope is cancelled in onDestroy.
 */
package ru.talvira.app.utils.notifications

import data.Repository
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import utils.launchTask
import utils.logWarning
import utils.prepareNotification
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.storage.AppPreferences
import ru.talvira.app.utils.navigation.TargetScreen

class MessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * The counter is shared by all service instances, so it starts again at 100_000 only when
         * the app process restarts.
         */
        private val notificationIdCounter = AtomicInteger(100_000)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones; a launch
     * still running when onDestroy cancels the scope is dropped.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val preferences: AppPreferences
        get() = App.preferences

    private val repository: Repository
        get() = App.repository

    private lateinit var notificationManager: NotificationManager

    private lateinit var notificationChannel: NotificationChannel

    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * The bare App expression makes that object initialize when the service is constructed, before
     * any callback reads preferences or repository through the getters above.
     */
    init {
        App
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * A message without both title and body shows nothing, even if it has data; a message with
     * empty data also shows nothing.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title ?: return
        val body = message.notification?.body ?: return
        val data = message.data
        if (data.isNotEmpty()) {
            val url = data["url"]
            if (url == null) {
                // toLongOrNull turns a missing or non-numeric id into null, so {orderId: "42"}
                // opens order 42 while {orderId: "abc"} shows nothing.
                val orderId = data["orderId"]?.toLongOrNull()

                // ReservationNotification message must have orderId to proceed
                if (data["type"] == "ReservationNotification") {
                    if (orderId == null) {
                        logWarning(
                            "ReservationNotification message without order id: mId=%s, from=%s, data=%s",
                            message.messageId, message.from, data.toString()
                        )
                    } else {
                        showNotification(title, body, createOrderIntent(orderId))
                    }
                } else if (orderId != null) {
                    showNotification(title, body, createOrderIntent(orderId))
                }
            } else {
                // A url takes priority over orderId and type.
                showNotification(title, body, createUriIntent(url))
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.i("MessagingService", "New token received")
        preferences.savePushToken(token)
        // The token is stored even when signed out; the upload runs only for authorized users.
        if (preferences.isAuthorized()) scope.launchTask { repository.sendPushToken() }
    }

    private fun showNotification(title: String, message: String, intent: Intent) {
        // The id also serves as the PendingIntent request code. Intents that differ only in extras
        // would otherwise match, and FLAG_UPDATE_CURRENT would overwrite the order id or url of an
        // earlier notification.
        val notificationId = notificationIdCounter.getAndIncrement()
        val pendingIntent = createPendingIntent(intent, notificationId)

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels are required from O on. Re-creating an existing channel id changes only its
        // name and description, so the lights and vibration settings apply only when the channel
        // is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "10001"
            val description = "Talvira Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel = NotificationChannel(channelId, description, importance).also {
                it.enableLights(true)
                it.lightColor = Color.GREEN
                it.enableVibration(true)
                it.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The channel id must match the one registered above; versions before O ignore it.
        notificationBuilder = NotificationCompat.Builder(
            this, "10001"
        ).setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.icon)

        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, prepareNotification(notification))
    }

    private fun createOrderIntent(orderId: Long): Intent {
        return createScreenIntent(TargetScreen.OrderDetail).also {
            it.putExtra("DataId", orderId)
        }
    }

    private fun createUriIntent(uri: String): Intent {
        return Intent(this, MainUI::class.java).also {
            it.putExtra("DataUri", uri)
            // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK replaces any
            // existing MainUI task so the extra is handled in a fresh start.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    private fun createScreenIntent(target: TargetScreen): Intent {
        return Intent(this, MainUI::class.java).also {
            it.putExtra("OpenScreen", target)
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    /**
     * Android 12 and later require an explicit mutability flag on every PendingIntent.
     */
    private fun createPendingIntent(intent: Intent, id: Int): PendingIntent {
        return PendingIntent.getActivity(
            this, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
