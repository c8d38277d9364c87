/*
 * Google Play updater using the flexible flow. checkForUpdate registers one install listener and
 * reads the update info. The update info either reports an update that is already downloaded or
 * starts the confirmation flow, and the listener later calls onReadyAction when the background
 * download finishes. installUpdate then completes the install, and removeListener must be called
 * to unregister the listener.
 */
package ru.talvira.app.utils.update

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import ru.talvira.app.utils.Event

class PlayAppUpdater(
    events: Event,
    private val appUpdateManager: AppUpdateManager
) : AnAppUpdater("PlayAppUpdater", events) {

    /**
     * Kept so that repeated checks reuse one registration and removeListener can unregister it.
     */
    private var installListener: InstallStateUpdatedListener? = null

    /**
     * With the flexible type the app stays usable while the update downloads, and the install
     * waits for installUpdate.
     */
    private val updateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)

    override fun installUpdate() {
        sendEvent("Install update")
        appUpdateManager.completeUpdate()
    }

    override fun downloadUpdate(onDownloadFinished: () -> Unit, onDownloadFailed: () -> Unit) {
        // This reads the update info once. Only DOWNLOADED and FAILED trigger a callback, and any
        // other status, such as one still downloading, calls neither.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    onDownloadFinished()
                }

                InstallStatus.FAILED -> {
                    onDownloadFailed()
                }
            }
        }
    }

    override fun removeListener() {
        installListener?.let {
            appUpdateManager.unregisterListener(it)
        }
        // Cleared so that the next checkForUpdate registers a new listener.
        installListener = null
    }

    override fun checkForUpdate(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        canStartUpdateFlow: () -> Boolean,
        onReadyAction: () -> Unit
    ) {
        // An existing listener is reused, so it keeps the onReadyAction from the call that created
        // it, and later callbacks are not used by it.
        val listener = installListener ?: InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                sendEvent("New version downloaded")
                onReadyAction()
            }
        }.also {
            appUpdateManager.registerListener(it)
        }
        installListener = listener

        // Возвращает AppUpdateInfo, который можно использовать, чтобы
        // запросить наличие обновлений, начать обновление или прочитать другую
        // метаданные.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // The download finished before this check, so the state is read here directly
                // rather than waiting for a listener event.
                sendEvent("New version downloaded", "version_code" to appUpdateInfo.availableVersionCode())
                onReadyAction()
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && canStartUpdateFlow()
            ) {
                // canStartUpdateFlow is evaluated last, so it runs only when an update is
                // available and allowed. This matters to SmartAppUpdater, where that call selects
                // the updater.
                sendEvent("Request update", "version_code" to appUpdateInfo.availableVersionCode())
                // Shows Play's confirmation screen through resultLauncher, and the user's answer
                // arrives at that launcher's callback.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    resultLauncher,
                    updateOptions
                )
            }
        }
    }
}
