/*
 * Holds several unrelated suspend bodies in one class, chosen by caseId, with up to five untyped
 * arguments that each case casts back to the types it expects. The receiver is cast per case as
 * well, to a CoroutineScope, a FlowCollector or a ScrollingScope. The cases cover replacing a cart
 * analog in a pharmacy selector, running a cart request and then resetting navigation, checking
 * e-mail confirmation before pickup, building a screen, running a recomposer, emitting an observed
 * value as a flow, and following a drag to scroll. Case 3 returns the built screen, case 5 ends
 * only by throwing, and every other case returns Unit.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.cart.ConfirmEmailPendingBottomSheet
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen

/**
 * Any caseId outside 0 to 5 runs the drag-scrolling branch. A caller whose arguments or receiver
 * don't match the case's casts gets a ClassCastException.
 */
class MultiStepSuspendLambda private constructor(
    private val caseId: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
) : suspend (Any?) -> Any? {

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, caseId: Int) :
        this(caseId, arg1, arg2, arg3, null, null)

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, caseId: Int) :
        this(caseId, arg1, arg2, arg3, arg4, null)

    /**
     * A bare block always selects case 5, the flow-emitting body.
     */
    constructor(block: () -> Any?) : this(5, block, null, null, null, null)

    /**
     * Always selects case 3; of the bitmap, only whether it is null matters.
     */
    constructor(
        configuration: ScreenConfiguration,
        route: RouteEntry,
        router: RouterHandle,
        login: LoginState,
        bitmap: Bitmap?,
    ) : this(3, configuration, route, router, login, bitmap)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                val self = arg1 as APharmacySelectorScreen<*>
                val cartItem = arg2 as ApiMapCartItem
                val product = arg3 as ApiCartAnalogItem
                val productId = cartItem.productId
                // With no analog there is nothing to replace, so the selector is left untouched.
                val analog = product.analog ?: return Unit
                // Reloading happens only when analogJobs reports true.
                val replaced = self.analogJobs(productId, analog)
                if (!replaced) return Unit
                // Every load job is cancelled and awaited before the results are cleared, so none
                // is still running when the reload starts.
                for (job in self.loadJobs.values) {
                    try {
                        job.cancelAndJoin()
                    } catch (e: CancellationException) {
                        // Cancellation of this coroutine itself is rethrown so it still
                        // propagates; other failures are swallowed so the remaining jobs get
                        // cancelled.
                        throw e
                    } catch (e: Exception) {
                        // a failing job must not stop the others from being cancelled
                    }
                }
                // Clearing comes before reload so the reload starts from an empty map, and the
                // listener is told only afterwards.
                self.loadedPharmacies.clear()
                self.reload()
                (arg4 as AnalogReplaceListener).onReplaced()
                Unit
            }
            1 -> {
                val request = arg1 as suspend () -> ApiUserCartResponse?
                val mainUi = arg2 as MainUI
                val scope = receiver as CoroutineScope
                val trackingResult = request()
                // If the scope was cancelled while the request was suspended, the UI is left as it
                // is.
                if (!isActive(scope) ) return Unit

                // A null response counts as failure and ends with an error shown.
                if (trackingResult == null) {
                    mainUi.showError()
                    return Unit
                }

                (arg3 as Function0<Any>).invoke()
                mainUi.sendEvent(UiEvent.ContextChanged)
                // History is cleared before navigating, so the screen in arg4 becomes the only
                // entry.
                mainUi.navigator.clearHistory()
                mainUi.navigator.navigate(NavigationAction(arg4 as AppScreen<*>, 1))
                Unit
            }
            2 -> {
                val self = arg1 as PickupConfirmScreen
                val phone = arg2 as String
                val email = arg4 as String
                val afterConfirm = arg3 as (()->Unit)
                val scope = receiver as CoroutineScope

                val status = App.api.checkEmailConfirmation(phone)

                // A scope cancelled during the network call stops here, before the screen's state
                // is changed.
                if (!isActive(scope)) return Unit

                if (status == null) {
                    self.showRequestError()
                    return Unit
                }

                // The stored cart and the cart pushed to updateCart both carry the new status's
                // apiValue.
                val updatedCart = self.calculatedCart.copy(emailStatus = status.apiValue)
                self.calculatedCart = updatedCart
                self.updateCart(cart = updatedCart)

                // Ordinal 0 goes straight on to afterConfirm, ordinal 3 opens the confirmation
                // flow, and any other status shows the pending sheet with a DeferredAction of kind
                // 7.
                when (status.ordinal) {
                    0 -> afterConfirm()
                    3 -> self.openEmailConfirmation(
                        email,
                        phone,
                        status,
                        afterConfirm,
                    )
                    else -> self.showBottomSheet(
                        ConfirmEmailPendingBottomSheet(
                            self,
                            email,
                            DeferredAction(self, email, phone, status, 7),
                        ),
                    )
                }
                Unit
            }
            3 -> {
                val configuration = arg1 as ScreenConfiguration
                val route = arg2 as RouteEntry
                val router = arg3 as RouterHandle
                val login = arg4 as LoginState
                val hasBitmap = (arg5 as Bitmap?) != null
                // The configuration is passed twice, and the bitmap only as a presence flag.
                val builtScreen = ScreenBuilder(
                    configuration,
                    route.destination,
                    0,
                    configuration,
                    router,
                    login,
                    hasBitmap,
                )
                builtScreen.build(configuration)
            }
            4 -> {
                val self = arg1 as RecomposerCore
                // The caller's job becomes the runner that marks this recomposer as running.
                val callingJob = (receiver as CoroutineScope).coroutineContext.job
                // Under the state lock the checks run in order: a stored close cause is rethrown,
                // then a state at or below ShuttingDown fails, then an existing runner fails. Only
                // after all three pass is the runner claimed.
                synchronized(self.stateLock) {
                    val closeCause = self.closeCause
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((self.state.value as RecomposerPhase) <= RecomposerPhase.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (self.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    self.runnerJob = callingJob
                    if (self.deriveState() != null) {
                        RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val observer = SnapshotApplyCallback(self, 23)
                // The global snapshot is advanced before the apply observer is added; the list is
                // replaced with a new one under SnapshotGlobals.lock, not changed in place.
                SnapshotGlobals.advanceGlobalSnapshot(SnapshotGlobals.emptyObserver)
                synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + observer
                }
                val registration = ObserverRegistration(observer)
                val info = self.runningInfo
                // appends this recomposer to the linked set of running recomposers
                do {
                    // Lock-free append: each pass builds a new set from the current one and
                    // retries until compareAndSet succeeds. If info is already present, updated is
                    // current and the loop ends without writing. Example: from an empty set, first
                    // and last become info with links (end, end). From the set [a], a's next
                    // becomes info, info gets (a, end), and last becomes info.
                    val current = RecomposerCore.runningRecomposers.value as OrderedLinkedSet
                    val endOfChain = EndOfChain.marker
                    val links = current.links
                    val updated = if (links.containsKey(info)) {
                        current
                    } else if (current.isEmpty()) {
                        OrderedLinkedSet(info, info, links.put(info, Links(endOfChain, endOfChain)))
                    } else {
                        val lastElement = current.lastElement
                        val lastLinks = links.get(lastElement) as Links
                        OrderedLinkedSet(
                            current.firstElement,
                            info,
                            links.put(lastElement, Links(lastLinks.previous, info))
                                .put(info, Links(lastElement, endOfChain)),
                        )
                    }
                } while (current !== updated && !RecomposerCore.runningRecomposers.compareAndSet(current, updated))
                try {
                    // The compositions are copied under the lock and then walked outside it.
                    val compositions = synchronized(self.stateLock) {
                        self.snapshotCompositions()
                    }
                    for (i in 0 until compositions.size) {
                        // Every recompose scope in every existing composition is invalidated, so
                        // this runner recomposes them all.
                        for (slot in (compositions[i] as CompositionRecord).slotTable.slots) {
                            val recomposeScope = slot as? RecomposeScopeRecord
                            if (recomposeScope != null) {
                                recomposeScope.owner?.invalidate(recomposeScope, null)
                            }
                        }
                    }
                    // Suspends until the runner block and all of its children finish or fail.
                    coroutineScope(RunnerBlock(arg2 as RunnerAction, arg3 as FrameClock, null, 16))
                } finally {
                    // Runs on normal completion, failure or cancellation, so the observer is
                    // always removed and the registration undone.
                    registration.dispose()
                    synchronized(self.stateLock) {
                        // runnerJob is cleared only if it still refers to this call's job.
                        if (self.runnerJob === callingJob) {
                            self.runnerJob = null
                        }
                        if (self.deriveState() != null) {
                            RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    RunningRecomposerRegistry.remove(self.runningInfo)
                }
                Unit
            }
            5 -> {
                val compute = arg1 as () -> Any?
                val collector = receiver as FlowCollector<Any?>
                val holder = ObservationHolder(10, false)
                holder.manager = ReadObserverManager()
                // The change channel has a buffer of one; readValue receives the channel along
                // with compute.
                val changes = Channel<Any?>(1)
                // emits the computed value again whenever a change of the observed reads arrives
                try {
                    // The first value is always emitted, even before any change arrives.
                    var lastValue = holder.readValue(changes, compute)
                    collector.emit(lastValue)
                    // The loop never ends normally; cancellation or a failing emit reaches the
                    // catch block, which releases the observation and rethrows.
                    while (true) {
                        changes.receive()
                        val newValue = holder.readValue(changes, compute)
                        // A value equal to the last emitted one is not emitted again.
                        if (newValue != lastValue) {
                            collector.emit(newValue)
                            lastValue = newValue
                        }
                    }
                } catch (e: Throwable) {
                    (holder.manager as ObserverManager?)?.unregister(changes)
                    val manager = holder.manager as ObserverManager?
                    if (manager == null) {
                        DisposalChecks.report("Called dispose on a manager that has been disposed of")
                    }
                    manager!!.release()
                    // Nulling the manager leaves the holder without a released manager.
                    holder.manager = null
                    throw e
                }
            }
            else -> {
                val animator = arg1 as DragController
                val currentSnapshot = arg2 as ScrollLogic
                val effect = arg3 as EventHolder
                val scrollScope = receiver as ScrollingScope

                // The first event's offset is applied before the loop, so even a single final
                // event scrolls once.
                var nowValue = currentSnapshot.toFloat(
                    currentSnapshot.reverseIfNeeded((effect.value as DragEvent).offset),
                )
                var logic = animator.scrollLogic
                logic.applyConsumed(
                    logic.reverseIfNeeded(scrollScope.scrollBy(1, logic.singleAxisOffset(logic.toOffset(nowValue)))),
                )

                // Events are consumed until one is marked final.
                while (!(effect.value as DragEvent).isFinal) {
                    effect.value = coroutineScope(NextEventAwaiter(animator.events, null, 23))
                    val event = effect.value as DragEvent
                    val tracker = animator.velocityTracker
                    (tracker.xTracker as AxisVelocityTracker)
                        .addDataPoint(event.uptimeMillis, Float.fromBits((event.offset shr 32).toInt()))
                    (tracker.yTracker as AxisVelocityTracker)
                        .addDataPoint(event.uptimeMillis, Float.fromBits((event.offset and 0xffffffffL).toInt()))
                    // An event already queued is recorded and merged into the current one, so a
                    // burst becomes a single scrollBy.
                    val pending = DragController.pollEvent(animator.events)
                    if (pending != null) {
                        val pendingTracker = animator.velocityTracker
                        (pendingTracker.xTracker as AxisVelocityTracker)
                            .addDataPoint(pending.uptimeMillis, Float.fromBits((pending.offset shr 32).toInt()))
                        (pendingTracker.yTracker as AxisVelocityTracker)
                            .addDataPoint(pending.uptimeMillis, Float.fromBits((pending.offset and 0xffffffffL).toInt()))
                        effect.value = (effect.value as DragEvent).merge(pending)
                    }
                    nowValue = currentSnapshot.toFloat(
                        currentSnapshot.reverseIfNeeded((effect.value as DragEvent).offset),
                    )
                    // scrollLogic is read again on each pass, not reused from before the loop.
                    logic = animator.scrollLogic
                    logic.applyConsumed(
                        logic.reverseIfNeeded(scrollScope.scrollBy(1, logic.singleAxisOffset(logic.toOffset(nowValue)))),
                    )
                }
                Unit
            }
        }
    }

    private fun isActive(s: CoroutineScope): Boolean {
        return s.isActive
    }
}
