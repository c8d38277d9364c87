package unnamed

import android.app.Service
import android.content.Intent
import android.os.AsyncTask
import android.os.IBinder

/**
 * Base of ReminderProcessingService: every start intent is queued as one work item, and a
 * ReminderSyncTask works the queue off on a background thread, one item at a time.
 */
abstract class ReminderHost : Service() {

    // The work queue; the service sets it when it is created.
    lateinit var ApiService: ServiceDelegate

    val jobQueue: ServiceDelegate get() = ApiService

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A task is started only when none is draining the queue already.
        if (jobQueue.enqueue(intent ?: Intent(), startId)) {
            ReminderSyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
        return START_REDELIVER_INTENT
    }
}
