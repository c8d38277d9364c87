/*
 * Updater for devices without any store services. Every method is empty, so no callback is ever
 * called. SmartAppUpdater also uses this object as its value for "no updater chosen yet".
 */
package ru.talvira.app.utils.update

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

object NoAppUpdater : AppUpdater {

    override fun installUpdate() {
    }

    override fun downloadUpdate(onDownloadFinished: () -> Unit, onDownloadFailed: () -> Unit) {
    }

    override fun removeListener() {
    }

    override fun checkForUpdate(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        canStartUpdateFlow: () -> Boolean,
        onReadyAction: () -> Unit
    ) {
    }
}
