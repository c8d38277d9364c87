/*
 * Turns an alarm intent into a system notification. The mode flag picks one of two paths: a dose
 * reminder looked up by alert and product id, or a low-stock notice looked up by product id. Each
 * path opens the shared Room database if needed, reads entities through the reminder DAO and
 * registers the high-importance channel. It then posts the notification on the main dispatcher,
 * and tapping it opens MainUI on the matching screen.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.room.Room
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.database.dao.ProductInfoEntity
import ru.talvira.app.database.dao.ReminderEntity
import ru.talvira.app.database.dao.ReminderScheduleProgressEntity
import ru.talvira.app.service.AlarmReceiver
import ru.talvira.app.utils.russianLocale
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * A reminder alert by default; false as the last argument handles a low-product alert.
 */
class ReminderAlertHandler(
    val intent: Intent,
    val receiver: AlarmReceiver,
    val context: Context,
    val mode: Boolean = true
)

// Handles reminder and low-product alarm intents.
suspend fun ReminderAlertHandler.invoke() {
    if (mode) handleAlert() else handleLowProduct()
}

private suspend fun ReminderAlertHandler.handleAlert() {
    // Missing extras read as 0, and the method returns just below when either id is 0.
    val alertId: Long = intent.getLongExtra("alertId", 0)
    val productId: Long = intent.getLongExtra("productId", 0)
    Log.d(receiver.logTag, "Got alert #$alertId")
    if (alertId == 0L || productId == 0L)
        return

    // Reuses the stored database instance, or builds one and stores it so later alarms share it.
    val db: AppDatabase = AppDatabase.instance
        ?: Room.databaseBuilder(context, AppDatabase::class.java, "talvira-db").build().also {
            AppDatabase.instance = it
        }
    val dao = db.reminderDao()

    // An unknown alert id ends handling here, before anything is marked or shown.
    val alert: ReminderScheduleProgressEntity = dao.getProgress(alertId) ?: run {
        SentryLogcatAdapter.d(receiver.logTag, "Alert #$alertId not found!")
        return
    }
    val reminderId = alert.reminderId
    // Create notification
    val product: ProductInfoEntity? = dao.getProductInfo(productId)
    val reminder: ReminderEntity? = dao.getReminder(reminderId)
    // Mark reminder done
    dao.setAlertShown(alertId)
    if (product == null || reminder == null) {
        SentryLogcatAdapter.d(receiver.logTag, "Product or reminder not found!")
        return
    }
    // The base offset keeps reminder ids apart from low-product ids: alert 5 gives 0x2000005. The
    // same number serves as the request code, so each alert gets its own pending intents.
    val notificationId = 0x2000000 + alertId.toInt()

    // Open reminder intent
    val i = Intent(context, MainUI::class.java).apply {
        putExtra("OpenScreen", PushScreen.ReminderDetails)
        putExtra("DataId", reminderId)
        putExtra("ReminderAlertTimeline", alert.timeline.toString())
        // SINGLE_TOP lets a MainUI already on top receive these extras instead of stacking a new
        // copy.
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    // With FLAG_UPDATE_CURRENT, a repeat alarm with the same request code replaces the extras of
    // the existing pending intent.
    val pi = PendingIntent.getActivity(
        context,
        notificationId,
        i,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Without a NotificationManager nothing is shown, although the alert is already marked shown.
    val nm = context.getSystemService(NotificationManager::class.java) ?: return
    // Both paths register the same channel id. Creating a channel that already exists does not
    // reset settings the user has changed.
    val channel = NotificationChannel(
        "10002",
        "Talvira reminder Notifications",
        NotificationManager.IMPORTANCE_HIGH
    )
    channel.apply {
        enableLights(true)
        lightColor = Color.BLUE
        enableVibration(true)
        // The values alternate off and on durations in milliseconds, starting with a 100 ms pause.
        vibrationPattern = longArrayOf(100, 200, 300, 100, 300, 100, 300)
    }
    nm.createNotificationChannel(channel)

    val dose = SpannableStringBuilder()
    // The amount is formatted with at most two decimals and a comma, so 0.5 becomes "0,5" inside
    // the quantity phrase, and the rule title follows it.
    dose.append(context.getString(R.string.reminder_quantity_title_it, formatQuantity(alert.amount)))
    dose.append(" ").append(reminder.medicationRule.title)

    // Building notification
    NotificationCompat.Builder(context, "10002").apply {
        setContentTitle(context.getString(R.string.reminder_notification_title, product.title))
        setContentText(dose)
        setContentIntent(pi)
        setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        setAutoCancel(true)
        setSmallIcon(R.drawable.talvira_notification_ic)

        val actionTitle = context.getText(R.string.reminder_notification_action_dismiss)
        val actionIntent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("checkAlertId", alertId)
        }
        // The dismiss button broadcasts checkAlertId back to AlarmReceiver. Reusing notificationId
        // as the request code does not clash with the activity intent, because broadcast and
        // activity pending intents are kept apart.
        val actionPending = PendingIntent.getBroadcast(
            context,
            notificationId,
            actionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        addAction(
            NotificationCompat.Action(
                android.R.drawable.ic_menu_close_clear_cancel,
                actionTitle,
                actionPending))
    }.build().also { prepareNotification(it) }.let {
        // The database work above runs on the caller's dispatcher; only the post itself switches
        // to Main.
        withContext(Dispatchers.Main) { nm.notify(notificationId, it) }
    }
}

private suspend fun ReminderAlertHandler.handleLowProduct() {
    // This path reads a different extra from the reminder path; 0 means the extra is absent and
    // ends handling.
    val productId: Long = intent.getLongExtra("lowProductId", 0)
    Log.d(receiver.logTag, "Got low product alert #$productId")
    if (productId == 0L)
        return

    val db: AppDatabase = AppDatabase.instance
        ?: Room.databaseBuilder(context, AppDatabase::class.java, "talvira-db").build().also {
            AppDatabase.instance = it
        }
    val product: ProductInfoEntity = db.reminderDao().getProductInfo(productId) ?: run {
        SentryLogcatAdapter.d(receiver.logTag, "Product not found!")
        return
    }
    // The 0x3000000 base keeps these ids apart from reminder ids: product 7 gives 0x3000007, which
    // is also the request code.
    val notificationId = 0x3000000 + productId.toInt()

    // Open low product intent
    val i = Intent(context, MainUI::class.java).apply {
        putExtra("OpenScreen", PushScreen.ProductDetails)
        putExtra("DataId", productId)
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    val pi = PendingIntent.getActivity(
        context,
        notificationId,
        i,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val nm = context.getSystemService(NotificationManager::class.java) ?: return
    val channel = NotificationChannel(
        "10002",
        "Talvira reminder Notifications",
        NotificationManager.IMPORTANCE_HIGH
    )
    channel.apply {
        enableLights(true)
        lightColor = Color.BLUE
        enableVibration(true)
        vibrationPattern = longArrayOf(100, 200, 300, 100, 300, 100, 300)
    }
    nm.createNotificationChannel(channel)

    // Building notification
    NotificationCompat.Builder(context, "10002").apply {
        setContentTitle(context.getString(R.string.product_notification_title, product.title))
        setContentText(context.getText(R.string.product_notification_message))
        setContentIntent(pi)
        setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        setAutoCancel(true)
        setSmallIcon(R.drawable.talvira_notification_ic)
    }.build().also { prepareNotification(it) }.let {
        withContext(Dispatchers.Main) { nm.notify(notificationId, it) }
    }
}

// A dose as the user reads it: 1 for 1.0, 0,5 for 0.5.
private fun formatQuantity(count: Float): String =
    DecimalFormat("0.##", DecimalFormatSymbols(russianLocale)).format(count)
