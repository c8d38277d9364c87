/*
 * Handles taps on the location suggestion screen, picking its behaviour from the action code fixed
 * at construction. Codes 0 and 1 log different events but both open the manual location picker.
 * Code 2 cancels a running detection: it clears three pending timeouts, navigates to the picker,
 * then stops the location use case. Any other code starts automatic detection. The screen supplies
 * logging, navigation, the permission launcher and the request start time, so the listener keeps
 * no state of its own.
 */
package unnamed

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.view.View
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.service.location.TrackingGeoLocationUseCase.LocationDetectStatus

class GeoLocationClickListener(val screen: GeoLocationSuggestionScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        screen.apply {
            when (action) {
                0 -> {
                    logEvent("change location tap")
                    navigateTo(TargetScreen.PromoSelectLocation(target), false)
                }

                1 -> {
                    logEvent("select location manually")
                    navigateTo(TargetScreen.PromoSelectLocation(target), false)
                }

                2 -> {
                    // Elapsed time is logged in whole seconds, truncated; for example, 12,700 ms
                    // is logged as 12.
                    logEvent(
                        "cancel location detect",
                        "time_elapsed" to ((System.currentTimeMillis() - requestStartTime) / 1000).toInt()
                    )
                    cancelPending("REQUEST_TIMED_OUT_20")
                    cancelPending("REQUEST_TIMED_OUT_10")
                    cancelPending("REQUEST_TIMED_OUT_5")
                    navigateTo(TargetScreen.PromoSelectLocation(target), false)
                    locationUseCase.stop()
                }

                else -> {
                    logEvent("select location automatically")
                    val permissionState = locationUseCase.detectStatus(requireActivity())
                    // Denied asks the system for both fine and coarse permission. The remaining
                    // statuses request a location directly, passing true only when the status is
                    // Granted.
                    when (permissionState) {
                        LocationDetectStatus.Denied -> {
                            locationLauncher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
                        }

                        // A denied permission (no more prompts) falls back to the region by IP address.
                        LocationDetectStatus.DeniedSilently -> {
                            requestLocation(false)
                        }

                        else -> {
                            requestLocation(permissionState == LocationDetectStatus.Granted)
                        }
                    }
                }
            }
        }
    }
}
