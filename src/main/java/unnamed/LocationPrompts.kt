package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.app.ActivityCompat
import ru.talvira.app.MainViewModel
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

/**
 * What a location prompt does when the user agrees: 0 opens the location settings, 1 asks for the
 * location permission again.
 */
class ScreenResultAction(val screen: AppScreen<*>, val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                0
            )
        }
    }
}

/** Whether the location services prompt was shown in this run of the app. */
private var locationServicesPromptShown = false

/** Location services are off: asks to turn them on, once per run unless [noLimit] (the user asked for the location). */
fun MainViewModel.showDialogOnce(noLimit: Boolean, action: ScreenResultAction) {
    if (!noLimit && locationServicesPromptShown) return
    locationServicesPromptShown = true
    action.screen.showConfirmDialog(R.string.location_services_disabled, confirmId = R.string.notification_no_permissions_button) { action() }
}

/** The location permission was refused before: tells why it is needed, then asks again. */
fun MainViewModel.requestPermission(action: ScreenResultAction) {
    action.screen.showConfirmDialog(R.string.location_permission_rationale) { action() }
}
