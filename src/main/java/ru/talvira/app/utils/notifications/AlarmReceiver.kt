/*
 * Turns broadcasts, mostly from scheduled alarms, into status-bar notifications and reminder
 * acknowledgements. onReceive picks one handler from the intent's action or extras. The reminder
 * and low-stock handlers read the reminder repository on a coroutine and post on the main thread.
 * The cart, last-seen-product and promo-code handlers read values kept in App's storage and clear
 * or update some of them after building the notification. Each notification opens MainUI with an
 * OpenScreen target through an immutable PendingIntent, and the reminder notification's action
 * button broadcasts back to this receiver with checkAlertId so the same notification id can be
 * cancelled and the alert acknowledged.
 */
package ru.talvira.app.utils.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import helpers.CommonUtils
import helpers.PriceFormatter

import io.sentry.android.core.SentryLogcatAdapter

import kotlin.math.abs
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.utils.navigation.TargetScreen
import ru.talvira.app.utils.reminder.ReminderProcessingService

/**
 * AlarmReceiver is a BroadcastReceiver that is triggered when an alarm occurs.
 */
class AlarmReceiver : BroadcastReceiver() {
    /**
     * Holds the extra-reading helper: readMessageId returns the messageId string extra, or null
     * when the intent has none.
     */
    companion object MessageExtras {
        private fun Intent.readMessageId() =
            getStringExtra("messageId")
    }

    /**
     * Log tag taken from the runtime class name, computed once on first use.
     */
    private val tag by lazy {
        javaClass.simpleName
    }

    /**
     * Coroutine scope for the database-backed handlers; SupervisorJob keeps one failed launch from
     * cancelling the others, and since no dispatcher is given, launches run on
     * Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Custom getter, so every use calls App.getStorage() again rather than holding one instance.
     */
    private val storage get() = App.getStorage()

    /**
     * Shows the cart reminder: clears the stored push id if it matches this message, picks a
     * random title and body pair, resets the reminded-cart flag and posts under notification id 1.
     */
    private fun showCartFilledNotification(context: Context, messageUUID: String?) {
        Log.d(tag, "Show cart filled notification {$messageUUID}")

        // A matching stored UUID means this scheduled push is now being delivered, so it is
        // cleared; a different or null id leaves storage as is.
        if (storage.lastPushUUID == messageUUID) {
            Log.d(tag, "Clear card filled notification UUID $messageUUID")
            storage.lastPushUUID = ""
        }

        val intent = Intent(context, MainUI::class.java)
        intent.putExtra("OpenScreen", TargetScreen.Cart)
        intent.putExtra("FromPushNotification", true)
        intent.putExtra("messageId", messageUUID)
        // SINGLE_TOP lets a MainUI already on top receive these extras through onNewIntent instead
        // of stacking a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 1 keeps this PendingIntent apart from those with codes 2 and 3, which
        // target the same MainUI component and differ only in extras; extras do not count when
        // Android matches PendingIntents, so FLAG_UPDATE_CURRENT would otherwise overwrite another
        // notification's extras.
        val pendingItem = PendingIntent.getActivity(
            context, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Without a NotificationManager nothing can be posted, so the method stops before touching
        // the reminded-cart flag.
        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?: return

        // Channel 10001 is registered on every call; once it exists, Android keeps its lights and
        // vibration settings, so these values only take effect when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "10001"
            val channelName = "Talvira Notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            NotificationChannel(channelId, channelName, importance).apply {
                enableLights(true)
                lightColor = Color.BLUE
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 200, 300, 200, 300)
                manager.createNotificationChannel(this)
            }
        }

        val messageTitles = context.resources.getStringArray(R.array.cart_is_filled_notification_titles)
        val messageBodies = context.resources.getStringArray(R.array.cart_is_filled_notification_messages)
        // Titles and bodies are paired by index, and the shorter array bounds the pick: with 5
        // titles and 3 bodies, maxIndex is 3 and messageIndex is 0, 1 or 2. Both arrays need at
        // least one entry, since Random.nextInt(0) throws.
        val maxIndex = kotlin.math.min(messageTitles.size, messageBodies.size)
        val messageIndex = Random.nextInt(maxIndex)

        val notificationBuilder = NotificationCompat
            .Builder(context, "10001")
            .setContentTitle(messageTitles[messageIndex])
            .setContentText(messageBodies[messageIndex])
            .setContentIntent(pendingItem)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)

        val notification = CommonUtils.wrapNotification(notificationBuilder.build())
        // The reminded-cart flag is reset just before posting, so the cart reminder counts as used
        // once the notification is built.
        storage.setRemindedCart(false)
        manager.notify(1, notification)
    }

    /**
     * Prompts the user to allow exact alarms; below Android 12 (S) it returns at once, as the
     * exact-alarm settings action only exists from S.
     */
    private fun showExactAlarmPermissionNotification(context: Context) {
        Log.d(tag, "Show grant permission notification")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }

        // Request code 4 with an implicit settings action; FLAG_ACTIVITY_NEW_TASK is set so the
        // settings screen can be started from a notification outside any task.
        val pendingItem = PendingIntent.getActivity(context, 4,
            Intent().apply {
                action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            },
            PendingIntent.FLAG_IMMUTABLE
        )

        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?: return

        // Past the S check above this condition always holds; the channel shares id 10001 with the
        // other promotional notifications, so the HIGH importance and this vibration pattern apply
        // only if this call is the one that creates the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "10001"
            val channelName = "Talvira Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            NotificationChannel(channelId, channelName, importance).apply {
                enableLights(true)
                lightColor = Color.BLUE
                enableVibration(true)
                vibrationPattern = longArrayOf(300, 100, 300)
                manager.createNotificationChannel(this)
            }
        }

        val notificationTitle = context.getString(R.string.exact_alarm_is_not_allowed_title)
        val notificationMessage = context.getString(R.string.exact_alarm_is_not_allowed_message)
        val notificationBuilder = NotificationCompat
            .Builder(context, "10001")
            .setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setContentIntent(pendingItem)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))

        val notification = CommonUtils.wrapNotification(notificationBuilder.build())
        // Posts under id 3, the same id the promo-code notification uses, so whichever is posted
        // later replaces the other.
        manager.notify(3, notification)
    }

    /**
     * Shows a reminder for the product last looked at, read from storage; it returns quietly when
     * nothing is stored and clears the stored product after building the notification.
     */
    private fun showLastSeenProductNotification(context: Context, messageUUID: String?) {
        Log.d(tag, "Show last seen product notification {$messageUUID}")

        if (storage.lastSeenProductPushUUID == messageUUID) {
            Log.d(tag, "Clear last seen product notification UUID $messageUUID")
            storage.lastSeenProductPushUUID = ""
        }

        val product = storage.remindedProductInfo
        if (product == null) {
            Log.d(tag, "No last seen products registered")
            return
        }

        // A non-positive minPrice is only logged; the notification is still built with that price.
        if (product.minPrice <= 0f) {
            Log.d(tag, "Product price is not specified")
        }

        val intent = Intent(context, MainUI::class.java)
        intent.putExtra("OpenScreen", TargetScreen.ProductDetail)
        // DataId carries the product id that the ProductDetail screen opens.
        intent.putExtra("DataId", product.productId)
        intent.putExtra("FromPushNotification", true)
        intent.putExtra("messageId", messageUUID)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingItem = PendingIntent.getActivity(
            context, 2, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "10001"
            val channelName = "Talvira Notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            NotificationChannel(channelId, channelName, importance).apply {
                enableLights(true)
                lightColor = Color.BLUE
                enableVibration(true)
                vibrationPattern = longArrayOf(300, 200, 300)
                manager.createNotificationChannel(this)
            }
        }

        // When an average price exists and differs from the minimum, the text shows the
        // difference: minPrice 90 and avgPrice 120 format abs(90 - 120) = 30. Otherwise, including
        // a null avgPrice, the minimum price itself is shown.
        @Suppress("CascadeIf")
        val priceInfo = if (product.avgPrice != null && product.avgPrice != product.minPrice) {
            context.getString(R.string.last_seen_product_minprice_avgprice,
                product.title, PriceFormatter.formatPrice(abs(product.minPrice - product.avgPrice!!)))
        } else {
            context.getString(R.string.last_seen_product_minprice,
                product.title, PriceFormatter.formatPrice(product.minPrice))
        }
        val notificationTitle = context.getString(R.string.last_seen_product_message)
        val notificationBuilder = NotificationCompat
            .Builder(context, "10001")
            .setContentTitle(notificationTitle)
            .setContentText(priceInfo)
            .setContentIntent(pendingItem)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(priceInfo))

        val notification = CommonUtils.wrapNotification(notificationBuilder.build())
        // Stores the current time in lastSeenProductId and clears the stored product, so a second
        // alarm for the same message finds nothing and returns at the null check.
        storage.lastSeenProductId = System.currentTimeMillis()
        storage.setRemindedProductInfo(null)
        manager.notify(2, notification)
    }

    /**
     * Shows a promo-code message built from the stored promo code details; returns without a
     * notification when none are loaded.
     */
    private fun showPleaseReturnNotification(context: Context, messageUUID: String?) {
        Log.d(tag, "Show Please return notification {$messageUUID}")

        if (storage.pleaseReturnPushUUID == messageUUID) {
            Log.d(tag, "Clear please return notification UUID $messageUUID")
            storage.pleaseReturnPushUUID = ""
        }

        val code = storage.promoCodeDetails
        if (code == null) {
            Log.d(tag, "No promocode info loaded - ignore")
            return
        }

        val intent = Intent(context, MainUI::class.java)
        intent.putExtra("OpenScreen", TargetScreen.Home)
        intent.putExtra("FromPushNotification", true)
        intent.putExtra("messageId", messageUUID)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingItem = PendingIntent.getActivity(
            context, 3, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "10001"
            val channelName = "Talvira Notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            NotificationChannel(channelId, channelName, importance).apply {
                enableLights(true)
                lightColor = Color.BLUE
                enableVibration(true)
                vibrationPattern = longArrayOf(300, 300)
                manager.createNotificationChannel(this)
            }
        }

        // The body takes the code, its discount and its minimum order amount in that order, and
        // the title repeats the discount, matching the placeholders of the two string resources.
        val messageBody = context.getString(R.string.promocode_discount_message, code.promocode,
            PriceFormatter.formatPrice(code.discount), PriceFormatter.formatPrice(code.minOrderAmount))
        val notificationTitle = context.getString(R.string.promocode_discount_title,
            PriceFormatter.formatPrice(code.discount))
        val notificationBuilder = NotificationCompat
            .Builder(context, "10001")
            .setContentTitle(notificationTitle)
            .setContentText(messageBody)
            .setContentIntent(pendingItem)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))

        val notification = CommonUtils.wrapNotification(notificationBuilder.build())
        // These two writes mirror the end of showLastSeenProductNotification: the current time
        // goes into lastSeenProductId and the stored product info is cleared, while the promo code
        // details stay in storage.
        storage.lastSeenProductId = System.currentTimeMillis()
        storage.setRemindedProductInfo(null)
        manager.notify(3, notification)
    }

    /**
     * Builds the notification for a scheduled reminder alert on the scope's background coroutine:
     * loads the alert, its product and its reminder from the repository, deletes the alert, and
     * posts on the main thread.
     */
    private fun handleAlertReminder(context: Context, intent: Intent) {
        scope.launch {
            val alertId = intent.getLongExtra("alertId", 0L)
            val productId = intent.getLongExtra("productId", 0L)
            Log.d(tag, "Got alert #$alertId")
            // Zero is the getLongExtra default, so a missing or zero id in either extra ends the
            // job before the database is opened.
            if (alertId == 0L || productId == 0L) {
                return@launch
            }

            val repository = AppDatabase.getDatabase(context).reminderRepository()
            val alert = repository.getAlert(alertId)
            if (alert == null) {
                SentryLogcatAdapter.d(tag, "Alert #$alertId not found!")
                return@launch
            }

            val reason = repository.findProduct(productId)
            val reminder = repository.getReminder(alert.reminderId)

            // Cleanup in the database
            repository.deleteAlert(alertId)

            // The alert was already deleted above, so when the product or reminder is missing the
            // alert is still gone and no notification is shown.
            if (reason == null || reminder == null) {
                SentryLogcatAdapter.d(tag, "Product or reminder not found!")
                return@launch
            }

            // Reminder notification ids are offset by 0x02000000 (33554432): alertId 5 gives
            // 33554437. toInt keeps only the low 32 bits of the Long, and handleCheckedAlert must
            // use the same formula so the action can cancel this notification.
            val notificationId = alertId.toInt()+0x02000000
            val pendingItem = PendingIntent.getActivity(
                context, notificationId,
                Intent(context, MainUI::class.java).apply {
                    putExtra("OpenScreen", TargetScreen.ReminderDetails)
                    putExtra("DataId", alert.reminderId)
                    // The alert's timeline is passed in its string form for the ReminderDetails
                    // screen.
                    putExtra("ReminderAlertTimeline", alert.timeline.toString())
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
                ?: return@launch

            // Reminder and low-stock notifications use channel 10002, separate from channel 10001,
            // so the user can control them apart from the promotional ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "10002"
                val channelName = "Talvira reminder Notifications"
                val importance = NotificationManager.IMPORTANCE_HIGH
                NotificationChannel(channelId, channelName, importance).apply {
                    enableLights(true)
                    lightColor = Color.BLUE
                    enableVibration(true)
                    vibrationPattern = longArrayOf(100, 200, 300, 100, 300, 100, 300)
                    manager.createNotificationChannel(this)
                }
            }

            // The content text joins the alert time, formatted by CommonUtils.dateFormatDefault
            // into the localized template, with the title of the reminder's object2.
            val title = SpannableStringBuilder()
            title
                .append(context.getString(R.string.reminder_notification_title_loc, CommonUtils.dateFormatDefault(alert.timeStamp)))
                .append(" ")
                .append(reminder.object2.title)

            val actionText = context.getText(R.string.reminder_notification_action)

            // Explicit broadcast back to this receiver; the checkAlertId extra routes it to
            // handleCheckedAlert in onReceive.
            val checkAlertIntent = Intent(context, AlarmReceiver::class.java)
            checkAlertIntent.putExtra("checkAlertId", alertId)

            // The action's broadcast PendingIntent reuses notificationId as its request code, so
            // each alert gets its own broadcast and FLAG_UPDATE_CURRENT only refreshes the extras
            // of that same alert.
            val notificationBuilder = NotificationCompat
                .Builder(context, "10002")
                .setContentTitle(context.getString(R.string.reminder_notification_title,
                    reason.title))
                .setContentText(title)
                .setContentIntent(pendingItem)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, actionText,
                    PendingIntent.getBroadcast(context, notificationId, checkAlertIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

            val notification = CommonUtils.wrapNotification(notificationBuilder.build())
            val mainDispatcher = Dispatchers.Main
            // Posting switches to the main dispatcher; the database work before it ran on the
            // scope's default dispatcher.
            withContext(mainDispatcher) {
                manager.notify(notificationId, notification)
            }
        }
    }

    /**
     * Notifies that a product is running low, built like handleAlertReminder but keyed by
     * lowProductId alone, with no alert record to delete and no action button.
     */
    private fun handleLowProductAlert(context: Context, intent: Intent) {
        scope.launch {
            val productId = intent.getLongExtra("lowProductId", 0L)
            Log.d(tag, "Got low product alert #$productId")
            if (productId == 0L) {
                return@launch
            }

            val repository = AppDatabase.getDatabase(context).reminderRepository()
            val reason = repository.findProduct(productId)
            if (reason == null) {
                SentryLogcatAdapter.d(tag, "Product not found!")
                return@launch
            }

            // Low-stock ids are offset by 0x03000000 (50331648): productId 7 gives 50331655, which
            // keeps them apart from reminder ids as long as ids stay small.
            val notificationId = productId.toInt()+0x03000000
            val pendingItem = PendingIntent.getActivity(
                context, notificationId,
                Intent(context, MainUI::class.java).apply {
                    putExtra("OpenScreen", TargetScreen.ProductDetail)
                    putExtra("DataId", productId)
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
                ?: return@launch

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "10002"
                val channelName = "Talvira reminder Notifications"
                val importance = NotificationManager.IMPORTANCE_HIGH
                NotificationChannel(channelId, channelName, importance).apply {
                    enableLights(true)
                    lightColor = Color.BLUE
                    enableVibration(true)
                    vibrationPattern = longArrayOf(100, 200, 300, 100, 300, 100, 300)
                    manager.createNotificationChannel(this)
                }
            }

            val title = context.getText(R.string.low_product_alert_text)
            val notificationBuilder = NotificationCompat
                .Builder(context, "10002")
                .setContentTitle(context.getString(R.string.low_product_alert_title,
                    reason.title))
                .setContentText(title)
                .setContentIntent(pendingItem)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)

            val notification = CommonUtils.wrapNotification(notificationBuilder.build())
            val mainDispatcher = Dispatchers.Main
            withContext(mainDispatcher) {
                manager.notify(notificationId, notification)
            }
        }
    }

    /**
     * Runs when the reminder action is tapped: it cancels the notification, rebuilding its id with
     * the same offset as handleAlertReminder, then hands the alert to ReminderProcessingService as
     * acknowledged. It runs directly in onReceive, without a coroutine.
     */
    private fun handleCheckedAlert(context: Context, intent: Intent) {
        val alertId = intent.getLongExtra("checkAlertId", 0)
        Log.v(tag, "Resend action: alert #$alertId is checked")

        // Cancel notification
        if (alertId == 0L) {
            return
        }

        val notificationId = alertId.toInt()+0x02000000
        // A null NotificationManager skips the cancel, but the acknowledgement below still runs.
        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?.cancel(notificationId)

        ReminderProcessingService.proceedAlertAcknowledged(context, alertId)
    }

    /**
     * Dispatches on the first match, in this order: the exact-alarm permission broadcast by its
     * action, then the extras alertId, lowProductId, checkAlertId, cartNotEmpty, lastSeenProduct,
     * pleaseReturn and askForClockPermission. Only whether each extra key is present is checked,
     * and an intent matching none does nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The action is checked before any extras, so this broadcast never reaches the
        // notification handlers even if it carries one of their keys.
        if (intent.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
            ReminderProcessingService.proceedClockPermissionChanged(context)
            return
        } else if (intent.hasExtra("alertId")) {
            handleAlertReminder(context, intent)
            return
        } else if (intent.hasExtra("lowProductId")) {
            handleLowProductAlert(context, intent)
            return
        } else if (intent.hasExtra("checkAlertId")) {
            handleCheckedAlert(context, intent)
            return
        } else if (intent.hasExtra("cartNotEmpty")) {
            showCartFilledNotification(context, intent.readMessageId())
        } else if (intent.hasExtra("lastSeenProduct")) {
            showLastSeenProductNotification(context, intent.readMessageId())
        } else if (intent.hasExtra("pleaseReturn")) {
            showPleaseReturnNotification(context, intent.readMessageId())
        } else if (intent.hasExtra("askForClockPermission")) {
            showExactAlarmPermissionNotification(context)
        }
    }
}
