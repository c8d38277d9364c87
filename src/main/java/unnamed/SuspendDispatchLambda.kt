/*
 * One two-argument suspend lambda that runs one of many unrelated blocks, chosen by caseIndex,
 * against an untyped target that each case casts to the type it needs. invoke builds a fresh
 * instance through create and then calls invokeSuspend directly with a success result.
 * invokeSuspend rethrows a failed result before it dispatches. Most cases end by returning Unit;
 * case 9 returns a reminder count, case 20 returns the target, and case 22 can return null early.
 * The cases share no state beyond the target and global services such as AppServices and
 * App.database.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Trace
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.App
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.cart.PaymentOnlineScreen
import ru.talvira.app.screens.reminder.AReminderScreen

/**
 * target is deliberately untyped; a caseIndex paired with a target of the wrong type fails with
 * ClassCastException when the case runs.
 */
class SuspendDispatchLambda(
    val target: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Same fields as the primary constructor with the first two arguments swapped; create uses it
     * for cases 7 and 22, and the result is identical to the primary path.
     */
    constructor(completion: Continuation<Any?>?, target: Any?, caseIndex: Int) :
        this(target, completion, caseIndex)

    /**
     * Ignores value and copies target and caseIndex onto a new instance bound to the given
     * completion, so each invocation runs on its own object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            7, 22 -> SuspendDispatchLambda(completion as Continuation<Any?>, target, caseIndex)
            else -> SuspendDispatchLambda(target, completion as Continuation<Any?>, caseIndex)
        }

    protected override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any failure carried in result is thrown here, before any branch has side effects; invoke
        // always passes success(Unit).
        result.getOrThrow()

        when (caseIndex) {
            0 -> {
                (target as AReminderScreen).rebuildItems()
            }
            // 1: the add-card keyboard focus lives in loyalty_cards/AddLoyaltyCardScreen.
            // 2: the reminder service start lives in App.onCreate (ServiceLauncher.start ReminderProcessingService).
            3 -> {
                (target as AppScreen).onDeferredResume()
            }
            4 -> {
                (target as ScreenToggleController).setEnabled(true)
            }
            // Case 5 reads the cached cart from preferences, pushes the summary and the
            // region-based context state to the view model, and starts a network load only when
            // the cart is not yet loaded.
            5 -> {
                val preferences = AppServices.data as AppPreferences
                val cart = preferences.cartResponse
                val isLoaded = ApiCityTitle.isCartLoaded(cart)
                val viewModel = target as CartViewModel
                // wasLoaded is set before updateState, so the view model already knows whether the
                // cart was loaded while its state is being updated.
                viewModel.wasLoaded = isLoaded
                val summary = Preconditions.toCartSummary(cart)
                val region = (AppServices.data as AppPreferences).selectedRegion2
                val state = CartContextState.Companion.createState(cart, region)
                viewModel.updateState(cart, summary, state)
                if (!isLoaded) {
                    CoroutineBuilders.asyncOnMain(
                        viewModel.scope,
                        CartLoadCoroutine2(viewModel, null, 1)
                    )
                }
            }
            // Case 6 starts a new refresh only when there is no previous job or the previous one
            // is no longer active, so repeated calls never run two refreshes at once.
            6 -> {
                val refresher = target as CartRefresher
                val job = refresher.refreshJob
                if (job == null || !job.isActive) {
                    // The holder starts at 0 and is shared by the refresh block and the completion
                    // handler; it receives the job only after the job exists.
                    val holder = ObjectHolder2(0)

                    // Flags and version are reset together under stateLock, so other code that
                    // takes the same lock never sees one reset without the other.
                    refresher.stateLock.lock()
                    try {
                        refresher.pendingFlags = NoOpEvent.emptyFlags
                        refresher.version = 0
                    } finally {
                        refresher.stateLock.unlock()
                    }

                    val refreshJob = CoroutineBuilders.asyncOnMain(
                        refresher.scope,
                        SuspendBlock2(holder, refresher, null, 12)
                    )
                    holder.value = refreshJob
                    val cleanup = ActionDispatcher(3, refresher, holder)
                    refreshJob.invokeOnCompletion(cleanup)
                    // Storing the job makes later calls see an active job and skip starting
                    // another.
                    refresher.refreshJob = refreshJob
                }
            }
            7 -> {
                // A null closeable makes this case do nothing.
                val closeable = (target as ClosableHolder).closeable
                closeable?.close()
            }
            8 -> {
                val cache = target as DiskJournalCache
                // The cache monitor is held for both the journal read and the trim; a cache that
                // is uninitialized or closed is left untouched.
                synchronized(cache) {
                    if (cache.initialized && !cache.closed) {
                        try {
                            cache.readJournal()
                        } catch (e: IOException) {
                            // A read failure only sets the flag, and the trim below is still
                            // attempted.
                            cache.rebuildFailed = true
                        }
                        try {
                            // Trimming starts at 2000 entries: a size of 1999 skips it, while 2000
                            // trims.
                            if (cache.size >= 2000) {
                                cache.trimToSize()
                            }
                        } catch (e: IOException) {
                            // Further journal writes are discarded after a failed trim
                            cache.trimFailed = true
                            val sink = BlackHoleSink(Buffer())
                            cache.journalWriter = sink
                        }
                    }
                }
            }
            9 -> {
                // Case 9 ignores target and returns the reminder count as the lambda's result
                // instead of Unit.
                val app = App.database
                val count = app.reminderDao.count()
                return count
            }
            10 -> {
                val screen = target as DiscountCardScreen
                val card = DiscountCardScreen.getCardInfo3(screen)
                // A QR card yields QrCodeData, and every other code type yields BarcodeData; both
                // carry the title, the code and the same rendered bitmap.
                val data = when (ApiCityTitle.codeTypeOf(card)) {
                    CodeType.QR -> QrCodeData(
                        card.title,
                        card.code,
                        DiscountCardScreen.createBarcodeBitmap(screen, card)
                    )
                    else -> BarcodeData(
                        card.title,
                        card.code,
                        DiscountCardScreen.createBarcodeBitmap(screen, card)
                    )
                }
                screen.barcodeState.value = data
            }
            11 -> {
                val viewModel = target as DiscountCardViewModel
                val delegate = viewModel.cardDelegate
                val prop = DiscountCardViewModel.PROPERTIES[0]
                // The delegate value is read through the first entry of PROPERTIES, and the cast
                // throws if it is not an ApiDiscountCard.
                val card = delegate.getValue2(viewModel, prop) as ApiDiscountCard
                // Only BARCODE produces CardImageReady; any other code type produces
                // CardBackImageReady.
                val state = when (ApiCityTitle.codeTypeOf(card)) {
                    CodeType.BARCODE -> CardImageReady(
                        DiscountCardViewModel.createBarcodeBitmap(viewModel, card)
                    )
                    else -> CardBackImageReady(
                        DiscountCardViewModel.createBarcodeBitmap(viewModel, card)
                    )
                }
                viewModel.state.value = state
            }
            12 -> {
                // Case 12 ignores target and only reports an Orders change.
                AppServices.changeTracker.track(NoOpEvent.Orders)
            }
            13 -> {
                val screen = target as PaymentOnlineScreen
                // The flag is set before popping, so it already reads true while the screen closes
                // with the Flow reason.
                screen.paymentFinished = true
                screen.popScreen(CancelReason.Flow)
            }
            // 14: screens.prescription's PrescriptionScreen rows (another version, out of the build); the program's prescriptions are screens/profile/APrescriptionDetailsScreen.
            15 -> {
                (target as ObjectHolder2).value = null
            }
            // 16: the referral transactions load failure (hide loading, pop with Error) lives in ReferralTransactionsScreen's loader (showErrorNotification + closeScreen).
            // 17: current query re-run of the search view model of another version (unnamed.SearchScreen, out of the build; screens.search.SearchViewModel is built)
            18 -> {
                val viewModel = target as SearchViewModel
                val event = viewModel.navigationEvents.value
                // QueryContent with a blank query, such as "  ", shows the default content, while
                // a non-blank query is resubmitted.
                if (event is QueryContent) {
                    if (viewModel.query3.isBlank()) {
                        viewModel.showDefaultContent()
                    } else {
                        viewModel.submitQuery(viewModel.query3)
                    }
                } else if (event is SearchNoResults) {
                    // SearchNoResults resubmits the current query even when it is blank.
                    viewModel.submitQuery(viewModel.query3)
                } else {
                    // Any other event, including null, falls back to the default content.
                    viewModel.showDefaultContent()
                }
            }
            19 -> {
                // A null holder or a null listener makes this case a no-op; otherwise the listener
                // receives the holder itself.
                val holder = target as ListenerHolder?
                if (holder != null) {
                    val listener = holder.listener
                    if (listener != null) {
                        listener.onItemSelected(holder)
                    }
                }
            }
            20 -> {
                // Case 20 returns the target itself as the lambda's result.
                return target as SelfReturningWrapper
            }
            21 -> {
                val holder = target as AppStateHolder
                val preferences = holder.preferences as AppPreferences
                // Case 21 clears the flag, so preferences read false afterwards.
                preferences.installUUIDSent = false
            }
            22 -> {
                val holder = target as CameraSession
                // If the session is already closed, setup is skipped entirely and only a debug
                // line is logged.
                if (holder.closeState.isClosed()) {
                    if (Logger.isLoggable(3, "CXCP")) {
                        Log.d(
                            "CXCP",
                            "UseCaseCamera is closed before starting the CameraGraph, skipping setup."
                        )
                    }
                } else {
                    val cameraGraph = holder.graphBuilder.build()
                    val builder = holder.graphBuilder
                    val graph = cameraGraph
                    builder.holder.graph = graph
                    val deps = builder.dependencies
                    val units = cameraGraph
                    // Under the dependencies lock, a previous graph that is not CLOSED is driven
                    // through CLOSING and then CLOSED, so observers see both transitions before
                    // the new graph is recorded as CLOSED.
                    synchronized(deps.lock) {
                        if (Logger.isLoggable(3, "CXCP")) {
                            Log.d(
                                "CXCP",
                                "Camera graph updated from " + deps.currentGraph + " to " + units
                            )
                        }
                        if (deps.graphState != GraphState.CLOSED) {
                            deps.setState(GraphState.CLOSING, null)
                            deps.setState(GraphState.CLOSED, null)
                        }
                        deps.currentGraph = units
                        deps.graphState = GraphState.CLOSED
                    }
                    // A graph closed between build and start causes failIfClosed to be called with
                    // the message parts, and the case returns null instead of Unit.
                    if (cameraGraph.closeState.isClosed()) {
                        EntryFormatter2.failIfClosed(
                            cameraGraph,
                            " after calling close()",
                            "Cannot start "
                        )
                        return null
                    }
                    // The trace section is named after the graph's string plus "#start" and spans
                    // the notifications and startInternal.
                    Trace.beginSection("$cameraGraph#start")
                    Log.i("CXCP", "Starting $cameraGraph")
                    val sessionDelegate = cameraGraph.graphListener
                    Log.d("CXCP", "$sessionDelegate onGraphStarting")
                    // The lifecycle state is set to STARTING before each listener holder is
                    // notified with its own graph.
                    sessionDelegate.state.value = GraphLifecycle.STARTING
                    for (h in sessionDelegate.listeners as List<CameraGraphHolder>) {
                        h.dependencies.notifyState(h.getCameraGraph(), GraphLifecycle.STARTING)
                    }
                    val internals = cameraGraph.controller
                    // startInternal runs under the controller lock, so it cannot interleave with
                    // other code that takes that lock.
                    synchronized(internals.lock) {
                        internals.startInternal()
                    }
                    Trace.endSection()
                    // This surface map, read after start, is the one handed to the setup coroutine
                    // below.
                    val surfaces = holder.graphBuilder.surfaces.value as Map<*, *>
                    val selection = holder.selection.value as ObservableSelection
                    val isSet = (selection.configState.value as StateValue).isSet()
                    // An entry is considered only when the selection's configuration is set.
                    val entry = if (isSet) selection.current.value as ListenerHolder? else null
                    if (entry != null) {
                        val copy = Collections.unmodifiableList(entry.selection.items)
                        val active = entry.selectedEntries()
                        // The first selected entry that is absent from the selection's item list
                        // is chosen.
                        val first = active.firstOrNull { !copy.contains(it) } as SelectionEntry?
                        if (first != null) {
                            val format = holder.graphBuilder.resolveSurfaces(
                                ResourceIds2.singleton(first) as Collection<SelectionEntry>
                            )
                            val stream = format.firstOrNull() as StreamIdFormatter?
                        }
                    }
                    if (Logger.isLoggable(3, "CXCP")) {
                        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager")
                    }
                    val selected = holder.selection.value as ObservableSelection
                    val hasConfig = (selected.configState.value as StateValue).isSet()
                    // Surfaces are set up only when the configuration is set; otherwise the
                    // conflict is logged at error level.
                    if (hasConfig) {
                        val manager = holder.surfaceManager.value as SurfaceManager
                        val targetSelection = holder.selection.value as ObservableSelection
                        val deferred = synchronized(manager.lock) {
                            val existing = manager.surfaceDeferred
                            // Each of the three checks throws inside the lock: a setup already
                            // stored, a manager already stopped, or a pending error.
                            if (existing != null) {
                                throw IllegalStateException("Surfaces should only be set up once!")
                            }
                            if (manager.stopped != null) {
                                throw IllegalStateException("Surfaces being setup after stopped!")
                            }
                            if (manager.pendingError != null) {
                                throw IllegalStateException("Check failed.")
                            }
                            val selectionList = targetSelection.surfaces.value as List<SelectionEntry>
                            try {
                                SerialDescriptors.incrementUseCount(selectionList)
                            } catch (error: SelectionEvent) {
                                if (Logger.isLoggable(5, "CXCP")) {
                                    SentryLogcatAdapter.w(
                                        "CXCP",
                                        "Failed to increment DeferrableSurfaces: Surfaces closed"
                                    )
                                }
                                CoroutineBuildersKt.startCoroutineDeferredDefault(
                                    manager.coroutineHolder.scope,
                                    null,
                                    null,
                                    SuspendLambdaTask3(targetSelection, error, null, 6),
                                    3
                                )
                                return@synchronized DeferredFactory.completed(false)
                            }
                            val runnable = manager.coroutineHolder.scope
                            val coroutine = CoroutineBlock(
                                targetSelection,
                                manager,
                                selectionList,
                                surfaces,
                                cameraGraph,
                                null,
                                10
                            )
                            val async = CoroutineBuildersKt.startCoroutineUndispatched(
                                runnable, null, coroutine, 3
                            )
                            // The completion handler receives the same list whose use count was
                            // just incremented.
                            val cleanup = MultiCaseFunction(selectionList, 22)
                            async.invokeOnCompletion(cleanup)
                            // Storing the deferred makes any second setup attempt throw "Surfaces
                            // should only be set up once!".
                            manager.surfaceDeferred = async
                            async
                        }
                        val cleanup = SubscriptionKey.onComplete
                        // The handler is attached in both outcomes, including the already
                        // completed false result.
                        deferred.invokeOnCompletion(cleanup)
                    } else if (Logger.isLoggable(6, "CXCP")) {
                        SentryLogcatAdapter.e(
                            "CXCP",
                            "Unable to create capture session due to conflicting configurations"
                        )
                    }
                }
            }
            else -> {
                // Any caseIndex without a branch, including 1, 2, 14, 16, 17 and anything above
                // 22, runs the holder's action; this throws ClassCastException if the target or
                // its action has another type.
                val holder = target as ActionHolder
                val action = holder.action as ActionLambda2
                action.invoke()
            }
        }
        // Every branch that did not return earlier yields Unit.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is ignored by create, and p2 must be a Continuation or the cast throws.
        val lambda = create(p1, p2 as Continuation<Any?>)
        // The body runs directly on the caller's thread, without going through resumeWith, so any
        // exception propagates straight to the caller of invoke.
        return (lambda as SuspendDispatchLambda).invokeSuspend(Result.success(Unit))
    }
}
