/*
 * Drains the work queue of a reminder service on a background thread, handling one queued intent
 * per loop until dequeueWork yields nothing or throws SecurityException. An intent without an
 * "action" extra runs a full pass: every stored reminder is rescheduled or deleted once expired,
 * offline progress is uploaded when online and logged in, and a changed reminder count is
 * reported. An intent with an action updates one reminder, removes one or all, uploads a single
 * checked alert, or downloads server reminders and reconciles them with the local database. Server
 * calls run through runBlocking, so each job finishes before the next is dequeued, and every
 * handled job ends with work.done().
 */
package unnamed

import android.app.AlarmManager
import android.os.AsyncTask
import android.util.Log
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import ru.talvira.app.App
import ru.talvira.app.database.dao.ProductInfoEntity
import ru.talvira.app.database.dao.ReminderEntity
import ru.talvira.app.service.NetworkStateChecker.RPCState
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.reminder.ReminderProcessingService
import kotlinx.coroutines.runBlocking

/**
 * The host must be a ReminderProcessingService, because doInBackground casts it with as and would
 * throw ClassCastException otherwise.
 */
class ReminderSyncTask(val service: ReminderHost) : AsyncTask<Void?, Void?, Void?>() {

    /**
     * Left empty because results go to the database, alarms and service callbacks, not back
     * through the task.
     */
    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Void?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onCancelled(result: Void?) {
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): Void? {
        while (true) {
            val service = this.service as ReminderProcessingService
            // Take the next queued job; stop once the queue is empty or no longer accessible
            val work = try {
                service.jobQueue.dequeueWork()
            } catch (e: SecurityException) {
                null
            } ?: return null
            val intent = work.intent
            // With no action extra the full resync pass runs. Otherwise the string picks a branch
            // below, and an unrecognised action does nothing but still reaches work.done().
            if (!intent.hasExtra("action")) {
                val alarmsManager = service.getSystemService("alarm") as AlarmManager
                Log.v(service.tag, "Start checking scheduled alarms with TZ ${TimeZone.getDefault().id}")
                val roomDb = service.database
                val reminderDao = roomDb.reminderDao()
                val enabledReminders = reminderDao.getReminders()
                Log.v(service.tag, "Loaded ${enabledReminders.size} active reminders")
                enabledReminders.forEach { reminder ->
                    Log.v(service.tag, "Check schedule for reminder ${reminder.id}")
                    val duration = reminder.duration
                    // A duration of zero or less means the reminder never ends. Example: beginAt
                    // ten days ago with duration 7 gives an end three days ago, which is earlier
                    // than now in UTC, so continuous is false and the reminder is deleted.
                    val continuous = duration <= 0 || reminder.beginAt.plusDays(duration) >= LocalDateTime.now(ZoneOffset.UTC)
                    if (!continuous) {
                        reminderDao.deleteReminder(reminder.id)
                    }
                    // This also runs for the reminder just deleted, passing continuous as false
                    // with the object still in memory.
                    service.scheduleAlerts(reminderDao, reminder, alarmsManager, continuous)
                }
                // Progress is uploaded only when online and logged in, and otherwise stays in the
                // database untouched.
                if (service.networkStatus.state.value === RPCState.Online && App.localData.isLoggedIn) {
                    Log.d(service.tag, "Process offline-checked reminders")
                    // Grouping by reminderId sends one upload per reminder with all of its rows at
                    // once.
                    val checksOut = reminderDao.getAllProgress().groupBy { it.reminderId }
                    val productsWithLowAmount = ArrayList<Long>()
                    Log.v(service.tag, "${checksOut.size} reminders out of sync")
                    checksOut.forEach { (reminderId, progress) ->
                        Log.v(service.tag, "Process reminder #${reminderId}")
                        val taken = ArrayList<String>()
                        val skipped = ArrayList<String>()
                        // Checked rows go to taken and the rest to skipped. Each timeline is read
                        // as system-zone local time and printed with a fixed offset, e.g. 08:00 in
                        // a +03:00 zone becomes a string ending "T08:00+03:00".
                        progress.forEach {
                            (if (it.checked) taken else skipped)
                                .add(it.timeline.atZone(ZoneId.systemDefault()).withFixedOffsetZone().toString())
                        }
                        // This blocks the worker thread until the upload returns, so reminders are
                        // sent one after another.
                        val reminderUpdate = runBlocking {
                            service.uploadProgress(reminderId, taken, skipped)
                        }
                        // A null result counts as failure: no row is marked synchronized and no
                        // badge is updated for this reminder.
                        if (reminderUpdate != null) {
                            Log.v(service.tag, "Mark uploaded progress as done")
                            progress.forEach { reminderDao.setSynchronized(it.id) }
                            val alert = reminderUpdate.notificationSettings
                            // Stock at or below the threshold triggers, e.g. currentStocks 3 with
                            // notificationStocks 5, or 5 with 5. When several reminders share a
                            // product, that productId is added once per reminder.
                            if (alert != null && alert.currentStocks <= alert.notificationStocks) {
                                productsWithLowAmount += reminderUpdate.product.productId
                            }
                        } else {
                            Log.e(service.tag, "Failed to upload progress of reminder #$reminderId")
                        }
                    }
                    if (productsWithLowAmount.isNotEmpty()) {
                        Log.d(service.tag, "Found ${productsWithLowAmount.size} products with low amount")
                        productsWithLowAmount.forEach { service.updateBadge(it) }
                    }
                }
                // Listeners are notified only when the count differs from the service's cached
                // amount.
                val total = reminderDao.count2()
                if (total != service.amount) {
                    service.notifyAmountChanged(total)
                }
            } else when (intent.getStringExtra("action")) {
                "update_reminder" -> {
                    val alarmsManager = service.getSystemService("alarm") as AlarmManager
                    val roomDb = service.database
                    val reminderDao = roomDb.reminderDao()
                    // A missing reminderId extra falls back to 0L.
                    val reminderId = intent.getLongExtra("reminderId", 0L)
                    Log.d(service.tag, "Process updating reminder #$reminderId with TZ ${ZoneId.systemDefault()}")
                    val reminder = reminderDao.getReminder(reminderId)
                    // If no reminder is found the job completes without any change.
                    if (reminder != null) {
                        // Old alarms and progress are cleared before rescheduling, so nothing from
                        // the previous schedule carries over. The reminder's active flag then
                        // becomes the continuous argument.
                        service.cancelAlerts(reminderId, reminderDao, alarmsManager)
                        reminderDao.deleteProgress(reminderId)
                        service.scheduleAlerts(reminderDao, reminder, alarmsManager, reminder.active)
                        val total = reminderDao.count2()
                        if (total != service.amount) {
                            service.notifyAmountChanged(total)
                        }
                    }
                }
                "remove_reminder" -> {
                    val alarmsManager = service.getSystemService("alarm") as AlarmManager
                    val roomDb = service.database
                    val reminderDao = roomDb.reminderDao()
                    // This uses the same removal path as the bulk branch below, with 0L when the
                    // extra is missing.
                    service.processRemoval(intent.getLongExtra("reminderId", 0L), reminderDao, alarmsManager)
                }
                "remove_reminders" -> {
                    val alarmsManager = service.getSystemService("alarm") as AlarmManager
                    val roomDb = service.database
                    val reminderDao = roomDb.reminderDao()
                    Log.d(service.tag, "Process removing all reminders")
                    // Each reminder from getPending is removed individually through
                    // processRemoval.
                    reminderDao.getPending().forEach {
                        service.processRemoval(it.id, reminderDao, alarmsManager)
                    }
                }
                "alert_being_set" -> {
                    val alarmId = intent.getLongExtra("alertId", 0L)
                    Log.d(service.tag, "Alert #$alarmId checked")
                    // Zero means the alertId extra was missing, so nothing is touched.
                    if (alarmId != 0L) {
                        val networkStatus = service.networkStatus
                        val roomDb = service.database
                        val reminderDao = roomDb.reminderDao()
                        // setAlertChecked returns an affected-row count, and any value above zero
                        // means a row matched the alert.
                        val isScheduled = reminderDao.setAlertChecked(alarmId) > 0
                        if (isScheduled && networkStatus.state.value === RPCState.Online) {
                            val progress = reminderDao.getProgress(alarmId)
                            // Only progress that is checked and not yet synced is sent, so an
                            // unchecked or already-synced row causes no upload.
                            if (progress != null && progress.checked && !progress.syncDone) {
                                val timeline = progress.timeline.atZone(ZoneId.systemDefault()).withFixedOffsetZone()
                                Log.d(service.tag, "Internet status: online. Send update to server for alert #$alarmId. Timeline: $timeline")
                                val reminderUpdate = runBlocking {
                                    service.uploadProgress(progress.reminderId, timeline)
                                }
                                // On a null result nothing is changed locally and no error is
                                // logged.
                                if (reminderUpdate != null) {
                                    Log.v(service.tag, "Alert #$alarmId was synchronized with server")
                                    reminderDao.setSynchronized(alarmId)
                                    val alert = reminderUpdate.notificationSettings
                                    if (alert != null && alert.currentStocks <= alert.notificationStocks) {
                                        service.updateBadge(reminderUpdate.product.productId)
                                    }
                                }
                            }
                        }
                    }
                }
                "sync_down_reminders" -> {
                    Log.d(service.tag, "Requested to synchronize down reminders")
                    // Logged-out requests are logged and ignored, but the job is still completed.
                    if (App.localData.isLoggedIn) {
                        val reminders = runBlocking {
                            service.downloadReminders()
                        }?.toMutableList()
                        if (reminders != null) {
                            val alarmsManager = service.getSystemService("alarm") as AlarmManager
                            val reminderDao = service.database.reminderDao()
                            val localReminders = reminderDao.getPending()
                            val localIds = localReminders.map { it.id }.toHashSet()
                            val remoteProducts = HashMap<Long, ProductInfoEntity>()
                            // Reminders already stored locally are skipped; ids left in localIds exist only locally
                            reminders.removeAll {
                                // Example: remote ids 1 and 2 with local ids 2 and 3. Id 2 leaves
                                // both sets, so only 1 is inserted and 3 is removed later. Product
                                // info is collected for every remote reminder, including skipped
                                // ones, and the first reminder seen for each product wins.
                                val remove = localIds.remove(it.productReminderId)
                                val productId = it.product.productId
                                if (!remoteProducts.containsKey(productId)) {
                                    // Products built from server data get an empty string and a
                                    // null for the third and fifth fields.
                                    remoteProducts[productId] = ProductInfoEntity(
                                        productId, it.product.title, "", it.product.getDosageInfo(), null
                                    )
                                }
                                remove
                            }
                            val parsedRemoteReminders = reminders.map {
                                ReminderEntity.fromProductReminder(it)
                            }.toTypedArray()
                            Log.d(service.tag, "New reminders/products: ${parsedRemoteReminders.size}/$remoteProducts. Reminders to remove: ${localIds.size}")
                            val localProducts = reminderDao.getAllProducts().toMutableList()
                            val localIterator = localProducts.iterator()
                            // A local product that also arrives from the server is updated in
                            // place and taken out of remoteProducts. What remains in the map is
                            // then inserted as new.
                            while (localIterator.hasNext()) {
                                val remoteProduct = remoteProducts.remove(localIterator.next().id)
                                if (remoteProduct != null) {
                                    Log.v(service.tag, "Update product #${remoteProduct.id} ${remoteProduct.title}")
                                    localIterator.remove()
                                    reminderDao.updateProducts(remoteProduct)
                                }
                            }
                            Log.v(service.tag, "Insert ${remoteProducts.size} new product(s)")
                            // Products are written before reminders, and an empty map spreads into
                            // a call with no arguments.
                            reminderDao.insertProducts(*remoteProducts.values.toTypedArray())
                            reminderDao.insertReminders(*parsedRemoteReminders)
                            Log.d(service.tag, "Process scheduling new reminders with TZ ${TimeZone.getDefault().id}")
                            // Only newly inserted reminders are scheduled, while reminders already
                            // stored locally keep their existing alarms.
                            parsedRemoteReminders.forEach {
                                service.scheduleAlerts(reminderDao, it, alarmsManager, it.active)
                            }
                            // Ids still in localIds exist only on the device and are removed
                            // together with their alarms.
                            localIds.forEach {
                                service.processRemoval(it, reminderDao, alarmsManager)
                            }
                            // Unlike the other branches, this notifies without comparing against
                            // the cached amount.
                            service.notifyAmountChanged(reminderDao.count2())
                        } else {
                            Log.e(service.tag, "Failed to load reminders")
                        }
                    } else {
                        Log.e(service.tag, "User is not authorized - ignore request")
                    }
                }
            }
            // This is reached after every branch, including ignored or failed requests, so each
            // dequeued job is finished unless an exception escapes first.
            work.done()
        }
    }
}
