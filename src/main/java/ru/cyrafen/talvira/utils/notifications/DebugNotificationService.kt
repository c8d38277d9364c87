/*
 * A service that shows test order notifications opening MainUI with an order extra.
 * DebugNotificationTimerTask calls buildNotification through this service's handler, once per test
 * order, each with its own index. The index is offset from a fixed debug base and then serves as
 * both the notification ID and the PendingIntent request code. As a result, each test order gets
 * its own notification and its own tap target. onStartCommand only cancels whatever timer the
 * public timer field holds.
 */
package ru.cyrafen.talvira.utils.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat

import java.util.Timer

import ru.cyrafen.talvira.MainUI
import ru.cyrafen.talvira.R

class DebugNotificationService : Service() {

    /**
     * Bound to the main looper; DebugNotificationTimerTask posts through it so notifications are
     * built on the main thread.
     */
    val handler = Handler()

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationChannel: NotificationChannel
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Public and mutable; this class only reads and cancels it and never assigns it.
     */
    var timer: Timer? = null



    /**
     * Every start, including a sticky restart with a null intent, cancels a held timer; the field
     * keeps the cancelled Timer and nothing new is scheduled.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timer?.let {
            Log.v("DebugNS", "Debug notification timer stopped")
            it.cancel()
        }

        return Service.START_STICKY
    }

    internal fun buildNotification(orderId: String, id: Int) {
        val finalOrderId = orderId
        // Example: id 1 gives Int.MIN_VALUE + 1 = -2147483647, far from the cart ID 1 and the
        // order IDs from 100000.
        val idToSet = id + Constants.DEBUG_NOTIFICATION_ID
        // A distinct request code per index keeps separate PendingIntents, so each carries its own
        // order extra under FLAG_UPDATE_CURRENT.
        val pendingIntent = createPendingIntent(createIntent(finalOrderId), idToSet)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel ID is shared with the cart and order services, so the first call to create
        // it fixes its lights, vibration and importance; later calls do not raise them.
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
            .setContentTitle("Test notification")
            .setContentText("Open order screen")
            .setContentIntent(pendingIntent)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_logo_notification)

        val notification = notificationBuilder.build()
        // Reusing the same index replaces the earlier debug notification with that index.
        notificationManager.notify(idToSet, addXiaomiNotification(notification))
    }

    override fun onBind(intent: Intent?): IBinder? = null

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
        // Tapping starts MainUI as the only activity in a fresh task, with the order extra.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    /**
     * The default of 0 is not used here; buildNotification always passes idToSet.
     */
    private fun createPendingIntent(intent: Intent, id: Int = 0): PendingIntent =
        PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)

}
