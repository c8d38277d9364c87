/*
 * Suspending helpers for subscription sources: one waits until no item is active, the other
 * registers a Subscriber2 and runs a block on it while the caller stays suspended.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Subscriber2.awaitActiveItem(pass: EventPass) {
    // Returns at once when nothing is active; otherwise it suspends on each new state until one
    // arrives with no active item.
    if (currentState.items.any { it.active }) {
        do {
            val state = awaitState(pass)
        } while (state.items.any { it.active })
    }
}

suspend fun SubscriptionSource.runOnSharedFlow(block: suspend Subscriber2.() -> Unit) {
        val context = coroutineContext
        val handlerBlock: suspend Subscriber2.() -> Unit = {
                if (context.isActive) block()
        }
        val source = this as SubscriptionSourceImpl
        suspendCancellableCoroutine<Unit> { cont ->
        val subscriber = Subscriber2(source, cont)
        // Adding the subscriber and starting the block share the lock, so the subscriber is
        // already in the list before the block first runs.
        synchronized(source.lock) {
                source.subscribers.add(subscriber)
                // started on the subscriber, which also receives the completion
                handlerBlock.createCoroutine(subscriber, subscriber).resume(Unit)
            }
            cont.invokeOnCancellation { subscriber.cancel(it) }
        }
}
