package unnamed

import android.Manifest
import ru.talvira.app.screens.AppScreen

class LocationFlowHandler(
    private val navigator: MainViewModel,
    private val presenter: LocationListener
) {

    private lateinit var locationPermissionsHandler: LauncherHandler
    private lateinit var locationUseCase: LocationUseCase

    /**
     * Call this before requestLocation: both lateinit fields are set only here, and reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    fun registerLauncher(screen: AppScreen) {
        // The permission result map is ignored. The state is read again through requestLocation
        // with noLimit false, so a denied request goes on to the next branch.
        locationPermissionsHandler = screen.registerForActivityResult(
            RequestMultiplePermissions(0),
        ) { permissions ->
            requestLocation(screen, false)
        }
        locationUseCase = LocationUseCase(screen.requireContext()) {
            presenter.onLocationTrackedSuccess(it)
        }
    }

    fun requestLocation(screen: AppScreen, noLimit: Boolean) {
        val activity = screen.requireActivity()
        // Branches follow the declaration order of the permission state entries.
        when (locationUseCase.getLocationPermissionState(activity).ordinal) {
            0 -> Unit

            1 -> {
                locationPermissionsHandler.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }

            2 -> {
                navigator.showDialogOnce(noLimit, ScreenResultAction(screen, activity, 0))
            }

            3 -> {
                navigator.requestPermission(ScreenResultAction(screen, activity, 1))
            }

            4 -> locationUseCase.stopAll()
            else -> {
                ErrorReporter.reportError()
            }
        }
    }
}
