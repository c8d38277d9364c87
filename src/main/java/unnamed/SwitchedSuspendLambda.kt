package unnamed

import android.util.Log
import ru.talvira.app.App
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreenViewModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine body dispatched by [caseId]; each case runs its straight-line code.
 */
class SwitchedSuspendLambda(
    private val caseId: Int,
    private val captured: Any?,
) {
    /**
     * Any caseId without its own branch falls through to runCase29.
     */
    suspend fun invokeSuspend(): Any? = when (caseId) {
        // 0: another version's call confirmation delay (CoroutineDelays, ReadyState, CallConfirmationViewModel.state exist nowhere in the program; nothing creates this kind).
        // 1: CameraX camera-pipe code (waiting for the camera to open), merged in by R8; the library provides it.
        // 2: another version's retry after a load error (ScreenBase, RetryTimings exist nowhere; only unnamed/TitledScreen.java, of the same version, creates this kind).
        // 3: another version's screen-view report of AnUserLocationTrackScreen (AppDependencies, sendScreenView exist nowhere; nothing creates this kind).
        // 4: another version's map area load (AppDependencies, getMapArea, visibleRegion, onAreaLoaded exist nowhere in the program; nothing creates this kind).
        // 5: another version's announce load; the program's AnnounceDialog loads through AnnounceViewModel.
        // 6: another version's data refresh (DataRefresher, AppDependencies exist nowhere; nothing creates this kind).
        // 7: Coil code (AsyncImagePainter collecting its request states), merged in by R8; the library provides it.
        // 8: another version's registration check (RegistrationValidator, UserSettingsStore exist nowhere; nothing creates this kind).
        // 9: AndroidX lifecycle code (asLiveData stopping its block 5 s after the last observer left), merged in by R8; the library provides it.
        // 10: CameraX camera-pipe code (collecting camera states), merged in by R8; the library provides it.
        // 11: CameraX camera-pipe code (shutting the camera backends down), merged in by R8; the library provides it.
        // 12: CameraX camera-pipe code (waiting 2 s after a camera closed), merged in by R8; the library provides it.
        // 13: CameraX camera-pipe code (opening a camera and mapping its state), merged in by R8; the library provides it.
        // 14: another version's orders refresh (AppDependencies.sources() exists nowhere; nothing creates this kind).
        // 15: CameraX code (counting a recording's events), merged in by R8; the library provides it.
        // 16: another version's paged list retry (PagedViewModel, RetryTimings exist nowhere; nothing creates this kind).
        // 17: another version's lists availability (ListsViewModel, UserSettingsStore exist nowhere; nothing creates this kind).
        // 18: another version's favourites refresh (AppDependencies.sources() exists nowhere; nothing creates this kind).
        // 19: kotlinx.coroutines code (Flow.collect() with no action), merged in by R8; the library provides it.
        // 20: another version's pending operation wait (PendingOperation, Operations exist nowhere; nothing creates this kind).
        // 21: another version's deferred action (a suspend perform(); unnamed/DeferredAction is another class, a plain Function0; nothing creates this kind).
        22 -> runCase22()
        // 23: another version's animation stop (DualAnimation exists nowhere; nothing creates this kind).
        // 24: another version's API call block (AppDependencies, ApiCallBlock exist nowhere; nothing creates this kind).
        // 25: another version's session release (SessionHolder exists nowhere; nothing creates this kind).
        // 26: DataStore code (reading all stored preferences as a map), merged in by R8; the library provides it.
        // 27: another version's sheet spring animation (SheetController, ValueAnimations exist nowhere; nothing creates this kind).
        // 28: Compose foundation code (LazyListState.scrollToItem), merged in by R8; the library provides it.
        else -> runCase29()
    }

    private suspend fun runCase22(): Any? {
        val screen = this.captured as GeoLocationSuggestionScreen
        val suggestion: LocationSuggestion? = App.rpc.getLocationSuggestion(null)
        // With no suggestion nothing changes. The app keeps no city apart from the selected
        // region, which only the user's choice sets: the guess by IP address waits on the screen.
        if (suggestion != null) {
            screen.cachedSuggestion = suggestion
        }
        return Unit
    }

    private suspend fun runCase29(): Any? {
        // The card list load of LoyaltyCardListScreen: its view model posts Loading, then the
        // loaded cards, EmptyList or Error.
        (this.captured as LoyaltyCardListScreenViewModel).reloadCards()
        return Unit
    }
}
