/*
 * Loads a producer result into a holder, hands each queued callback an initializer that shares the
 * mutex, flag and holder, and then clears the queue. It sets the flag under the mutex and returns
 * the holder's value, its hash (0 for null) and the readiness state.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun LoadAndNotifyCoroutine.run(queue: CallbackQueue): LoadResult {
    val mutex = Mutex()
    val complete = MutableFlag(0)
    val holder = ObjectHolder2(0)
    holder.value = load(true).dataProducerResult

    val initializer = DataStoreInitializer(mutex, complete, holder, this)
    queue.callbacks?.forEach { it(initializer) }
    queue.callbacks = null

    mutex.withLock {
        complete.value = true
    }

    val result = holder.value
    return LoadResult(
        dataHash = result?.hashCode() ?: 0,
        dataProducerState = readinessTracker().awaitReady(),
        dataProducerResult = result
    )
}
