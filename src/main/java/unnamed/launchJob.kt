/*
 * Starts coroutines in a given scope; only launchUiJob pins the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

/**
 * Both launchJob forms compile to the same JVM signature, so this one needs another name.
 */
@JvmName("launchJobIn")
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/**
 * Runs on the main thread, for work that touches views.
 */
fun launchUiJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.Main, block = block)
