// Stand-in for ru.rustore.sdk:appupdate (not served by the registry). There is no store to ask, so the answer is
// always that no update is available: the installed version is the newest one, nothing is downloaded.
package ru.rustore.sdk.appupdate.manager

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.InstallStatus
import ru.rustore.sdk.appupdate.model.UpdateAvailability
import ru.rustore.sdk.core.tasks.Task

class RuStoreAppUpdateManager(private val context: Context) {
    private val listeners = LinkedHashSet<InstallStateUpdateListener>()

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task<AppUpdateInfo>().also {
            it.setResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN, installedVersionCode(), emptySet()))
        }

    private fun installedVersionCode(): Long = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: Exception) {
        0L
    }

    fun registerListener(listener: InstallStateUpdateListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun unregisterListener(listener: InstallStateUpdateListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, options: AppUpdateOptions): Task<Int> =
        Task<Int>().also { it.setException(IllegalStateException("No update is available")) }

    fun completeUpdate(options: AppUpdateOptions): Task<Unit> =
        Task<Unit>().also { it.setException(IllegalStateException("No update has been downloaded")) }
}
