/*
 * Keeps named jobs in a map guarded by a mutex, so cancelling and removing happen together.
 * cancelAll cancels every job and then empties the map, while cancelJob cancels and drops one.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Registry of running jobs keyed by identity.
 */
class TaskRegistry(
    private val repository: AppRepository
) {
    private val mutex = Mutex()
    private val jobs = HashMap<String, Job>()

    suspend fun cancelAll() {
        mutex.withLock { jobs.values.forEach { it.cancel() }.also { jobs.clear() } }
    }

    suspend fun cancelJob(identity: String) {
        mutex.withLock { jobs.remove(identity)?.cancel() }
    }
}
