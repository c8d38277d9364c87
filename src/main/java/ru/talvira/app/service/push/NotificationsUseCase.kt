/*
 * Builds and posts system notifications that open MainUI, either at an order's details screen or
 * with a URL passed along. Both public entry points choose a notification id, build an activity
 * intent, wrap it in a PendingIntent keyed by that same id, and pass everything to
 * postNotification. The NotificationManager is fetched lazily on the first post, and on Android O
 * and later that first fetch also registers channel "10001", which every notification here is
 * built for.
 */
package ru.talvira.app.service.push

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
import java.util.concurrent.atomic.AtomicInteger
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.IntentTargetScreen
import unnamed.prepareNotification

internal class NotificationsUseCase(private val context: Context) {

  private val notificationManagerLazy = lazy { initNotificationManager() }
  /**
   * Resolved on first use, so the channel is registered before the first notify call.
   */
  private val notificationManager by notificationManagerLazy

  companion object {

    /**
     * Lives in the companion, so every instance shares one counter; getAndIncrement gives
     * concurrent callers distinct ids.
     */
    private val notificationIds = AtomicInteger(10)
  }

  private fun postNotification(id: Int,
                               title: String?,
                               message: String?,
                               intent: Intent) {
    // The id doubles as the request code, so each notification keeps its own PendingIntent, and
    // reusing an id replaces the old extras.
    val pi = createPendingIntent(intent, id)
    // Must match the channel id registered in initNotificationManager.
    val notification: Notification = NotificationCompat.Builder(context, "10001")
      .setContentTitle(title)
      .setContentText(message)
      .setContentIntent(pi)
      .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
      .setAutoCancel(true)
      .setSmallIcon(R.drawable.ic_notification)
      .build()
    notificationManager.notify(id, prepareNotification(notification))
  }

  fun notifyOrder(orderId: Long, title: String?, message: String?) {
    // convert from Long type:
    val id = (100000 + orderId).toInt()
    postNotification(id, title, message, createOrderIntent(orderId))
  }

  fun notifyUrl(url: String, title: String?, body: String?) {
    val id = notificationIds.getAndIncrement()
    postNotification(id, title, body, createUrlIntent(url))
  }

  private fun createOrderIntent(orderId: Long): Intent =
    createScreenIntent(IntentTargetScreen.OrderDetails).apply {
      putExtra("DataId", orderId)
    }

  private fun createScreenIntent(screen: IntentTargetScreen): Intent =
    Intent(context, MainUI::class.java).apply {
      putExtra("OpenScreen", screen)
      // Starts MainUI in a fresh task, clearing any activities already in it.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

  private fun createUrlIntent(uri: String): Intent =
    Intent(context, MainUI::class.java).apply {
      putExtra("DataUri", uri)
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

  private fun createPendingIntent(intent: Intent, id: Int): PendingIntent =
    PendingIntent.getActivity(context, id, intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

  private fun initNotificationManager(): NotificationManager {
    val notificationManager: NotificationManager =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Notification channels exist only from API 26 on, so older versions skip this step.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = "10001" // The id of the channel.
      val name: CharSequence = "Talvira Notifications" // The user-visible name of the channel.
      val importance = NotificationManager.IMPORTANCE_HIGH
      val mChannel = NotificationChannel(channelId, name, importance).apply {
        enableLights(true)
        lightColor = Color.GREEN
        enableVibration(true)
        vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
      }
      notificationManager.createNotificationChannel(mChannel)
    }
    return notificationManager
  }
}
