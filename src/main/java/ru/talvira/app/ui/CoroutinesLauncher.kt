/*
 * Gives UI code one way to start coroutines. Implementations supply launch and scope. The default
 * helpers pass work to the launchDefault, asyncIo, launchIo and launchUi extensions on that scope.
 * launchWithCompletion builds on launch: it catches any throwable from the action and passes it,
 * or null on success, to onComplete.
 */
package ru.talvira.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import ru.talvira.app.utils.asyncIo
import ru.talvira.app.utils.launchDefault
import ru.talvira.app.utils.launchIo
import ru.talvira.app.utils.launchUi

interface CoroutinesLauncher {

    fun launch(action: suspend CoroutineScope.() -> Unit): Job

    fun launchWithCompletion(
        action: suspend CoroutineScope.() -> Unit,
        onComplete: suspend CoroutineScope.(t: Throwable?) -> Unit,
    ): Job = launch {
        var err: Throwable? = null
        try {
            action()
        } catch (e: Throwable) {
            err = e
        }
        // Catching Throwable also catches CancellationException. A cancelled job reaches this
        // point with isActive false and skips onComplete.
        if (isActive) {
            onComplete(err)
        }
    }

    val scope: CoroutineScope

    fun launchDefault(
        action: suspend CoroutineScope.() -> Unit,
    ) = scope.launchDefault(action)

    fun asyncDefault(action: suspend CoroutineScope.() -> Unit) =
        scope.asyncIo(action)

    fun launchIn(
        action: suspend CoroutineScope.() -> Unit,
    ) = scope launchIo action

    fun launchAsync(action: suspend CoroutineScope.() -> Unit) =
        scope launchUi action

}
