/*
 * Runs reminder work on a JobIntentService worker thread, chosen by the intent's "action" extra.
 * With no action it rebuilds alarms for every active reminder and uploads offline check results.
 * The other actions sync reminders down from the server, update or remove reminders, or report a
 * checked alert. Scheduling expands each reminder's schedule items into ReminderAlert rows up to a
 * stop time and stores them through ReminderDao; past alerts are then broadcast to AlarmReceiver
 * at once and future ones are set as alarm clocks. Cancelling rebuilds the same PendingIntent from
 * the alert id, so scheduling and cancelling must share one request-code formula. Server calls are
 * wrapped in runBlocking and skipped unless the api service reports an authorized user.
 */
package ru.talvira.app.utils.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.AlarmManagerCompat
import androidx.core.app.JobIntentService
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import ru.talvira.app.App
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.database.model.Product
import ru.talvira.app.database.model.Reminder
import ru.talvira.app.database.model.ReminderAlert
import ru.talvira.app.database.model.ReminderDao
import ru.talvira.app.helpers.formatTimeline
import ru.talvira.app.helpers.formatWithZone
import ru.talvira.app.helpers.notifyLowStock

class ReminderProcessingService : JobIntentService() {

    private val tag by lazy {
        javaClass.simpleName
    }

    private lateinit var database: AppDatabase
    /**
     * Started in onCreate and stopped in onDestroy; its isEnabled flag gates the uploads in
     * checkAlerts and handleAlertChecked.
     */
    private val scheduler = NotificationScheduler()

    override fun onCreate() {
        super.onCreate()

        database = AppDatabase.getInstance(this)
        scheduler.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        scheduler.stop(this)
    }

    /**
     * Refreshes alarms for every active reminder, retires finished repeating reminders, then
     * pushes check results recorded offline. One Calendar is reused for all reminders, and each
     * use sets its time first, so no state carries over between iterations.
     */
    private fun checkAlerts() {
        val alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        Log.v(tag, "Start checking scheduled alarms with TZ ${TimeZone.getDefault().id}")

        val calendar = Calendar.getInstance()
        val dao = database.reminderDao
        val reminders = dao.activeReminders
        Log.v(tag, "Loaded ${reminders.size} active reminders")
        for (reminder in reminders) {
            Log.v(tag, "Check schedule for reminder ${reminder.id}")

            scheduleAlerts(dao, reminder, calendar, alarmMgr)

            // A repeating reminder ends repeat days after its start date. For example, a start on
            // the 1st with repeat 10 ends on the 11th, and once now passes that moment the
            // reminder is deactivated. A repeat of 0 is never deactivated here.
            val now = System.currentTimeMillis()
            if (reminder.repeat > 0) {
                calendar.time = reminder.startDate
                calendar.add(Calendar.DATE, reminder.repeat)
                if (calendar.timeInMillis < now)
                    dao.deactivateReminder(reminder.id)
            }
        }

        // Everything below needs both an enabled scheduler and an authorized user; otherwise
        // offline alerts stay unsynced until a later run.
        if (!scheduler.isEnabled || !App.apiService().isAuthorized)
            return

        // Send offline alerts upload progress
        Log.d(tag, "Process offline-checked reminders")
        // Alerts are grouped so each reminder costs one upload, with checked and dismissed alerts
        // sent as two lists of timeline strings.
        val groupedAlerts = dao.offlineAlerts.groupBy { it.reminderId }
        val updatedProducts = ArrayList<Long>()
        Log.v(tag, "${groupedAlerts.size} reminders out of sync")
        for ((reminderId, alerts) in groupedAlerts) {
            Log.v(tag, "Process reminder #$reminderId")
            val checked = ArrayList<String>()
            val dismissed = ArrayList<String>()
            for (a in alerts) {
                val timeline = a.date.formatTimeline()
                (if (a.checked) checked else dismissed).add(timeline)
            }

            val reminder = runBlocking { App.apiService().uploadProgress(reminderId, checked, dismissed) }
            // A null reply leaves this group's alerts unsynced, so a later run can send them
            // again.
            if (reminder == null) {
                Log.w(tag, "Failed to upload progress of reminder #$reminderId")
                continue
            }
            Log.v(tag, "Mark uploaded progress as done")
            for (a in alerts)
                dao.markAlertSynced(a.id)

            // The server reply carries the current stock, and at or below the notification
            // threshold the product is queued for a low-stock notice. For example, 3 left with a
            // threshold of 5 notifies, while 6 left does not.
            reminder.notificationSettings?.let {
                if (it.currentStocks <= it.notificationStocks) {
                    updatedProducts.add(reminder.product.productId)
                }
            }
        }
        if (updatedProducts.isNotEmpty()) {
            Log.d(tag, "Found ${updatedProducts.size} products with low amount")

            for (productId in updatedProducts) {
                notifyLowStock(this, productId)
            }
        }
    }

    /**
     * Turns a reminder's daily schedule items into ReminderAlert rows between the last shown alert
     * (or the start date) and a stop time. It then fires or arms an alarm for every alert the dao
     * returns for the reminder. The caller's Calendar is overwritten.
     */
    private fun scheduleAlerts(dao: ReminderDao, reminder: Reminder, calendar: Calendar, alarmMgr: AlarmManager) {
        Log.v(tag, "Initialize alerts for reminder #${reminder.id}")

        val today = System.currentTimeMillis()
        val lastAlertDate = dao.getLastShownDate(reminder.id) ?: reminder.startDate
        val startTime = lastAlertDate.time
        // The stop time is one day from now, cut short by the end of a repeating reminder. With
        // repeat 30 and a start 10 days ago, the end is 20 days away, so now plus one day wins;
        // with a start 29.5 days ago, the end 12 hours away wins. A repeat of 0 always uses now
        // plus one day.
        val stopTime = calendar.run {
            timeInMillis = today
            add(Calendar.DATE, 1)
            if (reminder.repeat == 0)
                timeInMillis
            else {
                val plus1Day = timeInMillis
                time = reminder.startDate
                add(Calendar.DATE, reminder.repeat)
                plus1Day.coerceAtMost(calendar.timeInMillis)
            }
        }

        // Seconds and milliseconds are cleared so every generated time sits on a whole minute.
        calendar.timeInMillis = startTime
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val alerts = mutableListOf<ReminderAlert>()
        var isTimeAchieved = false
        // Each pass covers one day of the schedule and steps forward by interval days at its end.
        // With no schedule items or an interval of 0 the loop does not run, since the calendar
        // could never move past the stop time.
        while (!isTimeAchieved && reminder.scheduleItems.isNotEmpty() && reminder.interval > 0) {
            for (item in reminder.scheduleItems) {
                calendar.set(Calendar.HOUR_OF_DAY, item.time.hours)
                calendar.set(Calendar.MINUTE, item.time.minutes)
                // After a time passes the stop time, the rest of that day's items are still
                // checked, so an earlier hour listed later can still be added, but no further day
                // starts. Example: last shown yesterday 08:00, items 08:00 and 20:00, interval 1,
                // now 12:00. Yesterday 20:00 and today 08:00 are added as shown, today 20:00 and
                // tomorrow 08:00 as upcoming, and tomorrow 20:00 ends the loop.
                if (calendar.timeInMillis > stopTime) {
                    isTimeAchieved = true
                    continue
                }
                // Strictly after startTime, so the last shown alert itself is not created again.
                if (startTime < calendar.timeInMillis) {
                    val alertTime = calendar.time
                    // Times already in the past are stored with the shown flag set.
                    val alertShown = calendar.timeInMillis < today
                    alerts.add(
                        ReminderAlert(
                            0,
                            reminder.id,
                            item.count,
                            alertTime,
                            false,
                            alertShown,
                            false
                        )
                    )
                }
            }
            calendar.add(Calendar.DATE, reminder.interval)
        }

        if (alerts.isNotEmpty()) {
            Log.v(tag, "New elements for scheduling: $alerts")
            dao.insertAlerts(*alerts.toTypedArray())
        }

        // Reads back from the dao, so alerts stored by earlier runs are armed again too, not only
        // the ones just inserted.
        val savedAlerts = dao.getAlertsForReminder(reminder.id)
        if (savedAlerts.isNotEmpty()) {
            Log.v(tag, "Found ${savedAlerts.size} not shown alerts")
            for (a in savedAlerts) {
                val alarmIntent = Intent(this, AlarmReceiver::class.java)
                    .putExtra("alertId", a.id)
                    .putExtra("productId", reminder.productId)
                // An alert whose time has passed is delivered to AlarmReceiver immediately instead
                // of being scheduled.
                if (a.date.time < today)
                    sendBroadcast(alarmIntent)
                else {
                    Log.d(tag, "(Re-)schedule alert for reminder #${reminder.id} at ${a.date.formatWithZone(TimeZone.getDefault())}")

                    // The request code comes from the alert id, so each alert gets its own
                    // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of an existing
                    // one. Setting an alarm again for the same PendingIntent replaces the earlier
                    // alarm. cancelAlerts builds the same code to find it.
                    val pi = PendingIntent.getBroadcast(
                        this,
                        a.id.toInt() + 0x1000000,
                        alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // The same PendingIntent serves as the alarm clock's show intent and as the
                    // operation fired at the alert time.
                    AlarmManagerCompat.setAlarmClock(alarmMgr, a.date.time, pi, pi)
                }
            }
        }
    }

    /**
     * Pulls reminder summaries from the server and stores the products and reminders not yet known
     * locally. It then schedules those new reminders and deletes local reminders the server no
     * longer lists.
     */
    private fun syncDownReminders() {
        Log.d(tag, "Requested to synchronize down reminders")
        if (!App.apiService().isAuthorized) {
            Log.w(tag, "User is not authorized - ignore request")
            return
        }

        // Fetch remote reminders
        val reminders = runBlocking { App.apiService().fetchReminderSummaries() }?.toMutableList()
        if (reminders == null) {
            Log.w(tag, "Failed to load reminders")
            return
        }

        val alarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val dao = App.apiService().database.reminderDao

        // Collect locally stored reminders
        val deletedReminders = dao.allReminders.map { it.id }.toHashSet()
        val newProducts = HashMap<Long, Product>()

        // Drop fetched reminders that are already stored locally, collect their products
        val iterator = reminders.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (deletedReminders.remove(item.productReminderId))
                iterator.remove()

            // Products are collected from every fetched item, including the ones dropped above, so
            // known products are refreshed too. The first occurrence of a product id wins.
            val prodId = item.product.productId
            if (!newProducts.containsKey(prodId))
                newProducts[prodId] = Product.fromApi(item.product)
        }

        // Sync fetched data
        val allReminders = reminders.map { Reminder.fromApi(it) }.toTypedArray()
        Log.d(
            tag,
            "New reminders/products: ${allReminders.size}/${newProducts}. Reminders to remove: ${deletedReminders.size}"
        )

        // Update, insert products
        val savedProducts = dao.allProducts.toMutableList()
        val it = savedProducts.iterator()
        while (it.hasNext()) {
            val savedProduct = it.next()
            newProducts.remove(savedProduct.productId)?.let { updatedProduct ->
                Log.v(tag, "Update product #${updatedProduct.productId} ${updatedProduct.name}")
                it.remove()
                dao.updateProduct(updatedProduct)
            }
        }
        Log.v(tag, "Insert ${newProducts.size} new product(s)")
        dao.insertProducts(*newProducts.values.toTypedArray())

        // Process remote data
        dao.insertReminders(*allReminders)

        // Initialize local schedule
        val calendar = Calendar.getInstance()
        Log.d(tag, "Process scheduling new reminders with TZ ${TimeZone.getDefault().id}")
        // Only reminders that were new locally are scheduled here; existing ones keep the alerts
        // they already have.
        for (reminder in allReminders) {
            scheduleAlerts(dao, reminder, calendar, alarmManager)
        }

        // Delete removed
        for (reminderId in deletedReminders)
            removeReminderAlerts(reminderId, dao, alarmManager)
    }

    /**
     * Cancels the alarm of each alert the dao returns for the reminder whose time is now or later;
     * past alerts were broadcast directly or have already fired. Each alarm is found by rebuilding
     * its PendingIntent with the request code from scheduleAlerts. Intent matching ignores extras,
     * so the missing productId extra does not affect the match.
     */
    private fun cancelAlerts(dao: ReminderDao, alarmMgr: AlarmManager, reminderId: Long) {
        val activeAlerts = dao.getAlertsForReminder(reminderId)
        val now = System.currentTimeMillis()
        if (activeAlerts.isNotEmpty()) {
            Log.v(tag, "Found ${activeAlerts.size} not shown alerts")
            for (a in activeAlerts) {
                val alarmIntent = Intent(this, AlarmReceiver::class.java)
                    .putExtra("alertId", a.id)
                if (a.date.time >= now) {
                    Log.d(
                        tag,
                        "Cancel alert for reminder # $reminderId at ${a.date.formatWithZone(TimeZone.getDefault())}"
                    )
                    alarmMgr.cancel(
                        PendingIntent.getBroadcast(
                            this,
                            a.id.toInt() + 0x1000000,
                            alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
            }
        }
    }


    /**
     * With no action extra, as sent by start, the intent runs the full checkAlerts pass; an
     * unknown action does nothing.
     */
    override fun onHandleWork(intent: Intent) {
        if (!intent.hasExtra("action")) {
            checkAlerts()
            return
        }

        when (intent.getStringExtra("action")) {
            "sync_down_reminders" -> syncDownReminders()
            "remove_reminders" -> removeAllReminders()
            "update_reminder" -> updateReminder(intent)
            "remove_reminder" -> {
                val alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val dao = database.reminderDao
                removeReminderAlerts(intent.getLongExtra("reminderId", 0L), dao, alarmMgr)
            }
            "alert_being_set" -> handleAlertChecked(intent)
        }
    }

    /**
     * Rebuilds one reminder's schedule from scratch, cancelling alarms before deleting the alerts
     * because cancelAlerts needs the stored alert ids. An unknown id returns before anything is
     * touched.
     */
    private fun updateReminder(intent: Intent) {
        val alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val dao = database.reminderDao
        val reminderId = intent.getLongExtra("reminderId", 0L)
        val calendar = Calendar.getInstance()

        Log.d(
            tag,
            "Process updating reminder #$reminderId with TZ ${TimeZone.getDefault().id}"
        )

        val reminder = dao.getReminder(reminderId) ?: return
        cancelAlerts(dao, alarmMgr, reminderId)
        dao.deleteAlerts(reminderId)
        // If the dao now finds no last shown date, scheduling restarts from the reminder's start
        // date.
        scheduleAlerts(dao, reminder, calendar, alarmMgr)
    }

    private fun removeAllReminders() {
        val alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val dao = database.reminderDao
        Log.d(tag, "Process removing all reminders")
        for (rem in dao.allReminders)
            removeReminderAlerts(rem.id, dao, alarmMgr)
    }

    /**
     * Order matters: cancelAlerts reads the alert rows to rebuild each alarm's PendingIntent, so
     * those rows must still exist when it runs.
     */
    private fun removeReminderAlerts(reminderId: Long, dao: ReminderDao, alarmMgr: AlarmManager) {
        Log.d(tag, "Process removing reminder #$reminderId")
        cancelAlerts(dao, alarmMgr, reminderId)
        dao.deleteAlerts(reminderId)
        dao.deleteReminder(reminderId)
    }

    /**
     * Uploads one alert that was checked. It returns without work for id 0, an unknown alert, a
     * disabled scheduler, an unchecked alert or one already synced.
     */
    private fun handleAlertChecked(intent: Intent) {
        val alertId = intent.getLongExtra("alertId", 0L)
        Log.d(tag, "Alert #$alertId checked")
        if (alertId == 0L)
            return

        val dao = database.reminderDao
        if (dao.countAlerts(alertId) <= 0 || !scheduler.isEnabled)
            return

        val alert = dao.getAlert(alertId) ?: return

        if (!alert.checked || alert.synced)
            return

        // Send checked alerts upload progress
        val timeline = alert.date.formatTimeline()
        Log.d(
            tag,
            "Internet status: online. Send update to server for alert #$alertId. Timeline: $timeline"
        )
        // Only a non-null reply marks the alert synced and may raise a low-stock notice; on
        // failure the alert stays unsynced.
        runBlocking { App.apiService().checkAlert(alert.reminderId, timeline) }?.let {
            Log.v(tag, "Alert #$alertId was synchronized with server")
            dao.markAlertSynced(alertId)

            it.notificationSettings?.let { set ->
                if (set.currentStocks <= set.notificationStocks) {
                    notifyLowStock(this, it.product.productId)
                }
            }
        }
    }

    companion object {
        /**
         * Enqueues an intent without an action, which runs checkAlerts.
         */
        fun start(activity: Context) {
            enqueueWork(activity, Intent(activity, ReminderProcessingService::class.java))
        }

        /**
         * Every request goes through this one job id, which JobIntentService expects to stay
         * constant for a given service class.
         */
        fun enqueueWork(activity: Context, work: Intent) {
            enqueueWork(activity, ReminderProcessingService::class.java, 328976, work)
        }

        fun startSyncDown(activity: Context) {
            enqueueWork(
                activity,
                Intent(activity, ReminderProcessingService::class.java).putExtra(
                    "action",
                    "sync_down_reminders"
                )
            )
        }

        fun enqueueAlertSet(activity: Context, alertId: Long) {
            enqueueWork(
                activity,
                Intent(activity, ReminderProcessingService::class.java)
                    .putExtra("action", "alert_being_set")
                    .putExtra("alertId", alertId)
            )
        }

        fun enqueueRemoveAll(activity: Context) {
            enqueueWork(
                activity,
                Intent(activity, ReminderProcessingService::class.java)
                    .putExtra("action", "remove_reminders")
            )
        }

        fun enqueueRemoveReminder(activity: Context, reminderId: Long) {
            enqueueWork(
                activity,
                Intent(activity, ReminderProcessingService::class.java)
                    .putExtra("action", "remove_reminder")
                    .putExtra("reminderId", reminderId)
            )
        }

        fun enqueueUpdateReminder(activity: Context, reminderId: Long) {
            enqueueWork(
                activity,
                Intent(activity, ReminderProcessingService::class.java)
                    .putExtra("action", "update_reminder")
                    .putExtra("reminderId", reminderId)
            )
        }
    }

}
