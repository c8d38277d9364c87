/*
 * Combines several store updaters and lets the first one that is ready to act take over.
 * checkForUpdate runs on every updater, and each gets callbacks that claim currentUpdater if none
 * is chosen yet or if it is the same updater. Later calls to installUpdate and downloadUpdate go
 * only to that chosen updater, and before a choice is made they do nothing.
 */
package ru.talvira.app.utils.update

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import ru.talvira.app.utils.Event

class SmartAppUpdater(
    events: Event,
    private val updaters: List<AppUpdater>
) : AnAppUpdater("SmartAppUpdater", events) {

    /**
     * Volatile because the store callbacks that set this field may run on other threads than the
     * callers that read it.
     */
    @Volatile
    private var currentUpdater: AppUpdater = NoAppUpdater

    override fun installUpdate() {
        currentUpdater.installUpdate()
    }

    override fun downloadUpdate(onDownloadFinished: () -> Unit, onDownloadFailed: () -> Unit) {
        currentUpdater.downloadUpdate(onDownloadFinished, onDownloadFailed)
    }

    override fun removeListener() {
        // Every updater may have registered its own listener, so all of them are released, not
        // just the chosen one.
        updaters.forEach { it.removeListener() }
    }

    override fun checkForUpdate(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        canStartUpdateFlow: () -> Boolean,
        onReadyAction: () -> Unit
    ) {
        updaters.forEach { updater ->
            updater.checkForUpdate(
                activity = activity,
                resultLauncher = resultLauncher,
                canStartUpdateFlow = {
                    if (currentUpdater == NoAppUpdater || currentUpdater == updater) {
                        sendEvent("AppUpdater selected", "updater" to (updater as? AnAppUpdater)?.name)
                        // Once one updater is set, the other's canStartUpdateFlow returns false,
                        // so only one store shows its update flow.
                        currentUpdater = updater
                        true
                    } else {
                        false
                    }
                },
                onReadyAction = {
                    if (currentUpdater == NoAppUpdater || currentUpdater == updater) {
                        // The ready signal is forwarded only from the chosen updater, or from the
                        // first one to report if none is chosen yet.
                        currentUpdater = updater
                        onReadyAction()
                    }
                }
            )
        }
    }
}
