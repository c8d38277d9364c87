package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Started in the scope but not cancelled with it, so the work finishes even when the owner goes.
     */
    fun launchDetached(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(NonCancellable, block = block)
}
