package unnamed

import android.app.Service
import android.content.Intent

/**
 * The work queue of a [ReminderHost]: start intents wait here until ReminderSyncTask takes them.
 */
class ServiceDelegate(val service: Service) {

    private val queue = ArrayDeque<Work>()

    // Whether a task is draining the queue
    private var processing = false

    /**
     * One queued start. [done] tells the service that this start is handled, so it stops once
     * the last one is.
     */
    inner class Work(val intent: Intent, private val startId: Int) {
        fun done() {
            service.stopSelf(startId)
        }
    }

    /**
     * Returns true when no task is draining the queue yet, so the caller has to start one.
     */
    @Synchronized
    fun enqueue(intent: Intent, startId: Int): Boolean {
        queue.addLast(Work(intent, startId))
        if (processing) return false
        processing = true
        return true
    }

    /**
     * The next queued item, or null when the queue is empty; the draining task then ends.
     */
    @Synchronized
    fun dequeueWork(): Work? = queue.removeFirstOrNull() ?: run {
        processing = false
        null
    }
}
