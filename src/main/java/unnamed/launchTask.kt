package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [task] in [scope]. */
fun launchTask(scope: CoroutineScope, task: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = task)

/**
 * Starts [task] on the main thread at once when the caller is already on it, without waiting for
 * the next dispatch.
 */
fun launchImmediately(scope: CoroutineScope, task: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.Main.immediate, CoroutineStart.DEFAULT, task)
