/*
 * Starts coroutines and runs blocks on other contexts. The mask helpers pick the context and start
 * mode from bit flags and hand off to the builders. The builders create either a lazy or an
 * already-active coroutine object and start it. runBlocking blocks the calling thread, draining an
 * event loop and parking between events until its coroutine completes, then returns the result or
 * throws the failure. withContext takes one of three paths, depending on how the new context
 * differs from the caller's. The undelivered-element helpers run a callback and gather its
 * exceptions into one.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Bit 1 of mask: use the empty context, bit 2: start with DEFAULT instead of UNDISPATCHED
public fun startCoroutineUndispatched(
    scope: CoroutineScope,
    coroutineContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Any?,
    mask: Int,
): NullableDeferred {
    val start = CoroutineStart.UNDISPATCHED
    return startCoroutineAsync(
        scope,
        if (mask and 1 != 0) EmptyCoroutineContext else coroutineContext,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start,
        block
    )
}
public fun startCoroutineAsync(
    scope: CoroutineScope,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Any?,
): NullableDeferred {
    val newContext = newCoroutineContext(scope, context)
    // LAZY builds the coroutine around the block; any other start mode builds it already active.
    // Either way the coroutine is passed to start as both receiver and completion.
    val coroutine: NullableDeferred = if (start == CoroutineStart.LAZY) {
        LazyNullableDeferred(newContext, block)
    } else {
        NullableDeferred(newContext, active = true)
    }
    coroutine.start(start, coroutine, block)
    return coroutine
}
public fun callUndeliveredElement(
    block: (Any?) -> Unit,
    value: Any?,
    context: CoroutineContext,
) {
    // Starting from null means any throw from block is wrapped and sent to the context's exception
    // handler rather than out of this function.
    val error = callUndeliveredElementCatching(block, value, previous = null)
    if (error != null) {
        handleCoroutineException(context, error)
    }
}
public fun callUndeliveredElementCatching(
    block: (Any?) -> Unit,
    value: Any?,
    previous: UninitializedException?,
): UninitializedException? {
    return try {
        block(value)
        // When nothing is thrown, the earlier exception, or null, passes through unchanged.
        previous
    } catch (e: Throwable) {
        // Example: a first failure e1 with previous null yields a new wrapper W around e1. A later
        // call given W that throws e2 adds e2 to W as suppressed and returns W. A throw that is
        // the very exception W already wraps gets a new wrapper instead.
        if (previous == null || previous.cause === e) {
            UninitializedException(
                11,
                "Exception in undelivered element handler for $value",
                e
            )
        } else {
            ThrowableUtils.addSuppressedSafely(previous, e)
            previous
        }
    }
}
// Bit 1 of mask: use the empty context, bit 2: start with DEFAULT
public fun startCoroutineDeferredDefault(
    scope: CoroutineScope,
    coroutineContext: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
): StandardCoroutine {
    return startCoroutineDeferred(
        scope,
        if (mask and 1 != 0) EmptyCoroutineContext else coroutineContext,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start,
        block
    )
}

public fun startCoroutineDeferred(
    scope: CoroutineScope,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit,
): StandardCoroutine {
    val newContext = newCoroutineContext(scope, context)
    val coroutine: StandardCoroutine = if (start == CoroutineStart.LAZY) {
        LazyStandardCoroutine(newContext, block)
    } else {
        StandardCoroutine(newContext, active = true)
    }
    coroutine.start(start, coroutine, block)
    return coroutine
}
public fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    var coroutineContext: CoroutineContext
    val eventLoop: EventLoop?
    if (context[ContinuationInterceptor] == null) {
        val threadLoop = ThreadLocalEventLoop.eventLoop
        eventLoop = threadLoop
        coroutineContext = foldContexts(EmptyCoroutineContext, context + threadLoop, true)
    } else {
        eventLoop = ThreadLocalEventLoop.threadLocal.get()
        coroutineContext = foldContexts(EmptyCoroutineContext, context, true)
    }
    // If no interceptor remains after folding, Dispatchers.Default is added so the coroutine has a
    // dispatcher; the identity check skips a context that is Default itself.
    if (coroutineContext !== Dispatchers.Default && coroutineContext[ContinuationInterceptor] == null) {
        coroutineContext += Dispatchers.Default
    }
    val coroutine = BlockingEventLoop(coroutineContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    val loop = coroutine.eventLoop
    // The use count raised here is lowered in finally, so it stays balanced even if the loop
    // throws.
    loop?.incrementUseCount(false)
    try {
        // Run queued events on this thread, parking until the coroutine completes
        while (true) {
            // With no loop there is nothing to process, so the thread parks with the longest
            // timeout until it is unparked.
            val parkNanos = loop?.processNextEvent() ?: Long.MAX_VALUE
            if (coroutine.isCompleted) {
                break
            }
            LockSupport.parkNanos(coroutine, parkNanos)
            // Thread.interrupted clears the flag while the coroutine is cancelled. The loop still
            // waits for completion, so an interrupt ends runBlocking through the coroutine's
            // failure, not at once.
            if (Thread.interrupted()) {
                coroutine.cancelCoroutine(InterruptedException())
            }
        }
    } finally {
        loop?.decrementUseCount(false)
    }
    // The final state is unboxed; a failure is rethrown as its cause, and anything else is
    // returned as the result.
    val state = unboxState(coroutine.state)
    val failure = state as? CompletedExceptionally
    if (failure != null) {
        throw failure.cause
    }
    @Suppress("UNCHECKED_CAST")
    return state as T
}
public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
): T {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldContext = uCont.context
        // When the fold over the new context with ContextFolder(8) yields false, the contexts are
        // joined with plus; otherwise foldContexts merges them.
        val newContext = if (!context.fold(false, ContextFolder(8))) {
            oldContext + context
        } else {
            foldContexts(oldContext, context, false)
        }
        // This runs before any of the three start paths below.
        ensureActive(newContext)
        // With an identical context, the block runs in place with no dispatch and no
        // thread-context switch.
        if (newContext === oldContext) {
            val coroutine = UndispatchedScopeCoroutine(uCont, newContext)
            return@suspendCoroutineUninterceptedOrReturn startUndispatchedOrReturn(
                coroutine,
                true,
                coroutine,
                block
            )
        }
        // With the same interceptor but other elements changed, there is still no dispatch.
        // Thread-context elements are installed for the block and restored in finally, even if the
        // block throws or suspends.
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = UndispatchedCoroutine(uCont, newContext)
            val coroutineContext = coroutine.context
            val oldValue = updateThreadContext(coroutineContext, null)
            val result = try {
                startUndispatchedOrReturn(coroutine, true, coroutine, block)
            } finally {
                restoreThreadContext(coroutineContext, oldValue)
            }
            return@suspendCoroutineUninterceptedOrReturn result
        }
        val coroutine = DispatchedCoroutine(uCont, newContext)
        startCoroutineCancellable(block, coroutine, coroutine)
        // Decision: 0 = undecided, 1 = suspended, 2 = already resumed
        val decision = DispatchedCoroutine.decisionUpdater
        // The compare-and-set from 0 to 1 races with the coroutine's completion. If it wins, this
        // call returns COROUTINE_SUSPENDED. If completion already stored 2, the result is returned
        // or the failure thrown right away.
        do {
            val current = decision.get(coroutine)
            if (current != 0) {
                if (current == 2) {
                    val state = unboxState(coroutine.state)
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    return@suspendCoroutineUninterceptedOrReturn state
                }
                // A value of 1 here means a second attempt to suspend the same coroutine, which is
                // refused.
                error("Already suspended")
            }
        } while (!decision.compareAndSet(coroutine, 0, 1))
        COROUTINE_SUSPENDED
    }
}
