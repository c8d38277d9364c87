/*
 * Turns incoming Firebase messages into order notifications. A message is shown only when its data
 * map holds "orderId" and its notification block has both a title and a body. Messages without
 * "orderId" are dropped silently; those with it but missing a title or body are reported through
 * captureWarning. Each shown notification takes the next value from a process-wide counter. That
 * value serves as both the notification ID and the PendingIntent request code, and the
 * notification opens MainUI with the order extra.
 */
package ru.cyrafen.talvira.utils.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.concurrent.atomic.AtomicInteger

import ru.cyrafen.talvira.MainUI
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.captureWarning

class MessagingService : FirebaseMessagingService() {

    /**
     * Reassigned on every notification, so they hold only the latest manager, channel and builder.
     */
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationChannel: NotificationChannel
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Kept in the companion so every instance of this service in the process shares one counter.
     */
    companion object {
        /**
         * Each order notification takes the next ID: 100000, 100001 and so on, so they stack instead
         * of replacing one another. The count restarts at 100000 when the app process restarts.
         */
        private val notifyId = AtomicInteger(Constants.ORDER_READY_NOTIFICATION_ID)
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        // A null message, null data or empty data map all end here with nothing shown.
        if ((message?.data?.isNotEmpty() == true)) {
            message.data["orderId"]?.let { orderId ->
                val notification = message.notification
                // Only null is rejected; an empty title or body still passes. Example: data
                // {orderId=42} with no notification block leads to the warning branch.
                if (notification?.title != null && notification.body != null) {
                    // Already checked for null above; the !! only converts the platform types to
                    // non-null String.
                    val title = notification.title!!
                    val text = notification.body!!

                    buildNotification(title, text, orderId)
                } else {
                    // Nothing is shown in this branch; the warning records the message ID, sender,
                    // recipient and data.
                    captureWarning(
                        "Remote message with order Id has no title or body: mId={0}, from={1}, to={2}, data={3}",
                        message.messageId, message.from, message.to,
                        message.data.toString()
                    )
                }
            }
        }
    }

    private fun buildNotification(title: String, message: String, orderId: String) {
        // getAndIncrement is atomic: the first call returns 100000 and leaves 100001, so
        // concurrent messages never share an ID.
        val finalId = notifyId.getAndIncrement()
        // Using the unique ID as request code gives each order its own PendingIntent; with one
        // shared code, FLAG_UPDATE_CURRENT would make every earlier notification open the newest
        // order.
        val pendingIntent = createPendingIntent(createIntent(orderId), finalId)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The shared channel's settings are fixed by whichever service creates it first; repeating
        // the call does not change lights or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(
                Constants.NOTIFICATION_CHANNEL_ID, Constants.NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationBuilder = NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_logo_notification)

        val notification = notificationBuilder.build()
        // The fresh ID means this notification never replaces an earlier order notification from
        // the same app process.
        notificationManager.notify(finalId, addXiaomiNotification(notification))
    }

    /**
     * Returns the same Notification whether the reflective MIUI tagging succeeds or is skipped.
     */
    @SuppressLint("PrivateApi")
    private fun addXiaomiNotification(input: Notification): Notification {
        // Sets the MIUI customized icon flag via reflection; ignored where MIUI classes are absent
        try {
            val extraNotification = Class.forName("android.app.MiuiNotification").newInstance()
            val customizedIcon = extraNotification.javaClass.getDeclaredField("customizedIcon")
            customizedIcon.isAccessible = true
            customizedIcon.set(extraNotification, true)

            val extraNotificationField = input.javaClass.getField("extraNotification")
            extraNotificationField.isAccessible = true
            extraNotificationField.set(input, extraNotification)
        } catch (ignored: Throwable) {
        }
        return input
    }

    private fun createIntent(orderId: String): Intent {
        val intent = Intent(this, MainUI::class.java)
        intent.putExtra("order", orderId)
        // Tapping starts MainUI as the only activity in a fresh task, with the "order" extra set
        // to the received orderId.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    /**
     * With a distinct id per call, FLAG_UPDATE_CURRENT updates only a PendingIntent created
     * earlier with that same id and intent.
     */
    private fun createPendingIntent(intent: Intent, id: Int): PendingIntent =
        PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)

}
