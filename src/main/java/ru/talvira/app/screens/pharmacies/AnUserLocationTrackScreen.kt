/*
 * Base for map screens that keep a location to work from: the user's fix, or the city's
 * coordinates when there is none. onAttach registers the permission launcher and creates the
 * location use case with onLocationTracked as its callback, so both exist before onStart and
 * onResume use them. onStart acts on the current location status; onResume reloads the saved and
 * city coordinates, acts on the status again and loads discount counters to set promoMode. onStop
 * stops tracking.
 */
package ru.talvira.app.screens.pharmacies

import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.app.App
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.service.location.TrackingGeoLocationUseCase as AccessCoordinatesUseCase
import ru.talvira.app.service.location.TrackingGeoLocationUseCase.LocationDetectStatus as UpdateLocationState
import unnamed.MapScreenBinding
import unnamed.PromoMode
import unnamed.ScreenResultAction
import unnamed.requestPermission
import unnamed.showDialogOnce

/**
 * The class cast is unchecked, so T must be MapScreenBinding for every subclass.
 */
@Suppress("UNCHECKED_CAST")
abstract class AnUserLocationTrackScreen<T : ViewBinding>(tab: ScreenGroup) : AppScreen<T>(
    MapScreenBinding::class.java as Class<T>,
    Screen.Map,
    toolbarVisible = false,
    group = tab
) {

    /**
     * Null until a saved location or a tracked fix arrives; targetLocation then falls back to the
     * city.
     */
    protected var userLocation: Location? = null
    lateinit var locationUseCase: AccessCoordinatesUseCase
    lateinit var locationPermissionsHandler: ActivityResultLauncher<Array<String>>

    /**
     * Holds no coordinates until onResume fills it from the stored city latitude and longitude.
     */
    private var cityLocation = Location("No info")

    protected open val tracksLocation = true

    /**
     * Never null in practice, since cityLocation is never null.
     */
    val targetLocation: Location?
        get() = userLocation ?: cityLocation

    open var promoMode = PromoMode.Both

    fun requestUserLocation(simulateResult: Boolean) {
        // Unavailable does nothing; Denied asks for fine and coarse location, and the permission
        // result calls this method again.
        when (locationUseCase.detectStatus(requireActivity())) {
            UpdateLocationState.Unavailable -> Unit
            UpdateLocationState.Denied -> locationPermissionsHandler.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
            UpdateLocationState.Disabled -> mainViewModel.showDialogOnce(simulateResult, ScreenResultAction(this, requireActivity(), 0))
            UpdateLocationState.DeniedSilently -> mainViewModel.requestPermission(ScreenResultAction(this, requireActivity(), 1))
            UpdateLocationState.Granted -> locationUseCase.start()
        }
    }

    suspend fun loadDiscountCounters() {
        // Guests make no API call and go straight to PromoMode.PromoCode.
        val request = if (App.data.isLoggedIn) {
            launchScope().async { App.api.discountCounters() }
        } else {
            null
        }

        val discountCounters = request?.await()

        // E.g. logged in with counters whose isPromocodeApplicable is false gives Bonuses; no
        // counters gives PromoCode.
        promoMode = when {
            !App.data.isLoggedIn -> PromoMode.PromoCode
            discountCounters == null -> PromoMode.PromoCode
            discountCounters.isPromocodeApplicable -> PromoMode.Both
            else -> PromoMode.Bonuses
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must be called before the fragment is created; onAttach comes
        // early enough.
        locationPermissionsHandler = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { requestUserLocation(false) }
        locationUseCase = AccessCoordinatesUseCase(requireContext(), ::onLocationTracked)
    }

    /** A location the use case tracked: it becomes the user location. */
    open fun onLocationTracked(location: Location) {
        userLocation = location
    }

    override fun onResume() {
        super.onResume()
        // A saved location replaces userLocation only when there is one.
        val savedLocation = App.data.location
        if (savedLocation != null) {
            userLocation = savedLocation
        }
        cityLocation = Location("City").apply {
            latitude = App.data.cityLatitude
            longitude = App.data.cityLongitude
        }

        when (locationUseCase.detectStatus(requireActivity())) {
            // Tracking returns early, so the Granted branch launches the resume task itself.
            UpdateLocationState.Granted -> {
                locationUseCase.start()
                launchScope().launch { loadDiscountCounters() }
                return
            }
            UpdateLocationState.Disabled -> mainViewModel.showDialogOnce(false, ScreenResultAction(this, requireActivity(), 0))
            UpdateLocationState.DeniedSilently -> mainViewModel.requestPermission(ScreenResultAction(this, requireActivity(), 1))
            else -> Unit
        }

        // Reached for every status except Granted, which launched the same load before returning.
        launchScope().launch { loadDiscountCounters() }
    }

    override fun onStart() {
        super.onStart()
        requestUserLocation(false)
    }

    override fun onStop() {
        super.onStop()
        locationUseCase.stop()
    }
}
