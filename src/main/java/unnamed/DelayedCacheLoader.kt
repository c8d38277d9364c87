/*
 * Runs a suspend block on the registry scope after timeoutMillis, keeping one job per key in the
 * registry's map, with the registry mutex serializing every change to that map.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal suspend fun DelayedCacheLoader(
    registry: TaskRegistry,
    key: String,
    timeoutMillis: Long,
    block: suspend () -> Unit
) {
    registry.mutex.withLock {
        val timeout = timeoutMillis

        // A non-positive start delay drops the pending loader for the key instead of starting one
        when (timeout > 0) {
            true -> registry.scope.launch {
                delay(timeoutMillis)
                block()
            }.also {
                it.toString()
                it.invokeOnCompletion { }

                // put returns the job already stored for the key, so rescheduling a key cancels
                // the earlier job.
                registry.jobs.put(key, it)?.cancel()
            }
            false -> registry.jobs.remove(key)?.cancel()
        }
    }
}

private const val LOADER_START_TIMEOUT_MS = 200L
