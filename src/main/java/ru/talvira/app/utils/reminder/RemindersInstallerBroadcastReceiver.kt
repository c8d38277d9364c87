/*
 * Reacts to any broadcast it receives by registering one unique periodic WorkManager job that runs
 * ScheduleWatchdogWorker, without checking the intent's action. The fixed work name means repeated
 * broadcasts never pile up extra jobs.
 */
package ru.talvira.app.utils.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class RemindersInstallerBroadcastReceiver : BroadcastReceiver() {

    val tag: String by lazy { RemindersInstallerBroadcastReceiver::class.java.simpleName }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(tag, "Setup periodic task (intent=$intent)")
        // A periodic request for ScheduleWatchdogWorker: 4 hours interval. The flex equals the
        // interval, so each run may fall anywhere within its 4-hour period.
        val builder = PeriodicWorkRequest.Builder(ScheduleWatchdogWorker::class.java, 14400000L, TimeUnit.MILLISECONDS)
        builder.setInitialDelay(0L, TimeUnit.MILLISECONDS)
        builder.setConstraints(Constraints.NONE)
        val scheduleStrategy = builder.build()
        val workScheduler = WorkManager.getInstance(context)
        // KEEP leaves an already enqueued "ScheduleWatchdog" job and its timing untouched, so a
        // later broadcast does not restart the 4-hour cycle.
        workScheduler.enqueueUniquePeriodicWork("ScheduleWatchdog", ExistingPeriodicWorkPolicy.KEEP, scheduleStrategy)
    }
}
