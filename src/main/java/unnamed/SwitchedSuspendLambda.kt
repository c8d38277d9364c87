package unnamed

import android.util.Log
import coil.compose.AsyncImagePainter
import ru.talvira.api.model.ApiAnnounce
import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiMapArea
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.App
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.pharmacies.AnUserLocationTrackScreen
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine body dispatched by [caseId]; each case runs its straight-line code.
 */
class SwitchedSuspendLambda(
    private val caseId: Int,
    private val captured: Any?,
) {
    /** Item index that case 28 scrolls to. */
    private var index: Int = 0

    /**
     * This constructor is the only one that sets index, so case 28 is always paired with a
     * ListScrollState.
     */
    constructor(scrollState: ListScrollState, index: Int) : this(28, scrollState) {
        this.index = index
    }

    /**
     * Any caseId outside 0..28 falls through to runCase29.
     */
    suspend fun invokeSuspend(): Any? = when (caseId) {
        0 -> runCase0()
        1 -> runCase1()
        2 -> runCase2()
        3 -> runCase3()
        4 -> runCase4()
        5 -> runCase5()
        6 -> runCase6()
        7 -> runCase7()
        8 -> runCase8()
        9 -> runCase9()
        10 -> runCase10()
        11 -> runCase11()
        12 -> runCase12()
        13 -> runCase13()
        14 -> runCase14()
        15 -> runCase15()
        16 -> runCase16()
        17 -> runCase17()
        18 -> runCase18()
        19 -> runCase19()
        20 -> runCase20()
        21 -> runCase21()
        22 -> runCase22()
        23 -> runCase23()
        24 -> runCase24()
        25 -> runCase25()
        26 -> runCase26()
        27 -> runCase27()
        28 -> runCase28()
        else -> runCase29()
    }

    private suspend fun runCase0(): Any? {
        // Ready is posted only after the configured delay has elapsed.
        CoroutineDelays.delayFor(CallConfirmationViewModel.delayDuration)
        (this.captured as CallConfirmationViewModel).state.post(ReadyState(true))
        return Unit
    }

    private suspend fun runCase1(): Any? {
        val tgt = this.captured as CameraHandle
        FlowTerminals.first(tgt.camera.state, CameraStatePredicate(2, null, 0))
        tgt.readySignal.fire()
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

    private suspend fun runCase7(): Any? {
        val painter = this.captured as AsyncImagePainter
        val requests = BlockFlow(SnapshotReadBlock(PainterRequestReader(painter, 6), null), 1)
        val execution = ImageRequestExecution(painter, null, 13)
        val states = LatestTransformFlow(
            LatestMapper(execution, null, 0),
            requests,
            EmptyCoroutineContext,
            -2,
            OverflowStrategy.SUSPEND,
        )
        states.collect(PainterStateCollector(painter, 0))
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

    private suspend fun runCase9(): Any? {
        val tgt = this.captured as SharedSubscription
        CoroutineDelays.delayMillis(5000L)
        // Stop the shared job once nobody is subscribed any more
        if ((tgt.counter as SubscriptionCounter).count <= 0) {
            (tgt.job as ActiveJob?)?.cancel(null)
            // The job reference is cleared after cancelling, so no cancelled job stays referenced
            // here.
            tgt.job = null
        }
        return Unit
    }

    private suspend fun runCase10(): Any? {
        val tgt = this.captured as CameraStateObserver
        tgt.stateFlow.collect(CameraStateCollector(tgt, 2))
        return Unit
    }

    private suspend fun runCase11(): Any? {
        val tgt = this.captured as CameraBackendRegistry
        Log.d("CXCP", "CameraBackends#shutdown")
        val shutdowns = ArrayList<Any?>(tgt.backends.size)
        for (entry in tgt.backends.entries) {
            val backend = entry.value as PipeCameraBackend
            Log.d("CXCP", "Camera2Backend#shutdownAsync")
            // Each backend's background scope is cancelled before its shutdown is started in the
            // backend's own scope.
            ScopeCancellation.cancel(backend.threads.backgroundScope, null)
            shutdowns.add(
                CoroutineBuilders.startAsync(backend.coroutines.scope, block = BackendShutdown(backend, null, 9))
            )
        }
        // This returns only after every shutdown started above has finished. With no backends the
        // list is empty.
        DeferredAwait.awaitAll(shutdowns)
        return Unit
    }

    private suspend fun runCase12(): Any? {
        val tgt = this.captured as CameraCloser
        (tgt.closeJob as CompletableWork).join()
        // The extra 2000 ms wait only begins after the close job has completed.
        CoroutineDelays.delayMillis(2000L)
        return Unit
    }

    private suspend fun runCase13(): Any? {
        val tgt = this.captured as CameraOpener
        val state: CameraState = FlowTerminals.first(tgt.state, CameraStatePredicate(2, null, 2))
        // Every state except Opened closes the opener first. Closed and Error return their cause,
        // while Closing is reported as unexpected and yields null.
        return when (state) {
            is CameraStateOpened -> OpenResult(tgt, null, 2)
            is CameraStateClosed -> {
                tgt.close()
                OpenResult(null, state.cause, 1)
            }
            is CameraStateError -> {
                tgt.close()
                OpenResult(null, state.error, 1)
            }
            is CameraStateClosing -> {
                tgt.close()
                FailureReports.unexpected(state, "Unexpected CameraState: ")
                null
            }
        }
    }

    private suspend fun runCase14(): Any? {
        return AppDependencies.sources().ordersSource.refresh(false)
    }

    private suspend fun runCase15(): Any? {
        val pendingCount = Counter(0)
        val completedCount = Counter(0)
        val failedCount = Counter(0)
        val tgt = this.captured as RecordingSession
        tgt.events.flow.collect(RecordingEventCollector(pendingCount, completedCount, failedCount, tgt, 1))
        return Unit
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

    private suspend fun runCase19(): Any? {
        val flow = this.captured as DataFlow<Any?>
        flow.collect(DiscardingCollector)
        return Unit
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

    private suspend fun runCase26(): Any? {
        val tgt = this.captured as PreferencesReader
        val data = tgt.dataStore.data
        val preferences: StoredPreferences? = FlowTerminals.firstOrNull(data)
        // When no preferences are stored, EmptyValues is returned instead of null.
        return preferences?.asMap() ?: EmptyValues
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

    private suspend fun runCase28(): Any? {
        val tgt = this.captured as ListScrollState
        val position = tgt.scrollPosition
        // Pending prefetches are dropped only when the position actually changes
        if (position.firstVisibleIndex() != index || position.firstVisibleOffset() != 0) {
            val prefetch = tgt.prefetchState
            prefetch.cancelAll()
            prefetch.pending = null
        }
        position.requestPosition(index, 0)
        position.lastKey = null
        // With no remeasurement attached, the requested position waits for the next regular
        // measure pass.
        tgt.remeasurement?.forceRemeasure()
        return Unit
    }

    private suspend fun runCase29(): Any? {
        val tgt = this.captured as DiscountCardsViewModel
        val api: ApiClient = AppDependencies.api()
        val cards: List<ApiDiscountCard>? = api.getDiscountCards()
        // A null result means the request failed, which is kept distinct from a successful empty
        // list. Loaded cards are sorted with CardItemOrder.
        val state = when {
            cards == null -> CardsLoadFailed
            cards.isEmpty() -> NoCards
            else -> CardsLoaded(cards.map { DiscountCardItem(it) }.sortedWith(CardItemOrder))
        }
        tgt.cardsState.post(state)
        return Unit
    }
}
