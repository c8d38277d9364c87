package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One job per key in [scope]: a new delayed job replaces the key's pending one; launchForce drops
 * the pending one when the caller does the work at once.
 */
class KeyedJobRunner(private val scope: CoroutineScope) {
    private val jobs = HashMap<Any, Job>()

    @Synchronized
    fun launchForce(key: Any) {
        jobs.remove(key)?.cancel()
    }

    @Synchronized
    fun launchDelayed(key: Any, delayMillis: Long, block: suspend () -> Unit): Job {
        jobs.remove(key)?.cancel()
        val job = scope.launch {
            delay(delayMillis)
            block()
        }
        jobs[key] = job
        job.invokeOnCompletion { synchronized(this) { if (jobs[key] === job) jobs.remove(key) } }
        return job
    }
}
