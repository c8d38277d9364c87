/*
 * Common contract for the store updaters. checkForUpdate registers the ready callback and may
 * start a flow, downloadUpdate reports the download state, installUpdate finishes the install and
 * removeListener drops the callback.
 */
package ru.talvira.app.utils.update

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface AppUpdater {

    fun installUpdate()

    fun downloadUpdate(onDownloadFinished: () -> Unit, onDownloadFailed: () -> Unit)

    fun removeListener()

    fun checkForUpdate(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        canStartUpdateFlow: () -> Boolean = { true },
        onReadyAction: () -> Unit
    )
}
