package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import ru.talvira.app.screens.catalog.AddAReviewScreen
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.begin.NotificationRequestScreen

/**
 * Activity results of the screens; kind picks the screen. Kind 2: the images picked for a review;
 * kind 5: the location permissions (granted when any of them is); kind 7: the notification permission.
 */
class ScreenResultCallback<O>(private val screen: Any, private val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (screen as AddAReviewScreen<*>).onImagesPicked(result as List<Uri>)
            }
            5 -> {
                val granted = (result as Map<*, *>).values.any { it == true }
                (screen as GeoLocationSuggestionScreen).requestLocation(granted)
            }
            7 -> {
                val owner = screen as NotificationRequestScreen
                owner.logEvent("notifications permission request", "option" to if (result == true) "granted" else "forbid")
                owner.requestNotificationPermission()
            }
            else -> throw IllegalArgumentException("No result callback of kind $kind")
        }
    }
}
