// Stand-in for ru.rustore.sdk:appupdate (not served by the registry): the update model the app reads.
package ru.rustore.sdk.appupdate.model

object AppUpdateType {
    const val FLEXIBLE = 0
}

object InstallStatus {
    const val UNKNOWN = 0
    const val DOWNLOADED = 1
    const val FAILED = 3
}

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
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

/** How an update is to be made; there is no update to make, so the type is not kept. */
class AppUpdateOptions private constructor() {
    class Builder {
        fun appUpdateType(type: Int): Builder = this

        fun build(): AppUpdateOptions = AppUpdateOptions()
    }
}
