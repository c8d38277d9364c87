package ru.talvira.app.utils.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.service.AlarmReceiver
import unnamed.AlertEntity
import unnamed.AlertPlanner
import unnamed.AmountReceiver
import unnamed.AppFormatUtils
import unnamed.DaoQueryFunction
import unnamed.DaoWriteFunction
import unnamed.DatabaseAccessor
import unnamed.DatabaseBuilder
import unnamed.DatabaseTransactor
import unnamed.Pending
import unnamed.ReceiverRecord
import unnamed.ReminderEntity
import unnamed.ReminderHost
import unnamed.SerializerRegistry
import unnamed.ServiceDelegate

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

    val alertPlanner = AlertPlanner(5)

    val amountReceiver = AmountReceiver(0)

    /**
     * Alarms are cancelled before the two deletes because cancelAlerts finds them by reading the
     * alert rows; deleting first would leave their PendingIntents registered with AlarmManager.
     */
    fun processRemoval(reminderId: Long, access: DatabaseAccessor, alarmManager: AlarmManager) {
        Log.d(tag, "Process removing reminder #$reminderId")
        cancelAlerts(reminderId, access, alarmManager)
        DatabaseTransactor.perform(access.db, false, true, DaoQueryFunction(reminderId, 11))
        DatabaseTransactor.perform(access.db, false, true, DaoQueryFunction(reminderId, 8))
        val newAmount = access.count()
        // The broadcast is sent only when the count really changed.
        if (newAmount != amount) {
            notifyAmountChanged(newAmount)
        }
    }

    fun cancelAlerts(reminderId: Long, access: DatabaseAccessor, alarmManager: AlarmManager) {
        val list = DatabaseTransactor.perform(
            access.db, true, false, DaoQueryFunction(reminderId, access, 10)
        ) as List<AlertEntity>
        val now = LocalDateTime.now()
        // Only alerts not yet due are cancelled. A past alert has already fired or was delivered
        // at once by scheduleAlerts.
        list.takeIf { it.isNotEmpty() }?.also { listNotNull ->
            Log.v(tag, "Found ${listNotNull.size} not shown alerts")
            listNotNull.forEach { alert ->
                val intent = Intent(this@ReminderProcessingService, AlarmReceiver::class.java).apply {
                    putExtra("alertId", alert.id)
                }
                if (alert.dateTime >= now) {
                    Log.d(tag, "Cancel alert for reminder # $reminderId at ${alert.dateTime.atZone(ZoneId.systemDefault())}")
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

        // Reuses the shared database instance and stores a newly built one, so later starts don't
        // open a second instance.
        database = AppDatabase.instance ?: (DatabaseBuilder.create(
            this, AppDatabase::class.java, "talvira-db"
        ).build() as AppDatabase).also { AppDatabase.instance = it }

        amountReceiver.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        unregisterReceiver(amountReceiver)
    }

    fun scheduleAlerts(
        access: DatabaseAccessor, reminder: ReminderEntity,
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

        val db = access.db
        val lastAlert = DatabaseTransactor.perform(
            db, true, false, DaoQueryFunction(reminderId, access, 9)
        ) as LocalDateTime?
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
            val target = beginAt.plusDays(timesPerDay - 1L)
        /** И ограничиваем */
            if (furthermore > target) {
                // With duration 3, the cap is beginAt plus 2 days, so no alert goes past the third
                // day even if that is sooner than now plus 10 days.
                furthermore = target
            }
        }

        var current = day
            var haveMoreDays = true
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
                        if (day < itemDateTime) {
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
                current = current.plusDays(reminder.period)
            }
        /** Add scheduled items to database */
        /**  Добавляем запланированные элементы в базу данных */
        items.forEach { item -> Log.v(tag, "New element for scheduling: $item") }
        // All new alerts are written in one call before the rows are read back. The loop below
        // then works only from stored rows, including alerts created on earlier runs.
        DatabaseTransactor.perform(db, false, true, DaoWriteFunction(12, access, items))

        /** Also, schedule missed alerts that we have to deliver */
        /**Кроме того, запланированные предупреждения, которые мы должны доставить */
        val alerts = DatabaseTransactor.perform(
            db, true, false, DaoQueryFunction(reminderId, access, 10)
        ) as List<AlertEntity>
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
                if (alert.dateTime < LocalDateTime.now()) {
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
                Log.d(tag, "(Re-)schedule alert for reminder #${reminderId} at ${alert.dateTime.atZone(ZoneId.systemDefault())}")

                val pendingIntent = PendingIntent.getBroadcast(
                    this, alert.id.toInt() + 16777216,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Without exact-alarm permission, no alarm is set for this alert. A permission
                // request is broadcast instead, once per such alert.
                if (AppFormatUtils.canScheduleExactAlarms(alarmManager)) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        (alert.dateTime.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000), pendingIntent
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
     * Stores the count, then queues the intent for local receivers registered for its action, the
     * way LocalBroadcastManager's sendBroadcast does.
     */
    fun notifyAmountChanged(newAmount: Int){
        amount = newAmount

        val intent = Intent("ru.talvira.app.reminder.AMOUNT_CHANGED")
        intent.putExtra("Amount changed", amount)

        val hashMap = SerializerRegistry.getInstance(applicationContext)
        // Deliver the intent to the matching local receivers
        synchronized(hashMap.receivers) {
            val action = intent.action
            val resolvedType = intent.resolveTypeIfNeeded(hashMap.context.contentResolver)
            val data = intent.data
            val scheme = intent.scheme
            val categories = intent.categories
            val debug = intent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION != 0
            if (debug) Log.v(
                "LocalBroadcastManager",
                "Resolving type " + resolvedType + " scheme " + scheme
                        + " of intent " + intent
            )
            val entries: ArrayList<ReceiverRecord>? = hashMap.actions[intent.action]
            if (entries != null) {
                if (debug) Log.v("LocalBroadcastManager", "Action list: $entries")
                var receivers: java.util.ArrayList<ReceiverRecord>? = null
                for (i in entries.indices) {
                    val receiver = entries[i]
                    if (debug) Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter)
                    // The received flag stops one record from being added twice in this pass. It
                    // is cleared again below before queuing.
                    if (receiver.received) {
                        if (debug) Log.v("LocalBroadcastManager", "  Filter's target already added")
                        continue
                    }
                    val match = receiver.filter.match(
                        action, resolvedType, scheme, data,
                        categories, "LocalBroadcastManager"
                    )
                    if (match >= 0) {
                        if (debug) Log.v(
                            "LocalBroadcastManager",
                            "  Filter matched!  match=0x" + Integer.toHexString(match)
                        )
                        if (receivers == null) {
                            receivers = java.util.ArrayList()
                        }
                        receivers.add(receiver)
                        receiver.received = true
                    } else {
                        if (debug) {
                            val reason: String = when (match) {
                                IntentFilter.NO_MATCH_ACTION -> "action"
                                IntentFilter.NO_MATCH_CATEGORY -> "category"
                                IntentFilter.NO_MATCH_DATA -> "data"
                                IntentFilter.NO_MATCH_TYPE -> "type"
                                else -> "unknown reason"
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: $reason")
                        }
                    }
                }
                if (receivers != null) {
                    for (i in receivers.indices) {
                        receivers[i].received = false
                    }
                    hashMap.pending.add(Pending(0, intent, receivers))
                    // Only one drain message is posted; a message already waiting will also
                    // deliver this queued entry.
                    if (!hashMap.handler.hasMessages(1)) {
                        hashMap.handler.sendEmptyMessage(1)
                    }

                }
            }
        }
    }

    fun initService() {
        super.onCreate()

        ApiService = ServiceDelegate(this)
    }
}
