/*
 * On each periodic run, this worker starts ReminderProcessingService with an intent carrying no
 * action extra, and reports success unless the launch throws.
 */
package ru.talvira.app.utils.reminder

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.ServiceLauncher

class ScheduleWatchdogWorker(
    appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    val tag: String by lazy { ScheduleWatchdogWorker::class.java.simpleName }

    override fun doWork(): Result {
        try {
            Log.d(tag, "Ping reminders")
            ServiceLauncher.start(applicationContext, Intent(applicationContext, ReminderProcessingService::class.java))
        } catch (exception: Exception) {
            // Any exception from the launch is caught here and reported as a failed run instead of
            // escaping doWork.
            return Result.failure()
        }
        return Result.success()
    }
}
