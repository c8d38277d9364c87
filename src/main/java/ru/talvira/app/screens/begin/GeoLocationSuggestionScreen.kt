/*
 * Shows the location slide of the starter flow and drives its view through one LiveData,
 * locationState, which starts at GeoState.Idle, is set to Loading when a request begins and is
 * posted as Suggested when a suggestion is chosen. requestLocation either launches a loader
 * coroutine at once or first starts the tracking use case and schedules three delayed actions at
 * 5, 10 and 20 seconds. Suggestions come from the location RPC, falling back to a city lookup and
 * then to LocationSuggestion.DEFAULT. The use case is created in onAttach, so it exists before any
 * request, and it is stopped in onStop, where the layout listener added in onStart is also
 * removed.
 */
package ru.talvira.app.screens.begin

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import kotlin.math.roundToInt
import ru.talvira.app.App
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.service.location.TrackingGeoLocationUseCase as LocationUseCase
import unnamed.GeoLocationClickListener
import unnamed.GeoInsetsListener
import unnamed.GeoSuggestionLoaderCoroutine
import unnamed.GeoScreenAction
import unnamed.GeoLocationSuggestionBinding
import unnamed.BindingStateHandler
import unnamed.GeoState
import unnamed.InsetType
import unnamed.LayoutInsetsListener
import unnamed.Screen
import unnamed.ScreenActionHandler
import unnamed.ScreenResultCallback
import unnamed.SwitchedSuspendLambda
import unnamed.applyInsets
import unnamed.dpToPxFloat
import unnamed.launchTask
import androidx.core.view.ViewCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.activity.result.contract.ActivityResultContracts

/**
 * [GeoLocationSuggestionScreen] — экран подсказки региона по геолокации.
 */
class GeoLocationSuggestionScreen :
    AStarterScreen<GeoLocationSuggestionBinding>(GeoLocationSuggestionBinding::class.java, Screen.LocationSelector) {

    lateinit var locationUseCase: LocationUseCase
    lateinit var locationLauncher: ActivityResultLauncher<Array<String>>

    @Volatile
    var cachedSuggestion: LocationSuggestion? = null
    var requestStartTime: Long = 0L

    /**
     * Typed as Any, so any object can be set; the handler built in setupBinding receives each
     * value.
     */
    val locationState = MutableLiveData<Any>(GeoState.Idle)
    val locationCallback = ScreenActionHandler(this, 12)
    /**
     * Both spacings start at the same 8 dp converted to pixels and are plain vars that other code
     * may change.
     */
    var primarySpace: Int = dpToPxFloat(8).roundToInt()
    var secondarySpace: Int = dpToPxFloat(8).roundToInt()
    val layoutListener = LayoutInsetsListener(this, 1)

    /**
     * Never returns null: when updateLocation gives null, the result of fetchSuggestion is
     * returned instead.
     */
    suspend fun resolveLocation(location: Location): LocationSuggestion {
        return App.rpc.updateLocation(location) ?: fetchSuggestion()
    }

    suspend fun fetchSuggestion(): LocationSuggestion {
        // Without a selected city the backend's own guess (by IP address) is taken.
        val city = App.data.selectedRegion
        // Either lookup may give null, and both cases end in LocationSuggestion.DEFAULT below.
        val cityByLocation = if (city != null) App.rpc.findCityByLocation(city.cityId) else App.rpc.detectCityByIP()
        return cityByLocation?.let { LocationSuggestion(it) }
            ?: LocationSuggestion.DEFAULT
    }

    /**
     * Loading is set with setValue, so this must be called on the main thread. Without permission
     * only the loader coroutine runs and nothing is delayed; with permission the start time is
     * stored, tracking starts, and three delays are scheduled under distinct keys, ending with the
     * 20000 ms one, before the loader coroutine starts.
     */
    fun requestLocation(permissionGranted: Boolean) {
        locationState.setValue(GeoState.Loading)
        if (!permissionGranted) {
            launchTask(launchScope()) { GeoSuggestionLoaderCoroutine(0, this@GeoLocationSuggestionScreen).run() }
        } else {
            requestStartTime = System.currentTimeMillis()
            locationUseCase.start()
            postDelayed("REQUEST_TIMED_OUT_20", 20000L, GeoScreenAction(this, 0))
            postDelayed("REQUEST_TIMED_OUT_10", 10000L, GeoScreenAction(this, 1))
            postDelayed("REQUEST_TIMED_OUT_5", 5000L, GeoScreenAction(this, 2))
            launchTask(launchScope()) { GeoSuggestionLoaderCoroutine(1, this@GeoLocationSuggestionScreen).run() }
        }
    }

    /**
     * postValue may be called from a background coroutine; observers see the new state later, on
     * the main thread.
     */
    fun selectSuggestion(suggestion: LocationSuggestion) {
        // The region becomes the selected one only when the user approves it (MainViewModel.setLocation).
        App.data.lastDetectedLocation = suggestion
        // The new state is published only after history holds the new suggestion.
        locationState.postValue(GeoState.Suggested(suggestion))
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops getting states once this view is
     * destroyed.
     */
    override fun setupBinding(binding: GeoLocationSuggestionBinding, inflater: LayoutInflater) = with(binding) {
        App.events.logScreenAction(Screen.Tutorial, "slide shown", mapOf(Pair("slide", "location")))
        contentLayout.applyInsets(top = InsetType.Padding, bottom = InsetType.Padding)
        footnoteText.visibility = View.GONE
        noteText.visibility = View.GONE
        ViewCompat.setOnApplyWindowInsetsListener(infoLayout, GeoInsetsListener(this@GeoLocationSuggestionScreen, 0))
        ViewCompat.setOnApplyWindowInsetsListener(buttonLayout, GeoInsetsListener(this@GeoLocationSuggestionScreen, 1))

        buttonEnableGeo.setOnClickListener(GeoLocationClickListener(this@GeoLocationSuggestionScreen, 0))
        buttonSelectManual.setOnClickListener(GeoLocationClickListener(this@GeoLocationSuggestionScreen, 1))
        buttonPrimary.setOnClickListener(GeoLocationClickListener(this@GeoLocationSuggestionScreen, 2))
        buttonSecondary.setOnClickListener(GeoLocationClickListener(this@GeoLocationSuggestionScreen, 3))

        val stateHandler = BindingStateHandler(26, binding, this@GeoLocationSuggestionScreen)
        locationState.observe(viewLifecycleOwner) { stateHandler(it) }
    }

    /**
     * registerForActivityResult must run before the fragment is started, which onAttach
     * guarantees; requireContext cannot fail here because super.onAttach has run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        locationUseCase = LocationUseCase(requireContext()) { locationCallback(it) }
        locationLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ScreenResultCallback(this, 5))
    }

    /**
     * Runs on every resume for as long as cityId is still -1, so the lambda may launch more than
     * once.
     */
    override fun onResume() {
        super.onResume()
        // город ещё не выбран
        if (App.data.cityId == -1L) {
            launchTask(launchScope()) { SwitchedSuspendLambda(22, this@GeoLocationSuggestionScreen).invokeSuspend() }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        locationUseCase.stop()
    }

    /**
     * Resets the view to Idle so a screen shown again does not keep an old loading or suggested
     * state.
     */
    override fun onBeforeShow() {
        locationState.setValue(GeoState.Idle)
    }
}
