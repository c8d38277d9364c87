/*
 * Suspends a coroutine until the next Choreographer frame, then returns what onFrame gives for
 * that frame's time. If the shared FrameDispatcher drives the same choreographer, the callback
 * joins its pending list under its lock, so one posted dispatcher callback serves many waiters.
 * Otherwise each call posts and cancels its own callback.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock(
    private val choreographer: Choreographer,
    private val dispatcher: FrameDispatcher
) : FrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val callback = ContinuationFrameCallback(continuation, this, onFrame)
            val dispatcher = dispatcher
            if (dispatcher.choreographer == choreographer) {
                synchronized(dispatcher.lock) {
                    dispatcher.pendingCallbacks.add(callback)
                    // Only the first waiter since the flag was cleared posts the dispatcher's
                    // callback, so later waiters cause no duplicate posts.
                    if (!dispatcher.isFrameScheduled) {
                        dispatcher.isFrameScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.handlerCallback)
                    }
                }
                // Cancelling drops the callback from the pending list, so it is not run for a
                // frame.
                continuation.invokeOnCancellation {
                    synchronized(dispatcher.lock) {
                        dispatcher.pendingCallbacks.remove(callback)
                    }
                }
            } else {
                choreographer.postFrameCallback(callback)
                continuation.invokeOnCancellation {
                    choreographer.removeFrameCallback(callback)
                }
            }
        }
}
