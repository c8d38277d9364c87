package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a screen task (a suspend block) in the screen's scope. */
object ScopeLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, task: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = task)
}
