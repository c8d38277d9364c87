/*
 * Handles any broadcast it receives by registering a uniquely named periodic job that runs
 * ScheduleWatchdogWorker, starting at once and with no constraints. Its log tag is worked out
 * lazily from the runtime class name.
 */
package ru.talvira.app.utils.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.talvira.app.utils.reminder.ScheduleWatchdogWorker;

public final class RemindersInstallerBroadcastReceiver extends BroadcastReceiver {

    /**
     * Resolved on the first log call through TagProvider and then cached for this receiver
     * instance.
     */
    private final Lazy tagLazy = LazyKt.lazy(new TagProvider());

    private final String getTag() {
        return (String) tagLazy.getValue();
    }

    @Override
    public void onReceive(Context pContext, Intent intent) {
        Log.d(getTag(), "Setup periodic task (intent=" + intent + ')');
        // Runs every 4 hours
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(ScheduleWatchdogWorker.class, 14400000L, TimeUnit.MILLISECONDS)
                    .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints.NONE)
                    .build();
        // KEEP leaves an already enqueued "ScheduleWatchdog" job untouched and drops this request,
        // so repeated broadcasts do not restart the four-hour period.
        WorkManager.getInstance(pContext).enqueueUniquePeriodicWork("ScheduleWatchdog", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }

    private final class TagProvider extends Lambda<String> implements Function0<String> {

        TagProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Uses the outer receiver's runtime class, so the tag is that class's simple name.
            return RemindersInstallerBroadcastReceiver.this.getClass().getSimpleName();
        }
    }
}
