/*
 * RuStore updater that follows the same steps as the Play one. A single listener reports when the
 * download finishes, the update info either signals an already downloaded update or starts the
 * flexible flow, and installUpdate completes it. Unlike Play, the flow here is started without
 * resultLauncher, and completeUpdate takes the options.
 */
package ru.talvira.app.utils.update

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.AppUpdateType
import ru.rustore.sdk.appupdate.model.InstallStatus
import ru.rustore.sdk.appupdate.model.UpdateAvailability
import ru.talvira.app.utils.Event

class RuStoreUpdater(
    events: Event,
    private val updateManager: RuStoreAppUpdateManager
) : AnAppUpdater("RuStoreUpdater", events) {

    /**
     * Holds the registered listener so that checks do not register it twice and removeListener can
     * release it.
     */
    private var installListener: InstallStateUpdateListener? = null

    /**
     * Built once and shared by startUpdateFlow and completeUpdate so that both use the flexible
     * type.
     */
    private val updateOptions = AppUpdateOptions.Builder().appUpdateType(AppUpdateType.FLEXIBLE).build()

    override fun installUpdate() {
        sendEvent("Install update")
        updateManager.completeUpdate(updateOptions)
    }

    override fun downloadUpdate(onDownloadFinished: () -> Unit, onDownloadFailed: () -> Unit) {
        // Only DOWNLOADED and FAILED call back, and any other install status calls neither
        // callback.
        updateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.installStatus) {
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
            updateManager.unregisterListener(it)
        }
        // Reset so that the next check registers a listener again.
        installListener = null
    }

    override fun checkForUpdate(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        canStartUpdateFlow: () -> Boolean,
        onReadyAction: () -> Unit
    ) {
        // When a listener is reused, it still calls the onReadyAction captured on its first
        // registration.
        val listener = installListener ?: InstallStateUpdateListener { state ->
            if (state.installStatus == InstallStatus.DOWNLOADED) {
                sendEvent("New version downloaded")
                onReadyAction()
            }
        }.also {
            updateManager.registerListener(it)
        }
        installListener = listener

        // Возвращает AppUpdateInfo, который можно использовать, чтобы
        // запросить наличие обновлений, начать обновление или прочитать другую
        // метаданные.
        updateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus == InstallStatus.DOWNLOADED) {
                    // An update that was downloaded earlier is reported right away, because no
                    // further state change will reach the listener.
                    sendEvent("New version downloaded", "version_code" to appUpdateInfo.availableVersionCode)
                    onReadyAction()
                } else if (appUpdateInfo.updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    && canStartUpdateFlow()
                ) {
                    // canStartUpdateFlow is checked after the other conditions, so under
                    // SmartAppUpdater a store claims selection only when it can actually update.
                    sendEvent("Request update", "version_code" to appUpdateInfo.availableVersionCode)
                    // The RuStore SDK shows its own flow, and resultLauncher is not used here.
                    updateManager.startUpdateFlow(appUpdateInfo, updateOptions)
                }
            }
    }
}
