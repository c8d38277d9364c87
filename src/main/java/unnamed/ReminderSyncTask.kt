package unnamed

import android.app.AlarmManager
import android.os.AsyncTask
import android.util.Log
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import ru.talvira.app.App
import ru.talvira.app.database.dao.DAOValue
import ru.talvira.app.utils.reminder.ReminderProcessingService
import kotlinx.coroutines.runBlocking

/**
 * Drains the host's job queue on a background thread, one work item per pass. A work item with no
 * "action" extra runs the full check of active reminders; otherwise the action string picks the
 * branch.
 */
class ReminderSyncTask(val service: ReminderHost) : AsyncTask<Void?, Void?, Void?>() {

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Void?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onCancelled(result: Void?) {
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): Void? {
        // Ends only when the queue yields no more work, and then returns null.
        while (true) {
            // The cast requires the host to be a ReminderProcessingService; any other ReminderHost
            // throws ClassCastException here.
            val service = this.service as ReminderProcessingService
            // Take the next queued job; stop once the queue is empty or no longer accessible
            val work = try {
                service.jobQueue.dequeueWork()
            } catch (e: SecurityException) {
                null
            } ?: return null
            val intent = work.intent
            if (!intent.hasExtra("action")) {
                val alarmsManager = service.getSystemService("alarm") as AlarmManager
                Log.v(service.TAG, "Start checking scheduled alarms with TZ ${TimeZone.getDefault().id}")
                val roomDb = service.database
                val reminderDao = roomDb.reminderDao()
                val enabledReminders = runTransactionSync(reminderDao.database, true, false) {
                    reminderDao.listActive()
                }
                Log.v(service.TAG, "Loaded ${enabledReminders.size} active reminders")
                enabledReminders.forEach { reminder ->
                    Log.v(service.TAG, "Check schedule for reminder ${reminder.id}")
                    val duration = reminder.duration
                    // A duration of zero or less means open-ended. Otherwise the reminder stays
                    // continuous until beginAt plus that many days: begun at day 1 10:00 with
                    // duration 7, it holds until day 8 10:00.
                    val continuous = duration <= 0 || reminder.beginAt.plusDays(duration) >= LocalDateTime.now()
                    if (!continuous) {
                        // Expired reminders are moved to history first, yet are still passed to
                        // scheduleAlerts with continuous set to false.
                        runTransactionSync(reminderDao.database, false, true) {
                            reminderDao.move2History(reminder.id)
                        }
                    }
                    service.scheduleAlerts(reminderDao, reminder, alarmsManager, continuous)
                }
                // Offline progress is uploaded only when the network is online and a session token
                // exists.
                if (service.networkStatus.state.value === NetworkStatus.Online && App.instance.data.hasSessionToken()) {
                    Log.d(service.TAG, "Process offline-checked reminders")
                    val checksOut = runTransactionSync(reminderDao.database, true, false) {
                        reminderDao.listProgressRecords(false)
                    }.groupBy { it.reminderId }
                    val productsWithLowAmount = ArrayList<Long>()
                    Log.v(service.TAG, "${checksOut.size} reminders out of sync")
                    checksOut.forEach { (reminderId, progress) ->
                        Log.v(service.TAG, "Process reminder #${reminderId}")
                        val taken = ArrayList<String>()
                        val skipped = ArrayList<String>()
                        progress.forEach {
                            (if (it.done) taken else skipped)
                                .add(it.timestamp.atZone(ZoneOffset.UTC).toString())
                        }
                        val reminderUpdate = runBlocking {
                            service.uploadProgress(reminderId, taken, skipped)
                        }
                        if (reminderUpdate != null) {
                            Log.v(service.TAG, "Mark uploaded progress as done")
                            // Local records are deleted only after a successful upload. On failure
                            // they stay for the next pass.
                            progress.forEach { reminderDao.deleteProgressSync(it.id) }
                            val alert = reminderUpdate.notificationSettings
                            // Equal counts also trigger: current stock 5 with threshold 5 marks
                            // the product low.
                            if (alert != null && alert.currentStocks <= alert.notificationStocks) {
                                productsWithLowAmount += reminderUpdate.product.productId
                            }
                        } else {
                            Log.e(service.TAG, "Failed to upload progress of reminder #$reminderId")
                        }
                    }
                    if (productsWithLowAmount.isNotEmpty()) {
                        Log.d(service.TAG, "Found ${productsWithLowAmount.size} products with low amount")
                        productsWithLowAmount.forEach { service.updateBadge(it) }
                    }
                }
                // Listeners hear of the count only when it differs from the host's last known
                // amount.
                if (enabledReminders.size != service.amount) {
                    service.notifyAmountChanged(enabledReminders.size)
                }
            } else when (intent.getStringExtra("action")) {
                "update_reminder" -> {
                    val alarmsManager = service.getSystemService("alarm") as AlarmManager
                    val roomDb = service.database
                    val reminderDao = roomDb.reminderDao()
                    // A missing reminderId extra reads as 0.
                    val reminderId = intent.getLongExtra("reminderId", 0L)
                    Log.d(service.TAG, "Process updating reminder #$reminderId with TZ ${ZoneId.systemDefault()}")
                    val reminder = runTransactionSync(reminderDao.database, true, false) {
                        reminderDao.getReminder(reminderId)
                    }
                    if (reminder != null) {
                        // Order matters: the reminder is loaded before its old alerts are
                        // cancelled and it is moved to history, so the loaded copy can then be
                        // scheduled again with its own active flag.
                        service.cancelAlerts(reminderId, reminderDao, alarmsManager)
                        runTransactionSync(reminderDao.database, false, true) {
                            reminderDao.move2History(reminderId, addCancelledSign = true)
                        }
                        service.scheduleAlerts(reminderDao, reminder, alarmsManager, reminder.active)
                        val total = reminderDao.count()
                        if (total != service.amount) {
                            service.notifyAmountChanged(total)
                        }
                    }
                }
                "remove_reminder" -> {
                    val alarmsManager = service.getSystemService("alarm") as AlarmManager
                    val roomDb = service.database
                    val reminderDao = roomDb.reminderDao()
                    service.processRemoval(intent.getLongExtra("reminderId", 0L), reminderDao, alarmsManager)
                }
                "remove_reminders" -> {
                    val alarmsManager = service.getSystemService("alarm") as AlarmManager
                    val roomDb = service.database
                    val reminderDao = roomDb.reminderDao()
                    Log.d(service.TAG, "Process removing all reminders")
                    reminderDao.listAll().forEach {
                        service.processRemoval(it.id, reminderDao, alarmsManager)
                    }
                }
                "alert_being_set" -> {
                    val alarmId = intent.getLongExtra("alertId", 0L)
                    Log.d(service.TAG, "Alert #$alarmId checked")
                    // Zero stands for a missing alertId extra, and such requests are ignored.
                    if (alarmId != 0L) {
                        val networkStatus = service.networkStatus
                        val roomDb = service.database
                        val reminderDao = roomDb.reminderDao()
                        val isScheduled = runTransactionSync(reminderDao.database, false, true) {
                            reminderDao.countScheduledAlarms(alarmId)
                        } > 0
                        if (isScheduled && networkStatus.state.value === NetworkStatus.Online) {
                            val progress = runTransactionSync(reminderDao.database, true, false) {
                                reminderDao.getProgressRecord(alarmId)
                            }
                            // Only progress marked done and not yet synced is sent. The record is
                            // keyed by the alarm id, which is also what gets deleted afterwards.
                            if (progress != null && progress.done && !progress.synced) {
                                val timeline = progress.timestamp.atZone(ZoneOffset.UTC)
                                Log.d(service.TAG, "Internet status: online. Send update to server for alert #$alarmId. Timeline: $timeline")
                                val reminderUpdate = runBlocking {
                                    service.uploadProgress(progress.reminderId, timeline)
                                }
                                if (reminderUpdate != null) {
                                    Log.v(service.TAG, "Alert #$alarmId was synchronized with server")
                                    reminderDao.deleteProgressSync(alarmId)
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
                    Log.d(service.TAG, "Requested to synchronize down reminders")
                    if (App.instance.data.hasSessionToken()) {
                        val reminders = runBlocking {
                            service.downloadReminders()
                        }?.toMutableList()
                        if (reminders != null) {
                            val alarmsManager = service.getSystemService("alarm") as AlarmManager
                            val reminderDao = service.database.reminderDao()
                            val roomDb = reminderDao.database
                            val localReminders = reminderDao.listAll()
                            val localIds = localReminders.map { it.id }.toHashSet()
                            val remoteProducts = HashMap<Long, ProductEntity>()
                            // Reminders already stored locally are skipped; ids left in localIds exist only locally
                            reminders.removeAll {
                                val remove = localIds.remove(it.productReminderId)
                                // Products are collected from every remote reminder, including
                                // those already stored locally. The first entry per productId is
                                // kept.
                                val productId = it.product.productId
                                if (!remoteProducts.containsKey(productId)) {
                                    remoteProducts[productId] = ProductEntity(
                                        productId, it.product.title, "", it.product.summaryDosageLine(), null
                                    )
                                }
                                remove
                            }
                            val parsedRemoteReminders = reminders.map {
                                // The start is normalised to UTC before the zone is dropped, so
                                // beginAt holds UTC wall time.
                                val beginAt = it.startAt.toUtc().toLocalDateTime()
                                val duration = it.duration
                                ReminderRecord(
                                    it.productReminderId,
                                    duration?.toLong() ?: 0L,
                                    it.scheduleUsage,
                                    DAOValue(it.medicationRule.value, it.medicationRule.title),
                                    it.schedule.mapSchedule(),
                                    it.notificationSettings?.currentStocks,
                                    it.notificationSettings?.notificationStocks,
                                    false,
                                    beginAt,
                                    it.product.productId,
                                    false,
                                    duration == null || LocalDateTime.now() < beginAt.plusDays(duration.toLong()),
                                )
                            }.toTypedArray()
                            Log.d(service.TAG, "New reminders/products: ${parsedRemoteReminders.size}/$remoteProducts. Reminders to remove: ${localIds.size}")
                            val localProducts = runTransactionSync(roomDb, true, false) {
                                reminderDao.getAll()
                            }.toMutableList()
                            // Products that already exist locally are updated and dropped from
                            // remoteProducts, so only unseen products are inserted afterwards.
                            val localIterator = localProducts.iterator()
                            while (localIterator.hasNext()) {
                                val remoteProduct = remoteProducts.remove(localIterator.next().id)
                                if (remoteProduct != null) {
                                    Log.v(service.TAG, "Update product #${remoteProduct.id} ${remoteProduct.title}")
                                    localIterator.remove()
                                    runTransactionSync(roomDb, false, true) { reminderDao.update(remoteProduct) }
                                }
                            }
                            Log.v(service.TAG, "Insert ${remoteProducts.size} new product(s)")
                            // Products are written before the reminders that refer to them by
                            // productId.
                            runTransactionSync(roomDb, false, true) { reminderDao.insert(*remoteProducts.values.toTypedArray()) }
                            runTransactionSync(roomDb, false, true) {
                                reminderDao.insertReminders(*parsedRemoteReminders)
                            }
                            Log.d(service.TAG, "Process scheduling new reminders with TZ ${TimeZone.getDefault().id}")
                            parsedRemoteReminders.forEach {
                                service.scheduleAlerts(reminderDao, it, alarmsManager, it.active)
                            }
                            // Ids still in localIds were not returned by the server, so they are
                            // removed after the new reminders are scheduled.
                            localIds.forEach {
                                service.processRemoval(it, reminderDao, alarmsManager)
                            }
                            // After a sync-down the count is always reported, even when it is
                            // unchanged.
                            service.notifyAmountChanged(reminderDao.count())
                        } else {
                            Log.e(service.TAG, "Failed to load reminders")
                        }
                    } else {
                        Log.e(service.TAG, "User is not authorized - ignore request")
                    }
                }
            }
            // Any completed branch marks the work done, including an unrecognised action.
            work.done()
        }
    }
}
