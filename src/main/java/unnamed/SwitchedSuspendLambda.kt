package unnamed

import android.util.Log
import ru.talvira.api.model.ApiAnnounce
import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiMapArea
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.App
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreenViewModel
import ru.talvira.app.screens.pharmacies.AnUserLocationTrackScreen
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine body dispatched by [caseId]; each case runs its straight-line code.
 */
class SwitchedSuspendLambda(
    private val caseId: Int,
    private val captured: Any?,
) {
    /**
     * Any caseId outside 0..28 falls through to runCase29.
     */
    suspend fun invokeSuspend(): Any? = when (caseId) {
        0 -> runCase0()
        // 1: CameraX camera-pipe code (waiting for the camera to open), merged in by R8; the library provides it.
        2 -> runCase2()
        3 -> runCase3()
        4 -> runCase4()
        5 -> runCase5()
        6 -> runCase6()
        // 7: Coil code (AsyncImagePainter collecting its request states), merged in by R8; the library provides it.
        8 -> runCase8()
        // 9: AndroidX lifecycle code (asLiveData stopping its block 5 s after the last observer left), merged in by R8; the library provides it.
        // 10: CameraX camera-pipe code (collecting camera states), merged in by R8; the library provides it.
        // 11: CameraX camera-pipe code (shutting the camera backends down), merged in by R8; the library provides it.
        // 12: CameraX camera-pipe code (waiting 2 s after a camera closed), merged in by R8; the library provides it.
        // 13: CameraX camera-pipe code (opening a camera and mapping its state), merged in by R8; the library provides it.
        14 -> runCase14()
        // 15: CameraX code (counting a recording's events), merged in by R8; the library provides it.
        16 -> runCase16()
        17 -> runCase17()
        18 -> runCase18()
        // 19: kotlinx.coroutines code (Flow.collect() with no action), merged in by R8; the library provides it.
        20 -> runCase20()
        21 -> runCase21()
        22 -> runCase22()
        23 -> runCase23()
        24 -> runCase24()
        25 -> runCase25()
        // 26: DataStore code (reading all stored preferences as a map), merged in by R8; the library provides it.
        27 -> runCase27()
        // 28: Compose foundation code (LazyListState.scrollToItem), merged in by R8; the library provides it.
        else -> runCase29()
    }

    private suspend fun runCase0(): Any? {
        // Ready is posted only after the configured delay has elapsed.
        CoroutineDelays.delayFor(CallConfirmationViewModel.delayDuration)
        (this.captured as CallConfirmationViewModel).state.post(ReadyState(true))
        return Unit
    }

    private suspend fun runCase2(): Any? {
        val tgt = this.captured as ScreenBase
        CoroutineDelays.delayFor(RetryTimings.retryDelay)
        // The reload happens only if the screen is still in the error state once the retry delay
        // has passed.
        if (tgt.loadState.current() == ScreenLoadError) tgt.reload()
        return Unit
    }

    private suspend fun runCase3(): Any? {
        val tgt = this.captured as AnUserLocationTrackScreen
        val name = tgt.javaClass.name
        // Simple class name without the trailing "Screen"
        val screenName = if (name.endsWith("Screen", ignoreCase = true)) {
            // dropLast(6) removes the six letters of "Screen", whatever their case, because the
            // check ignores case. For example
            // "ru.talvira.app.screens.pharmacies.AnUserLocationTrackScreen" becomes
            // "AnUserLocationTrack". A name without a '.' is kept whole before the trim.
            name.substringAfterLast('.', name).dropLast(6)
        } else {
            // Names not ending in "Screen" are sent fully qualified, package included, not as the
            // simple name.
            name
        }
        val api: ApiClient = AppDependencies.api()
        return api.sendScreenView(screenName)
    }

    private suspend fun runCase4(): Any? {
        val tgt = this.captured as MapViewModel
        val api: ApiClient = AppDependencies.api()
        val area: ApiMapArea? = api.getMapArea()
        if (area != null) {
            val cityId = area.cityId
            // The region is applied only when the area belongs to the currently selected city.
            // onAreaLoaded is called in every case, even with a null area.
            if (cityId == AppDependencies.settings().currentCityId()) {
                tgt.visibleRegion = MapRegions.fromArea(area)
            }
        }
        tgt.onAreaLoaded(area)
        return Unit
    }

    private suspend fun runCase5(): Any? {
        val tgt = this.captured as AnnounceDialog
        val api: ApiClient = AppDependencies.api()
        val id = tgt.announceId.id
        // The announce is requested for the city of the current session.
        val announce: ApiAnnounce? = api.getAnnounce(id, api.session.cityId())
        if (announce == null) {
            tgt.events.post(AnnounceMissing)
        } else {
            tgt.show(announce)
        }
        return Unit
    }

    private suspend fun runCase6(): Any? {
        val tgt = this.captured as DataRefresher
        // Sources are refreshed one after another
        tgt.profileSource.refresh(false)
        tgt.cartSource.refresh(false)
        tgt.favoritesSource.refresh(false)
        tgt.ordersSource.refresh(false)
        tgt.remindersSource.refresh(false)
        tgt.bonusSource.refresh(false)
        return Unit
    }

    private suspend fun runCase8(): Any? {
        val tgt = this.captured as RegistrationValidator
        val settings = tgt.settings
        // Each early return skips the network call. The result is true only for an authorized user
        // with a stored profile, a non-blank email, and a non-null response with isValid set.
        if (!(settings as UserSettingsStore).isAuthorized()) return false
        val profile: ApiProfile = settings.currentProfile() ?: return false
        if (profile.email.isBlank()) return false
        val register: ApiAuthValidateRegister? =
            tgt.api.validateRegister(profile.phone, profile.email, profile.name)
        return register != null && register.isValid
    }

    private suspend fun runCase14(): Any? {
        return AppDependencies.sources().ordersSource.refresh(false)
    }

    private suspend fun runCase16(): Any? {
        val tgt = this.captured as PagedViewModel
        CoroutineDelays.delayFor(RetryTimings.retryDelay)
        // The reload happens only if the model is still in the error state once the retry delay
        // has passed.
        if (tgt.loadState.current() == PagedLoadError) tgt.reload()
        return Unit
    }

    private suspend fun runCase17(): Any? {
        val ctx = this.captured as ListsViewModel
        // Both refreshes are awaited before the flags are read, so the flags reflect the refreshed
        // settings.
        DeferredAwait.awaitAll(listOf(ctx.refreshFavoritesAsync(true), ctx.refreshRemindersAsync(true)))
        val favorites = (AppDependencies.settings() as UserSettingsStore).favoriteProductIds()
        // A null list and an empty list both count as having no favorites.
        val hasFavorites = !favorites.isNullOrEmpty()
        val reminders = (AppDependencies.settings() as UserSettingsStore).reminderIds()
        val hasReminders = !reminders.isNullOrEmpty()
        ctx.availability.post(ListsAvailability(hasFavorites, hasReminders))
        return Unit
    }

    private suspend fun runCase18(): Any? {
        return AppDependencies.sources().favoritesSource.refresh(false)
    }

    private suspend fun runCase20(): Any? {
        val tgt = this.captured as PendingOperation
        Operations.awaitCompletion(tgt, null)
        return Unit
    }

    private suspend fun runCase21(): Any? {
        val tgt = this.captured as DeferredAction
        tgt.perform()
        return Unit
    }

    private suspend fun runCase22(): Any? {
        val tgt = this.captured as GeoLocationSuggestionScreen
        val suggestion: LocationSuggestion? = App.rpc.getLocationSuggestion(null)
        // With no suggestion nothing changes. The app keeps no city apart from the selected
        // region, which only the user's choice sets: the guess by IP address waits on the screen.
        if (suggestion != null) {
            tgt.cachedSuggestion = suggestion
        }
        return Unit
    }

    private suspend fun runCase23(): Any? {
        val tgt = this.captured as DualAnimation
        // Either animation may be absent, and each one present is stopped independently.
        tgt.primary?.stop()
        tgt.secondary?.stop()
        return Unit
    }

    private suspend fun runCase24(): Any? {
        val api: ApiClient = AppDependencies.api()
        api.execute(ErrorHandling.None, ApiCallBlock(api, null, 13))
        return Unit
    }

    private suspend fun runCase25(): Any? {
        val tgt = this.captured as SessionHolder
        tgt.session.release()
        return Unit
    }

    private suspend fun runCase27(): Any? {
        val tgt = this.captured as SheetController
        ValueAnimations.animate(
            tgt.offset as AnimatedValue,
            0f,
            AnimationSpecs.springSpec(400f, 0.5f),
            true,
            AnimationFrameCallback(12),
        )
        return Unit
    }

    private suspend fun runCase29(): Any? {
        // The card list load of LoyaltyCardListScreen: its view model posts Loading, then the
        // loaded cards, EmptyList or Error.
        (this.captured as LoyaltyCardListScreenViewModel).reloadCards()
        return Unit
    }
}
