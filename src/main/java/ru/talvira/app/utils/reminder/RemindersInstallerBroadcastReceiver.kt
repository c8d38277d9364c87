package ru.talvira.app.utils.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.Collections
import unnamed.Errors
import unnamed.PeriodicRequest
import unnamed.PeriodicRequestBuilder
import unnamed.PeriodicWorkPolicy
import unnamed.RangeUtils
import unnamed.UniqueWorkChain
import unnamed.WorkConstraints
import unnamed.WorkRequestBuilder
import unnamed.WorkScheduler
import unnamed.WorkSpecification

class RemindersInstallerBroadcastReceiver : BroadcastReceiver() {

    val tag: String by lazy { RemindersInstallerBroadcastReceiver::class.java.simpleName }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(tag, "Setup periodic task (intent=$intent)")
        // A periodic request for ScheduleWatchdogWorker.
        val builder: WorkRequestBuilder = PeriodicRequestBuilder(1, ScheduleWatchdogWorker::class.java)
        val workSpec = builder.workSpec as WorkSpecification
        // 4 hours interval, flex kept between 5 minutes and the interval
        workSpec.intervalDuration = 14400000L
        // Flex is coerced to the full 4 hours, so each run may fall anywhere within its 4-hour
        // period.
        workSpec.flexDuration = RangeUtils.coerceIn(14400000L, 300000L, 14400000L)
        workSpec.initialDelay = 0L
        // With an initial delay of 0 this check always passes. Only a huge delay would reach the
        // exception.
        if (Long.MAX_VALUE - System.currentTimeMillis() > workSpec.initialDelay) {
            workSpec.constraints = WorkConstraints.NONE
            val scheduleStrategy = builder.build() as PeriodicRequest
            val workScheduler = WorkScheduler.getInstance(context)
            // A unique name with KEEP means repeated broadcasts leave existing work as is and
            // never add a second chain.
            UniqueWorkChain(
                workScheduler, "ScheduleWatchdog", PeriodicWorkPolicy.KEEP,
                Collections.singletonList(scheduleStrategy), 0
            ).enqueue()
            return
        }
        Errors.illegalArgument("The given initial delay is too large and will cause an overflow!")
    }
}
