/*
 * Builds the updater for this device by checking which store services are available: Google Play,
 * RuStore, both or neither.
 */
package ru.talvira.app.utils.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import ru.rustore.sdk.appupdate.manager.factory.RuStoreAppUpdateManagerFactory
import ru.talvira.app.service.isPlayServicesAvailable
import ru.talvira.app.service.isRuStoreServicesAvailable
import ru.talvira.app.utils.Event

class AppUpdaterFactory(
    private val activity: Activity,
    private val events: Event
) {
    fun createUpdater(): AppUpdater {
        val updaters = mutableListOf<AppUpdater>()

        if (activity.isPlayServicesAvailable()) {
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            updaters += PlayAppUpdater(events, appUpdateManager)
        }

        if (activity.isRuStoreServicesAvailable()) {
            val appUpdateManager = RuStoreAppUpdateManagerFactory.create(activity)
            updaters += RuStoreUpdater(events, appUpdateManager)
        }

        // With no store the no-op object is returned and with one store that updater is used
        // directly. With both stores, SmartAppUpdater wraps the list in the order Play then
        // RuStore, so Play's check is called first.
        return when (updaters.size) {
            0 -> NoAppUpdater
            1 -> updaters.single()
            else -> SmartAppUpdater(events, updaters)
        }
    }
}
