package ru.talvira.app.utils.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.app.App
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.database.dao.ReminderDAO
import ru.talvira.app.database.dao.ReminderEntity
import ru.talvira.app.database.dao.ReminderScheduleProgressEntity as AlertEntity
import ru.talvira.app.service.AlarmReceiver
import ru.talvira.app.service.NetworkStateChecker
import unnamed.AppFormatUtils
import unnamed.ReminderHost
import unnamed.ServiceDelegate
import unnamed.ServiceLauncher

/**
 * Service that turns reminders into stored alerts and exact alarms, cancels them on removal, and
 * announces changes in the reminder count to local receivers.
 */
class ReminderProcessingService : ReminderHost() {

    lateinit var database: AppDatabase

    var amount: Int = 0
        set(value) {
            field = value
        }

    val tag: String by lazy { ReminderProcessingService::class.java.simpleName }

    // Connectivity of the backend, watched while the service lives: progress is uploaded only online.
    val networkStatus = NetworkStateChecker()

    /**
     * Alarms are cancelled before the two deletes because cancelAlerts finds them by reading the
     * alert rows; deleting first would leave their PendingIntents registered with AlarmManager.
     */
    fun processRemoval(reminderId: Long, access: ReminderDAO, alarmManager: AlarmManager) {
        Log.d(tag, "Process removing reminder #$reminderId")
        cancelAlerts(reminderId, access, alarmManager)
        access.deleteProgress(reminderId)
        access.deleteById(reminderId)
        val newAmount = access.count2()
        // The broadcast is sent only when the count really changed.
        if (newAmount != amount) {
            notifyAmountChanged(newAmount)
        }
    }

    fun cancelAlerts(reminderId: Long, access: ReminderDAO, alarmManager: AlarmManager) {
        val list = access.getProgressByReminder(reminderId)
        val now = LocalDateTime.now()
        // Only alerts not yet due are cancelled. A past alert has already fired or was delivered
        // at once by scheduleAlerts.
        list.takeIf { it.isNotEmpty() }?.also { listNotNull ->
            Log.v(tag, "Found ${listNotNull.size} not shown alerts")
            listNotNull.forEach { alert ->
                val intent = Intent(this@ReminderProcessingService, AlarmReceiver::class.java).apply {
                    putExtra("alertId", alert.id)
                }
                if (alert.timeline >= now) {
                    Log.d(tag, "Cancel alert for reminder # $reminderId at ${alert.timeline.atZone(ZoneId.systemDefault())}")
                    // The request code must equal the one in scheduleAlerts. PendingIntent
                    // matching ignores extras, so the code and the target component are what
                    // select the alarm to cancel.
                    val pendingIntent = PendingIntent.getBroadcast(
                        this, alert.id.toInt() + 16777216,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    alarmManager.cancel(pendingIntent)
                }
            }
        }
    }


    override fun onCreate() {
        // initService calls super.onCreate(), so it must run first and onCreate must not call
        // super again.
        initService()
        // The count the app last heard of (the menu shows it): a new service compares with it, not with 0.
        amount = App.localData.lastActiveRemindersCount

        // Reuses the shared database instance and stores a newly built one, so later starts don't
        // open a second instance.
        database = AppDatabase.instance ?: (Room.databaseBuilder(
            this, AppDatabase::class.java, "talvira-db"
        ).build() as AppDatabase).also { AppDatabase.instance = it }

        networkStatus.startMonitoring(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        unregisterReceiver(networkStatus)
    }

    fun scheduleAlerts(
        access: ReminderDAO, reminder: ReminderEntity,
        alarmManager: AlarmManager, amountUpdateNeeded: Boolean
    ) {
        if (!amountUpdateNeeded) {
            Log.v(tag, "Reminder #${reminder.id} is outdated - do not create alerts")
            return
        }

        val reminderId = reminder.id
        val timesPerDay = reminder.duration
        val beginAt = reminder.beginAt

        Log.v(tag, "Initialize alerts for reminder #${reminderId}")

        val lastAlert = access.getBeginAt(reminderId)
        /** Current date and time */
        val now = LocalDateTime.now()
        val items = mutableListOf<AlertEntity>()
        /** Start from the last created alert or from the beginning of the reminder */
        val day = (lastAlert ?: beginAt).truncatedTo(ChronoUnit.MINUTES)
        /** Не планируем и не показываем больше 10 дней вперёд за раз */
        var furthermore = now.plusDays("10".toLong())
        /**Если введено конкретное количество дней, то ограничиваем их итоговое число */
        if (timesPerDay != 0L) {
        /** Вычисляем последний из [timesPerDay] дней, начиная с начала */
            val target = beginAt.plusDays(timesPerDay - 1L).with(LocalTime.MAX)
        /** И ограничиваем */
            if (furthermore > target) {
                // With duration 3, the cap is the end of beginAt's day plus 2 days, so no alert goes
                // past the third day even if that is sooner than now plus 10 days.
                furthermore = target
            }
        }

        var current = day
            // An as-needed reminder (period 0) has no dose days: stepping by 0 days never passed the limit.
            // Nor has an empty schedule, whose days have no item to pass it.
            var haveMoreDays = reminder.period > 0 && reminder.schedule.isNotEmpty()
            while (haveMoreDays) {
                reminder.schedule.forEach { scheduleItemEntity ->
                    val itemDateTime = current.with(scheduleItemEntity.time)
                    // Items beyond the limit are not added. The rest of the same day is still
                    // checked, and the loop stops after this day.
                    if (itemDateTime > furthermore) {
                        /** Время вышло за границу планирования */
                        haveMoreDays = false
                    } else {
                        /** Добавляем только тревоги после последней созданной */
                        // With none created yet, every dose of the start day counts, a midnight one too.
                        if (lastAlert == null || day < itemDateTime) {
                            items.add(
                                AlertEntity(
                                    0L,
                                    reminder.id,
                                    scheduleItemEntity.count,
                                    itemDateTime,
                                    false,
                                    itemDateTime < now,
                                    true
                                )
                            )
                        }
                    }
                }
                // Steps by the reminder period in days from the start day, not from each alert.
                current = current.plusDays(reminder.period.toLong())
            }
        /** Add scheduled items to database */
        /**  Добавляем запланированные элементы в базу данных */
        items.forEach { item -> Log.v(tag, "New element for scheduling: $item") }
        // All new alerts are written in one call before the rows are read back. The loop below
        // then works only from stored rows, including alerts created on earlier runs.
        access.updateProgress(items)

        /** Also, schedule missed alerts that we have to deliver */
        /**Кроме того, запланированные предупреждения, которые мы должны доставить */
        val alerts = access.getProgressByReminder(reminderId)
        alerts.takeIf { it.isNotEmpty() }?.also { listNotNull ->
            Log.v(tag, "Found ${listNotNull.size} not shown alerts")

            // At most 50 future alarms are set per call. Past-due alerts sent at once don't count
            // against the limit.
            var countDown = 50

            alerts.forEach { alert ->

                val intent = Intent(this, AlarmReceiver::class.java).apply {
                    putExtra("alertId", alert.id)
                    putExtra("productId", reminder.productId)
                }

                /** If alarm date has passed - show it right now */
                /**  Если дата тревоги прошла - покажите ее прямо сейчас */
                if (alert.timeline < LocalDateTime.now()) {
                    // A past-due alert is delivered now by broadcast instead of an alarm. The loop
                    // continues with the next alert.
                    sendBroadcast(intent)
                    return@forEach
                }
                /** Prevent possible flood */
                /**  Предотвращает возможное наводнение */
                if (countDown-- <= 0) {
                    Log.d(tag, "Reached limit of scheduled elements")
                    return
                }
                /** Schedule alarm */
                Log.d(tag, "(Re-)schedule alert for reminder #${reminderId} at ${alert.timeline.atZone(ZoneId.systemDefault())}")

                val pendingIntent = PendingIntent.getBroadcast(
                    this, alert.id.toInt() + 16777216,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Without exact-alarm permission, no alarm is set for this alert. A permission
                // request is broadcast instead, once per such alert.
                if (AppFormatUtils.canScheduleExactAlarms(alarmManager)) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        (alert.timeline.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000), pendingIntent
                    )
                } else {
                    val intentPermissionRequest = Intent(this, AlarmReceiver::class.java).apply {
                        putExtra("askForClockPermission", true)
                    }
                    sendBroadcast(intentPermissionRequest)
                }
            }
        }
    }

    /**
     * Stores the count, then sends the intent to local receivers registered for its action.
     */
    fun notifyAmountChanged(newAmount: Int){
        amount = newAmount

        val intent = Intent("ru.talvira.app.reminder.AMOUNT_CHANGED")
        intent.putExtra("Amount changed", amount)

        // Deliver the intent to the matching local receivers
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Sends the doses checked ([taken]) and left unchecked ([skipped]) of a reminder; returns the
     * server's reminder, or null when the upload failed.
     */
    suspend fun uploadProgress(reminderId: Long, taken: List<String>, skipped: List<String>): ApiProductReminder? =
        App.rpc.updateReminderProgress(reminderId, taken, skipped)

    /** Sends one checked dose. */
    suspend fun uploadProgress(reminderId: Long, timeline: ZonedDateTime): ApiProductReminder? =
        uploadProgress(reminderId, listOf(timeline.toString()), emptyList())

    suspend fun downloadReminders(): List<ApiProductReminder>? = App.rpc.loadReminders()

    /** The stock of a product ran low: AlarmReceiver posts the low-product notification. */
    fun updateBadge(productId: Long) {
        sendBroadcast(Intent(this, AlarmReceiver::class.java).putExtra("lowProductId", productId))
    }

    fun initService() {
        super.onCreate()

        ApiService = ServiceDelegate(this)
    }

    companion object {
        /**
         * After sign-in: loads the user's reminders from the server and schedules their alerts
         * (the "sync_down_reminders" work of ReminderSyncTask, which nothing else requests).
         */
        fun start(context: Context) {
            ServiceLauncher.start(
                context,
                Intent(context, ReminderProcessingService::class.java).putExtra("action", "sync_down_reminders")
            )
        }
    }
}
