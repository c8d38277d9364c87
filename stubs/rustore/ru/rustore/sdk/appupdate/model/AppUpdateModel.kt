// Stand-in for ru.rustore.sdk:appupdate (not served by the registry): the update model the app reads.
package ru.rustore.sdk.appupdate.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}

object InstallStatus {
    const val UNKNOWN = 0
    const val DOWNLOADED = 1
    const val DOWNLOADING = 2
    const val FAILED = 3
    const val PENDING = 5
}

object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
    const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
}

class AppUpdateInfo(
    val updateAvailability: Int,
    val installStatus: Int,
    val availableVersionCode: Long,
    private val allowedTypes: Set<Int>,
) {
    fun isUpdateTypeAllowed(type: Int): Boolean = type in allowedTypes
}

class InstallState(val installStatus: Int)

class AppUpdateOptions private constructor(val appUpdateType: Int) {
    class Builder {
        private var type = AppUpdateType.FLEXIBLE

        fun appUpdateType(type: Int): Builder = apply { this.type = type }

        fun build(): AppUpdateOptions = AppUpdateOptions(type)
    }
}
