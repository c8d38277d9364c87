package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Waits until [deadline] (epoch millis) and then runs [action] if the scope is still active.
 */
class DelayedActionLambda(
    private val tag: String,
    private val deadline: Long,
    private val action: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.coroutineContext[ContextLabelKeys.KEY]?.toString()
        // Zero or negative once the deadline has passed, and the action then runs without waiting.
        val delay = deadline - System.currentTimeMillis()
        if (delay > 0L) {
            delay(delay.toDuration(DurationUnit.MILLISECONDS))
        }
        // Skips the action if the scope was cancelled during the wait.
        if (scope.isActive) {
            action()
        }
    }
}
