/*
 * Drives location permission requests and tracking for a screen. registerLauncher must run before
 * requestLocation, because it sets both lateinit fields. It registers a multiple-permission
 * request whose result, whether granted or not, re-enters requestLocation, and it builds the
 * tracking use case that hands each tracked location to the presenter. requestLocation then acts
 * on the detected status: it asks for fine and coarse location, passes a dialog or permission step
 * to the view model, or starts tracking.
 */
package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import ru.talvira.app.MainViewModel
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.service.location.TrackingGeoLocationUseCase as LocationUseCase
import ru.talvira.app.service.location.TrackingGeoLocationUseCase.LocationDetectStatus

class LocationFlowHandler(
    private val navigator: MainViewModel,
    private val presenter: LocationListener
) {

    private lateinit var locationPermissionsHandler: ActivityResultLauncher<Array<String>>
    lateinit var locationUseCase: LocationUseCase

    fun registerLauncher(screen: AppScreen<*>) {
        locationPermissionsHandler = screen.registerForActivityResult(
            RequestMultiplePermissions(),
        ) { permissions ->
            requestLocation(screen, false)
        }
        locationUseCase = LocationUseCase(screen.requireContext()) {
            presenter.onLocationTrackedSuccess(it)
        }
    }

    fun requestLocation(screen: AppScreen<*>, noLimit: Boolean) {
        val activity = screen.requireActivity()
        // Branches by the status' name (the other version's ordinals put Disabled before DeniedSilently).
        when (locationUseCase.detectStatus(activity)) {
            LocationDetectStatus.Unavailable -> Unit

            LocationDetectStatus.Denied -> {
                locationPermissionsHandler.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }

            LocationDetectStatus.Disabled -> {
                navigator.showDialogOnce(noLimit, ScreenResultAction(screen, activity, 0))
            }

            LocationDetectStatus.DeniedSilently -> {
                navigator.requestPermission(ScreenResultAction(screen, activity, 1))
            }

            LocationDetectStatus.Granted -> locationUseCase.start()
            else -> {
                ErrorReporter.report()
            }
        }
    }
}
