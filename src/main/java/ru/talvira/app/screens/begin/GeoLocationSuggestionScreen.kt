package ru.talvira.app.screens.begin

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import kotlin.math.roundToInt
import ru.talvira.app.App
import ru.talvira.app.model.storable.LocationSuggestion
import unnamed.GeoClickListener
import unnamed.GeoInsetsListener
import unnamed.GeoLocationJob
import unnamed.GeoScreenAction
import unnamed.GeoScreenState
import unnamed.BindingStateHandler
import unnamed.IdleState
import unnamed.InsetType
import unnamed.LoadingState
import unnamed.LocationUseCase
import unnamed.ObserverAdapter
import unnamed.RegionStore
import unnamed.Screen
import unnamed.ScreenCallback
import unnamed.ScreenResultCallback
import unnamed.ScreenTask
import unnamed.SpacingLayoutListener
import unnamed.SuggestedState
import unnamed.analytics
import unnamed.applyInsets
import unnamed.asyncOnMain
import unnamed.dp
import unnamed.hide
import unnamed.history
import unnamed.launchOnMain
import unnamed.rpc
import androidx.core.view.ViewCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.activity.result.contract.ActivityResultContracts

/**
 * [GeoLocationSuggestionScreen] — экран подсказки региона по геолокации.
 */
class GeoLocationSuggestionScreen :
    AStarterScreen<GeoScreenState>(GeoScreenState::class.java, Screen.LocationSelector) {

    lateinit var locationUseCase: LocationUseCase
    lateinit var locationLauncher: ActivityResultLauncher<*>

    /**
     * Volatile so a write on one thread is seen by reads on another.
     */
    @Volatile
    var cachedSuggestion: LocationSuggestion? = null
    /**
     * Milliseconds since epoch; set only when permission is granted, so it stays 0 until then.
     */
    var requestStartTime: Long = 0L

    val locationState = MutableLiveData<Any>(IdleState)
    val lazyValue = lazy(GeoScreenAction(this, 3))
    val locationCallback = ScreenCallback(this, 12)
    /**
     * 8 dp rounded to whole pixels, e.g. 16 px at density 2.0.
     */
    var topSpacing: Int = 8.dp.roundToInt()
    var bottomSpacing: Int = 8.dp.roundToInt()
    val layoutListener = SpacingLayoutListener(this, 1)

    /**
     * When updateLocation returns null, falls back to a suggestion based on the selected city.
     */
    suspend fun resolveLocation(location: Location): LocationSuggestion {
        return App.rpc.updateLocation(location) ?: fetchSuggestion()
    }

    suspend fun fetchSuggestion(): LocationSuggestion {
        // Throws if no city is selected yet; callers must run this only after a city exists.
        val city = RegionStore.selectedCity.value!!
        val cityByLocation = App.rpc.findCityByLocation(city.cityId)
        // Never returns null: no matching city yields LocationSuggestion.DEFAULT.
        return cityByLocation?.let { LocationSuggestion(it.city, it) }
            ?: LocationSuggestion.DEFAULT
    }

    fun requestLocation(permissionGranted: Boolean) {
        // Loading is set before either branch, so it is shown even when permission is denied.
        locationState.setValue(LoadingState)
        if (!permissionGranted) {
            // Without permission no location updates start and no timeouts are posted.
            asyncOnMain(scope(), GeoLocationJob(this, null, 0))
        } else {
            // Recorded before updates start, so elapsed time covers the whole request.
            requestStartTime = System.currentTimeMillis()
            locationUseCase.startAll()
            // Three timeouts at 20, 10 and 5 s, each under its own key; posting order does not
            // matter since the delays differ.
            postDelayed("REQUEST_TIMED_OUT_20", 20000L, GeoScreenAction(this, 0))
            postDelayed("REQUEST_TIMED_OUT_10", 10000L, GeoScreenAction(this, 1))
            postDelayed("REQUEST_TIMED_OUT_5", 5000L, GeoScreenAction(this, 2))
            asyncOnMain(scope(), GeoLocationJob(this, null, 1))
        }
    }

    fun selectSuggestion(suggestion: LocationSuggestion) {
        val cityId = suggestion.region.cityId
        App.history.updateCity(cityId)
        App.history.lastDetectedLocation = suggestion
        // The new state is published only after history holds the new city and suggestion.
        locationState.postValue(SuggestedState(suggestion))
    }

    override fun setupBinding(binding: GeoScreenState, inflater: LayoutInflater) = with(binding) {
        App.analytics.track(Screen.Tutorial, "slide shown", mapOf(Pair("slide", "location")))
        contentLayout.applyInsets(top = InsetType.Padding, bottom = InsetType.Padding)
        hide(footnoteText)
        hide(noteText)
        ViewCompat.setOnApplyWindowInsetsListener(infoLayout, GeoInsetsListener(this@GeoLocationSuggestionScreen, 0))
        ViewCompat.setOnApplyWindowInsetsListener(buttonLayout, GeoInsetsListener(this@GeoLocationSuggestionScreen, 1))

        buttonEnableGeo.setOnClickListener(GeoClickListener(this@GeoLocationSuggestionScreen, 0))
        buttonSelectManual.setOnClickListener(GeoClickListener(this@GeoLocationSuggestionScreen, 1))
        buttonPrimary.setOnClickListener(GeoClickListener(this@GeoLocationSuggestionScreen, 2))
        buttonSecondary.setOnClickListener(GeoClickListener(this@GeoLocationSuggestionScreen, 3))

        locationState.observe(
            viewLifecycleOwner,
            ObserverAdapter(18, BindingStateHandler(26, binding, this@GeoLocationSuggestionScreen))
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here because requireContext needs an attached fragment.
        locationUseCase = LocationUseCase(requireContext(), locationCallback)
        // registerForActivityResult must be called before the fragment is created, hence onAttach.
        locationLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ScreenResultCallback(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // город ещё не выбран
        if (App.history.currentCityId() == -1L) {
            launchOnMain(scope(), ScreenTask(this, null, 22))
        }
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart and removed in onStop, so each start adds exactly one listener.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Location updates stop whenever the screen stops, including mid-request.
        locationUseCase.stopAll()
    }

    override fun onBeforeShow() {
        // Every showing starts from IdleState, dropping any earlier result.
        locationState.setValue(IdleState)
    }
}
