/*
 * Turns broadcasts into user-facing results. An exact-alarm permission change restarts reminder
 * processing, and reminder and low-product intents go to ReminderAlertHandler in a coroutine. The
 * other intents either acknowledge a checked alert or post a notification. onReceive picks one
 * branch from the action or from which extra is present, testing them in a fixed order, so an
 * intent carrying several of the keys is handled only by the first one that matches. The
 * notification branches share channel "10001", read and update values in localData, pass each
 * built notification through prepareNotification before posting it, and open MainUI or system
 * settings through a PendingIntent with its own request code.
 */
package ru.talvira.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import kotlin.math.abs
import kotlin.random.Random
import ru.talvira.app.MainUI
import ru.talvira.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import ru.talvira.app.App.Companion.features
import ru.talvira.app.App.Companion.localData
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.launchIo
import ru.talvira.app.utils.reminder.ReminderProcessingService
import unnamed.ReminderAlertHandler
import unnamed.PushScreen
import unnamed.ServiceLauncher
import unnamed.invoke
import unnamed.prepareNotification

/**
 * Each broadcast is dispatched from onReceive; the instance holds the log tag and the coroutine
 * scope used by the two handler branches.
 */
class AlarmReceiver: BroadcastReceiver() {

    // Тег для сообщений в лог
    val logTag by lazy { this::class.java.simpleName }

    // Область корутин для обработки напоминаний
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Branch order matters: the action check comes first, then "alertId", then "lowProductId",
     * then the other extras in the order written. An intent matching none of them is ignored
     * without a log line.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The system sends this action when the exact-alarm permission state changes; the branch
        // starts the reminder processing service with a bare intent that carries no "action"
        // extra.
        if (intent.action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED") {
            ServiceLauncher.start(context, Intent(context, ReminderProcessingService::class.java))
        } else if (intent.hasExtra("alertId")) {
            // The handler runs in a coroutine on the SupervisorJob scope, so a failure in one
            // launched job does not cancel the scope or other jobs launched from it; onReceive
            // returns without waiting for it.
            scope.launchIo {
                // Оформляем единое "событие напоминания".
                ReminderAlertHandler(intent, this@AlarmReceiver, context).invoke()
            }
        } else {
            if (intent.hasExtra("lowProductId")) {
                // This branch uses the same handler as the "alertId" branch, but builds it with
                // false as the fourth argument, which is the only difference between the two paths
                // here.
                scope.launchIo {
                    // Оформляем событие "подлежащие списанию"
                    ReminderAlertHandler(intent, this@AlarmReceiver, context, false).invoke()
                }
            } else {
                if (intent.hasExtra("checkAlertId")) {
                    // A missing extra and an explicit 0 both read as 0L, and either case stops
                    // after the log line.
                    val id = intent.getLongExtra("checkAlertId", 0L)
                    Log.v(logTag, "Resend action: alert #$id is checked")
                    if (id != 0L) {
                        // The reminder notification id is defaultId plus the alert id truncated to
                        // Int, so alert 5 gives 0x2000000 + 5 = 0x2000005; the cancel is skipped
                        // when no NotificationManager is returned.
                        context.getSystemService(NotificationManager::class.java)?.cancel(defaultId + id.toInt())
                        // Once the visible notification is removed, the processing service
                        // receives action "alert_being_set" with the same alert id as a Long.
                        val processor = Intent(context, ReminderProcessingService::class.java).apply {
                            putExtra("action", "alert_being_set")
                            putExtra("alertId", id)
                        }
                        ServiceLauncher.start(context, processor)
                    }
                } else if (intent.hasExtra("cartNotEmpty")) {
                    // Событие напоминания - в корзине забытые товары
                    val messageId = intent.getStringExtra("messageId")
                    Log.d(logTag, "Show cart filled notification {$messageId}")
                    // If the stored UUID equals this broadcast's messageId, it is reset to an
                    // empty string; a different or null messageId leaves the stored value
                    // untouched.
                    val lastMessageId = localData.cardFilledNotificationUUID
                    if (lastMessageId == messageId) {
                        Log.d(logTag, "Clear card filled notification UUID $messageId")
                        localData.cardFilledNotificationUUID = ""
                    }

                    // The extras tell MainUI which screen to open and that it was reached from a
                    // push, and carry messageId on to it.
                    val mainIntent = Intent(context, MainUI::class.java).apply {
                        putExtra("OpenScreen", PushScreen.Cart)
                        putExtra("FromPushNotification", true)
                        putExtra("messageId", messageId)
                        // With SINGLE_TOP, a MainUI already at the top of its task receives this
                        // intent through onNewIntent instead of a second instance being created.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    // Request code 1 keeps this PendingIntent apart from those of the other
                    // branches (2, 3 and 4); FLAG_UPDATE_CURRENT replaces the extras of an
                    // existing one with the same code, so the newest messageId is delivered.
                    val mainPI = PendingIntent.getActivity(
                        context, 1, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // Everything in this block, including the localData flag update, runs only
                    // when a NotificationManager is available.
                    context.getSystemService(NotificationManager::class.java)?.apply {  // Уведомление о забытых в корзине товарах
                        val channel = NotificationChannel(
                            "10001", "Example App Notifications", NotificationManager.IMPORTANCE_DEFAULT
                        ).apply {
                            enableLights(true); lightColor = Color.BLUE
                            enableVibration(true)
                            vibrationPattern = longArrayOf(100, 200, 300, 200, 300)
                        }
                        // Creating a channel whose id already exists does not change its lights or
                        // vibration, so whichever branch first creates "10001" fixes those
                        // settings for every branch that posts to it.
                        createNotificationChannel(channel)

                        val titles: Array<String> = context.resources.getStringArray(
                            R.array.cart_not_empty_notification_title
                        )
                        val text: Array<String> = context.resources.getStringArray(
                            R.array.cart_not_empty_notification_text
                        )
                        // The index is bounded by the shorter array so both lookups stay in range:
                        // 4 titles and 3 texts give an index from 0 to 2. An empty array makes
                        // nextInt throw.
                        val rndNo = Random.nextInt(minOf(titles.size, text.size))
                        NotificationCompat.Builder(context, "10001")
                            .setContentTitle(titles[rndNo])
                            .setContentText(text[rndNo])
                            .setContentIntent(mainPI)
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_app_notification)
                            .build().run {
                                // The notification goes through prepareNotification before the
                                // flag is cleared and before it is posted.
                                prepareNotification(this)
                                // The flag is cleared before notify, so it is already false when
                                // the notification appears.
                                localData.sendCartFilledNotification = false
                                // Id 1 replaces any earlier cart notification instead of adding a
                                // second one.
                                notify(1, this)
                            }
                    }
                } else if (intent.hasExtra("lastSeenProduct")) {
                    // Событие напоминания - ранее просмотренный товар стал дешевле
                    val messageId = intent.getStringExtra("messageId")
                    Log.d(logTag, "Show last seen product notification {$messageId}")
                    val lastMessageId = localData.lastSeenProductNotificationUUID
                    if (lastMessageId == messageId) {
                        Log.d(logTag, "Clear last seen product notification UUID $messageId")
                        localData.lastSeenProductNotificationUUID = ""
                    }

                    // Without a stored product nothing is shown, and the UUID reset above, if it
                    // happened, still stands.
                    val data = localData.lastSeenProduct
                    if (data == null) {
                        Log.d(logTag, "No last seen products registered")
                        return
                    }
                    if (data.minPrice <= 0f) {
                        Log.d(logTag, "Product price is not specified")
                    }

                    val mainIntent = Intent(context, MainUI::class.java).apply {
                        putExtra("OpenScreen", PushScreen.ProductDetails)
                        putExtra("DataId", data.productId)
                        putExtra("FromPushNotification", true)
                        putExtra("messageId", messageId)
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    val mainPI = PendingIntent.getActivity(
                        context, 2, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val notifyMgr = context.getSystemService(NotificationManager::class.java)
                    // Returning here ends the whole onReceive call, so no channel is created, no
                    // notification is posted and lastSeenProduct is kept.
                    if (notifyMgr == null) return // Трудно представимая ситуация
                    NotificationChannel(
                        "10001", "Example App Notifications", NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        enableLights(true)
                        lightColor = Color.BLUE
                        enableVibration(true)
                        vibrationPattern = longArrayOf(300, 200, 300)
                    }.also { notifyMgr.createNotificationChannel(it) }

                    // With no average price, or an average equal to the minimum, the message shows
                    // the minimum price; otherwise it shows the difference, so min 80 and avg 100
                    // give abs(80 - 100) = 20.
                    val msgBody = if (data.avgPrice == null || data.avgPrice == data.minPrice)
                        context.getString(R.string.last_seen_price_max, data.title, Format.formatNumber(data.minPrice, false))
                    else
                        context.getString(
                            R.string.last_seen_price_avg, data.title,
                            Format.formatNumber(abs(data.minPrice - data.avgPrice), false)
                        )
                    // prepareNotification runs inside also, before run, so the saved timestamp and
                    // the cleared product both come after it and just before notify.
                    NotificationCompat.Builder(context, "10001")
                        .setContentTitle(context.getString(R.string.last_seen_notification_title))
                        .setContentText(msgBody)
                        .setContentIntent(mainPI)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_app_notification)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(msgBody))
                        .build()
                        .also { prepareNotification(it) }
                        .run {
                            // Отметим, когда слали извещение
                            localData.lastSeenProductNotificationTimeline = System.currentTimeMillis()

                            // Отменим уведомление, чтобы больше не в нем не было смысла
                            localData.lastSeenProduct = null

                            // Id 2 replaces an earlier price notification; because lastSeenProduct
                            // is now null, a repeat of this broadcast returns early at the null
                            // check.
                            notifyMgr.notify(2, this)
                        }
                } else if (intent.hasExtra("pleaseReturn")) {
                    // Событие напоминания - Когда-нибудь вернитесь
                    val messageId = intent.getStringExtra("messageId")
                    Log.d(logTag, "Show Please return notification {$messageId}")
                    val lastMessageId = localData.pleaseReturnNotificationUUID
                    if (lastMessageId == messageId) {
                        Log.d(logTag, "Clear please return notification UUID $messageId")
                        localData.pleaseReturnNotificationUUID = ""
                    }

                    // A missing promocode only logs; the matching UUID may already have been
                    // cleared above.
                    val promocode = localData.lastPromocodeInfo
                    if (promocode == null) { // Ничего не знаем
                        Log.d(logTag, "No promocode info loaded - ignore")
                    } else {
                        val mainIntent = Intent(context, MainUI::class.java).apply {
                            putExtra("OpenScreen", PushScreen.Home)
                            putExtra("FromPushNotification", true)
                            putExtra("messageId", messageId)
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                        val mainPI = PendingIntent.getActivity(
                            context, 3, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        // A missing NotificationManager returns from onReceive without creating
                        // the channel or posting.
                        val notifyMgr = context.getSystemService(NotificationManager::class.java)
                        if (notifyMgr == null) return // Трудно представимая ситуация
                        NotificationChannel(
                            "10001", "Example App Notifications", NotificationManager.IMPORTANCE_DEFAULT
                        ).apply {
                            enableLights(true)
                            lightColor = Color.BLUE
                            enableVibration(true)
                            vibrationPattern = longArrayOf(300, 300)
                        }.also { notifyMgr.createNotificationChannel(it) }

                        // With the cashback program the title takes bonusCashback unformatted;
                        // otherwise it takes the discount passed through Format.formatNumber.
                        val titleText = if (features.hasCashbackProgram)
                            context.getString(R.string.notification_note_please_return_title, promocode.bonusCashback)
                        else
                            context.getString(R.string.notification_note_please_return_title_std,
                                Format.formatNumber(promocode.discount, false))

                        // The cashback message needs only the promocode; the standard one also
                        // takes the formatted discount and minimum order amount.
                        val msgBody = if (features.hasCashbackProgram)
                            context.getString(
                                R.string.notification_note_please_return_msg, promocode.promocode
                            )
                        else
                            context.getString(
                                R.string.notification_note_please_return_msg_std,
                                promocode.promocode,
                                Format.formatNumber(promocode.discount, false),
                                Format.formatNumber(promocode.minOrderAmount, false)
                            )
                        NotificationCompat.Builder(context, "10001")
                            .setContentTitle(titleText)
                            .setContentText(msgBody)
                            .setContentIntent(mainPI)
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_app_notification)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(msgBody))
                            .build()
                            .also { prepareNotification(it) }
                            .run {
                                // Id 3 replaces an earlier notification posted under the same id.
                                notifyMgr.notify(3, this)
                            }
                    }
                } else if (intent.hasExtra("askForClockPermission")) { // Необходимо предоставить право на будильник
                    Log.d(logTag, "Show grant permission notification")
                    // On API levels below 31 this branch only logs and posts nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The intent carries only the settings action; NEW_TASK lets the settings
                        // screen start in its own task when the PendingIntent fires from the
                        // notification.
                        val settingsIntent = Intent().apply {
                            action = android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        // Request code 4 is used with FLAG_IMMUTABLE alone, without
                        // FLAG_UPDATE_CURRENT, and the intent has no extras that could differ
                        // between calls.
                        val settingsPI = PendingIntent.getActivity(
                            context,
                            4,
                            settingsIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )

                        context.getSystemService(NotificationManager::class.java)?.apply {
                            // This branch asks for IMPORTANCE_HIGH, but re-creating an existing
                            // channel can only lower its importance, so a "10001" channel first
                            // created at default importance stays at default.
                            val channel = NotificationChannel(
                                "10001", "Example App Notifications", NotificationManager.IMPORTANCE_HIGH
                            ).apply {
                                enableLights(true); lightColor = Color.BLUE
                                enableVibration(true)
                                vibrationPattern = longArrayOf(300, 100, 300)
                            }
                            createNotificationChannel(channel)

                            NotificationCompat.Builder(context, "10001")
                                .setContentTitle(context.getString(R.string.noti_schedule_title))
                                .setContentText(context.getString(R.string.noti_schedule_text))
                                .setContentIntent(settingsPI)
                                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                                .setAutoCancel(true)
                                .setSmallIcon(R.drawable.ic_app_notification)
                                .setStyle(NotificationCompat.BigTextStyle()
                                    .bigText(context.getString(R.string.noti_schedule_text))
                                )
                                .build().run {
                                    prepareNotification(this)
                                    // Id 3 is also the id of the please-return notification, so
                                    // posting either one replaces the other.
                                    notify(3, this)
                                }
                        }
                    }
                }
            }
        }
    }

    /******************************************************************************************************************
     * Константы
     */
    companion object {

        // Сдвиг идентификатора уведомления о напоминании
        private const val defaultId = 0x2000000
    }
}
