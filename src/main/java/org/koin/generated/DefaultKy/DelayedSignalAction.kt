package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends the element event for the root data after a short delay when the element is shown.
 */
class DelayedSignalAction(
    private val shouldOpen: Boolean,
    private val eventSink: ElkVisibilityController,
    private val itemStateRef: State<ElementState>,
    private val itemRef: MutableState<ElkRootData>
) {

    /**
     * Waits 300 ms, sends the event once if the element is visible and not hidden,
     * then stays suspended until the coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // The state is read after the 300 ms delay, not when invoke starts.
        delay(300)
        // The check runs once inside the suspend block and the continuation is never resumed, so
        // invoke ends only by cancellation.
        suspendCancellableCoroutine<Unit> {
            if (shouldOpen && !itemStateRef.value.hidden && itemStateRef.value.visible) {
                eventSink.onAction(ElementEvent(itemRef.value))
            }
        }
    }
}
