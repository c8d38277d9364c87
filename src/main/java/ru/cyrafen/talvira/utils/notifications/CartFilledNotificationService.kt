/*
 * A started service that, on each start without the "stop" action, schedules one cart reminder
 * notification after a delay read from resources. A start with the "stop" action cancels the
 * pending reminder. The timer task runs on a Timer thread and posts to handler, so
 * buildNotification runs on the main thread. buildNotification sets up the shared channel and
 * builds a notification that opens MainUI on the cart screen. It then tags the notification for
 * MIUI by reflection and posts it under a fixed ID, so a newer reminder replaces an older one.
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
import java.util.TimerTask

import ru.cyrafen.talvira.MainUI
import ru.cyrafen.talvira.R

class CartFilledNotificationService : Service() {

    /**
     * Handler() with no argument binds to the looper of the thread that builds it; the framework
     * creates services on the main thread, so posted work runs there rather than on the Timer
     * thread.
     */
    val handler = Handler()

    /**
     * One fixed ID means each reminder replaces the previous one instead of stacking.
     */
    private val notificationId = Constants.CART_NOT_EMPTY_NOTIFICATION_ID
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationChannel: NotificationChannel
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Holds the single pending one-shot timer; it is replaced on every start that is not a stop.
     */
    var timer: Timer? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a sticky restart the intent is null, so its action is null and the code takes the
        // scheduling branch.
        if (intent?.action == "stop") {
            Log.v("CartNS", "Cart notification service stopping")
            timer?.let {
                Log.v("CartNS", "Cart notification timer stopped")
                // Only the pending reminder is dropped here; nothing in this method stops the
                // service itself.
                it.cancel()
            }
        } else {
            Log.d("CartNS", "Cart notification service starting")
            // The resource is in seconds, for example 3600 gives 3600 * 1000L = 3,600,000 ms;
            // multiplying by a Long keeps large values from overflowing Int.
            val delay = resources.getInteger(R.integer.cart_reminder_period_in_sec)
            // Cancelling the earlier timer first makes repeated starts restart the countdown
            // rather than queue several reminders.
            timer?.cancel()
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    handler.post {
                        buildNotification()
                        Log.v("CartNS", "Cart notification service fired a notification")
                    }
                }
            }, delay * 1000L)
        }

        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        return Service.START_STICKY
    }

    internal fun buildNotification() {
        val pendingIntent = createPendingIntent(createIntent())
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only on API 26 and later; for an already created channel ID, repeating
        // this call does not reset user-visible settings such as lights and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(
                Constants.NOTIFICATION_CHANNEL_ID, Constants.NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 200, 300)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationBuilder = NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.cart_not_empty_notification_title))
            .setContentIntent(pendingIntent)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_logo_notification)

        val notification = notificationBuilder.build()
        // Reflection failures are swallowed, so the notification is posted untagged in that case.
        notificationManager.notify(notificationId, addXiaomiNotification(notification))
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Returns the same Notification object whether or not the MIUI tagging succeeds.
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

    private fun createIntent(): Intent {
        val intent = Intent(this, MainUI::class.java)
        intent.putExtra("openScreen", "cart")
        // CLEAR_TASK with NEW_TASK starts MainUI as the only activity in a fresh task, carrying
        // openScreen=cart.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras
     * each time.
     */
    private fun createPendingIntent(intent: Intent): PendingIntent =
        PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

}
