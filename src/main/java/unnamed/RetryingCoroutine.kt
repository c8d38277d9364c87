/*
 * Puts three suspending loops behind one invoke. kind picks the loop, and receiver and block are
 * cast to the types that loop needs, so a mismatched pairing fails at the casts. Kind 0 repeats a
 * block while a context stays active. Kind 1 yields values from a function until it returns null.
 * Any other kind awaits events from a GestureScope until a press outcome is stored in a
 * ResultHolder.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class RetryingCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val block: Any,
) {
    // kind selects which of the three bodies runs; receiver and block are read per kind
    suspend operator fun invoke(arg: Any): Any = when (kind) {
        0 -> runRetrying(
            coroutineContext2 = receiver as CoroutineContext,
            arg = arg as GestureScope,
            block = block as suspend (GestureScope) -> Unit,
        )
        1 -> runUntilNull(
            fn = block as () -> Any?,
            scope = arg as YieldScope,
        )
        else -> collectLoadPhases(
            w = block as ResultHolder,
            c = arg as GestureScope,
            phase = receiver as LoadPhase,
        )
    }

    // Runs the block again and again while the context stays active; a cancellation
    // is only rethrown once the context is no longer active.
    private suspend fun runRetrying(
        coroutineContext2: CoroutineContext,
        arg: GestureScope,
        block: suspend (GestureScope) -> Unit,
    ) {
        // Each pass runs the block and then waits for the Final phase before checking the context
        // again.
        while (coroutineContext2.isStillActive()) {
            try {
                block.invoke(arg)
                arg.awaitActiveItem(LoadPhase.Final)
            } catch (e: CancellationException) {
                if (!coroutineContext2.isStillActive()) throw e
                // kotlin's CancellationException is this same JVM class, so coroutine cancellation
                // lands here. While the context is still active it counts as a restart: the loop
                // waits for the Final phase and continues instead of propagating.
                arg.awaitActiveItem(LoadPhase.Final)
            }
        }
    }

    // Yields each value produced by fn until it returns null.
    private suspend fun runUntilNull(
        fn: () -> Any?,
        scope: YieldScope,
    ) {
        while (true) {
            // fn is called again for every value, so the loop ends only when it returns null.
            val next = fn.invoke() ?: return
            scope.yieldValue(next)
        }
    }

    /**
     * Each pass awaits an event in the given phase and runs the checks in order, so a release wins
     * over classification 2, which wins over a cancel. Every exit stores PressReleased,
     * PressCompleted or PressCanceled before returning.
     */
    private suspend fun collectLoadPhases(
        w: ResultHolder,
        c: GestureScope,
        phase: LoadPhase
    ) {
        while (true) {
            val event = c.awaitEvent(phase)
            val items1 = event.changes
            if (items1.all { it.isReleasedAfterHold() }) {
                // The first change of the event is stored as the released one.
                w.value = PressReleased(items1[0])
                return
            }
            if (event.classification == 2) {
                w.value = PressCompleted
                return
            }
            // Cancels when any change is consumed or counts as out of bounds for the configured
            // touch padding and the scope's bounds size.
            if (items1.any { it.isConsumed() || it.isOutOfBounds(c.config.touchPadding, c.boundsSize()) }) {
                w.value = PressCanceled
                return
            }
            // The same gesture is checked again in the Final phase; a consumed change there also
            // cancels, otherwise the loop awaits the next event.
            val items2 = c.awaitEvent(LoadPhase.Final).changes
            if (items2.any { it.isConsumed() }) {
                w.value = PressCanceled
                return
            }
        }
    }
}
