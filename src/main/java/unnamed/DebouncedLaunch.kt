package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

/** DebouncedJobLauncher.launch for Kotlin callers: the action is a suspend lambda. */
@Suppress("UNCHECKED_CAST")
fun DebouncedJobLauncher.launch(function: (() -> Unit)? = null, immediate: Boolean = false, action: suspend () -> Unit): Job =
    launch(function, immediate, action as (Continuation<Unit>) -> Any?)
