package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The two coroutine blocks that DebouncedJobLauncher.launch starts, told apart by [id]:
 * 23 waits DELAY_MILLIS, then runs the pending function ([second]) if the flag ([first]) is still set;
 * 24 runs the action ([first]), then the guard ([second]) that ends the pending run.
 */
class MergedSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val id: Int,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        if (id == 23) {
            delay(DebouncedJobLauncher.DELAY_MILLIS)
            if ((first as AtomicBoolean).get()) (second as () -> Unit)()
        } else {
            try {
                (first as suspend () -> Unit)()
            } finally {
                (second as () -> Unit)()
            }
        }
    }
}
