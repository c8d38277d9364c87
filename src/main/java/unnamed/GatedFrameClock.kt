/*
 * Wraps another frame clock and puts a gate in front of it. Each withFrameNanos call first checks,
 * under the lock of the holder's target, whether the holder is active. If it is not, the coroutine
 * parks its continuation in the holder's data list and suspends. Only after that wait does it
 * forward the frame callback to the delegate, which produces the frame time and result.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GatedFrameClock(
    private val delegate: MonotonicFrameClock,
) : MonotonicFrameClock {
    private val waiters = ExchangeHolder(6)

    // Suspends while the gate is closed; the continuation is dropped from the waiters on cancellation.
    private suspend fun enqueueAndWait() {
        // The check runs under the lock, but the suspension starts after the lock is released, so
        // the flag carries the decision out of the block.
        var waitNeeded = false
        synchronized(waiters.target) {
            if (!waiters.active) {
                waitNeeded = true
            }
        }

        if (waitNeeded) {
            suspendCancellableCoroutine<Unit> { cont ->
                synchronized(waiters.target) {
                    (waiters.data as ArrayList<Any?>).add(cont)
                }
                // A cancelled caller takes its continuation out of the list so that it is not kept
                // there.
                cont.invokeOnCancellation {
                    synchronized(waiters.target) {
                        (waiters.data as ArrayList<Any?>).remove(cont)
                    }
                }
            }
        }
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        enqueueAndWait()
        // The result and frame time come entirely from the delegate clock.
        return delegate.withFrameNanos(onFrame)
    }
}
