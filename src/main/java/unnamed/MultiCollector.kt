/*
 * Routes each emitted value to a behaviour chosen by the integer kind. The value is cast to the
 * type that kind expects, and the branch updates the objects held in primary and secondary. The
 * branches cover camera state and lifecycle events, auth and product screen states, region and
 * cart changes, order counters, interaction flags and ripple state layers. Three generic branches
 * also stop at the first failing value, keep the first match, or run a side effect and then
 * forward the value. Because primary and secondary are untyped, each caller must pass objects that
 * fit the casts of its kind. Several branches keep their last seen value in a holder and act only
 * when it changes.
 */
package unnamed

import android.util.Log
import androidx.compose.material.ripple.RippleNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiCascadeStatus
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.EventActionParams

class MultiCollector : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The branch is fixed at construction. A value of the wrong type for the kind throws
        // ClassCastException at its cast rather than being skipped.
        when (kind) {
            0 -> handleState(value as CameraState)
            1 -> handleStateAction(value as Action)
            // Kind 2 resets the catalog service when the region changes, while kind 6 below
            // handles the same input for the catalog view model.
            2 -> updateRegion(value as CartContextState)
            3 -> {
                val that = primary as BaseScreen2
                // Values that arrive before the screen is attached are logged and dropped, not
                // buffered, so a later attach does not replay them.
                if (that.isAttached) {
                    (secondary as FlowCollector<Any?>).emit(value)
                } else {
                    Log.v(that.getScreenName(), "Not yet stared: skip value $value")
                }
            }
            4 -> {
                val deviceId = value as DeviceId
                // Only a device whose id equals the string in primary triggers notification, and
                // every other id is ignored silently.
                if (deviceId.value == primary as String) {
                    Log.d("CXCP", "$deviceId has become available! Notifying listeners...")
                    // Each registered listener gets onAvailable in list order, and a repeated
                    // value for the same id notifies them again.
                    for (listener in (secondary as ListenerHolder).listeners) {
                        (listener as Listener).onAvailable(Unit)
                    }
                }
            }
            5 -> {
                val event = value as CameraEvent
                when {
                    event is ConnectedEvent -> {
                        val syncer = (secondary as CameraStateHolder).value as ItemSync
                        val handle = event.handle
                        // The state check and the handle store happen together under the syncer's
                        // lock. A connect seen after CLOSING or CLOSED is therefore dropped
                        // instead of storing a handle, and onCameraOpened is only launched in the
                        // syncer's scope when the handle was stored.
                        synchronized(syncer.lock) {
                            val state = syncer.state
                            if (state != LifecycleState2.CLOSING && state != LifecycleState2.CLOSED) {
                                syncer.cameraHandle = handle
                                syncer.scope.launch { syncer.onCameraOpened() }
                            }
                        }
                    }
                    event is ClosingEvent -> {
                        ((secondary as CameraStateHolder).value as ItemSync).resetCamera()
                    }
                    // Closing and closed events both reset the camera, but only a closed event
                    // also updates the closed-state record in primary.
                    event is ClosedEvent -> {
                        ((secondary as CameraStateHolder).value as ItemSync).resetCamera()

                        val that = primary as ClosedState
                        synchronized(that.lock) {
                            // A released record is left untouched. Otherwise any failure is kept
                            // as lastFailure and mapped to a state: codes 1, 2 and 6 give
                            // DISCONNECTED, any other code gives ERROR, and no failure gives
                            // CLOSED. For example, code 2 logs a disconnect, while code 3 logs the
                            // described error.
                            if (!that.isReleased()) {
                                val failure = event.failure
                                if (failure != null) {
                                    that.lastFailure = failure
                                    val code = failure.code
                                    if (code == 6 || (code == 1 || code == 2)) {
                                        that.currentState = CameraStateClosing.DISCONNECTED
                                        Log.d("CXCP", "$that is disconnected")
                                    } else {
                                        that.currentState = CameraStateClosing.ERROR
                                        Log.d("CXCP", "$that encountered error: ${CameraFailure.describe(failure.code)}")
                                    }
                                } else {
                                    that.currentState = CameraStateClosing.CLOSED
                                }
                                // Both notifications run inside the lock, after currentState has
                                // been assigned.
                                that.stateChanges.emitChange()
                                that.updateStatus()
                            }
                        }
                    }
                }
            }
            6 -> {
                val region = value as CartContextState
                val that = primary as RegionState
                // A region id equal to the last one is ignored. On a change, the view model is
                // told first, region data loading is launched next, and the id is stored last.
                if (that.value != region.regionId) {
                    val catalog = secondary as CatalogViewModel
                    catalog.onCartContextChanged(region, true, false)
                    catalog.launchJob { catalog.loadRegionData(region) }
                    that.value = region.regionId
                }
            }
            7 -> {
                val inited = value as Boolean
                val that = primary as InitState
                // Acts only on the transition from true to false. A repeated false, or any true,
                // just stores the flag at the end.
                if (!inited && that.value) {
                    val manager = (secondary as FeedViewModel).items
                    val categories = manager.current() as List<*>?
                    if (categories != null) {
                        // Product entries are replaced by their category, and null items or null
                        // categories are dropped. For example, [product A, null, other] becomes
                        // [category of A, other]. The list is written back only when the result
                        // differs from the current one.
                        val prepared = categories.mapNotNull { action ->
                            when (action) {
                                is ProductInfo -> action.getCategory()
                                else -> action
                            }
                        }
                        if (prepared != categories) {
                            manager.update(prepared)
                        }
                    }
                }
                that.value = inited
            }
            8 -> {
                // Passes values on while the predicate holds, then aborts the collection
                val matches = (primary as FlowPredicate).invoke(value) as Boolean
                if (!matches) {
                    // The first failing value is not forwarded, and the thrown exception carries
                    // this collector.
                    throw CollectionAbortedException(this)
                }
                (secondary as FlowCollector<Any?>).emit(value)
            }
            9 -> {
                // Keeps the first matching value and aborts the collection
                val condition = primary as suspend (Any?) -> Any?
                if (condition(value) as Boolean) {
                    (secondary as CameraStateHolder).value = value
                    // The value is stored before throwing, so the holder already has it when the
                    // collection stops. Values that do not match leave the holder unchanged.
                    throw CollectionAbortedException(this)
                }
            }
            10 -> {
                val collector = primary as FlowCollector<Any?>
                val function = secondary as suspend (Any?) -> Any?
                function(value)
                // The side effect completes before the value is forwarded, so the downstream
                // collector sees each value only after the function returns. An exception from the
                // function keeps the value from being forwarded.
                collector.emit(value)
            }
            11 -> {
                val state = value as UserInteraction
                val tracker = secondary as InteractionTracker
                val active = primary as InteractionList
                // Hover enter, focus gained and press start add themselves to the list. Their
                // exit, lost, release and cancel counterparts remove the matching start. Any other
                // type leaves the list unchanged but still recomputes the flags.
                if (state !is HoverEnter && state !is FocusGained && state !is PressStart) {
                    if (state is HoverExit) {
                        active.remove(state.enter)
                    } else if (state is FocusLost) {
                        active.remove(state.focus)
                    } else if (state is PressRelease) {
                        active.remove(state.press)
                    } else if (state is PressCancel) {
                        active.remove(state.press)
                    }
                } else {
                    active.add(state)
                }
                val content = active.content
                val size = active.size
                // Flags are rebuilt from all active interactions on each event: focus sets 1,
                // hover sets 2 and press sets 4. For example, an active hover plus an active press
                // give 6, and after the press is released only hover remains, giving 2.
                var result = 0
                for (i in 0 until size) {
                    val item = content[i] as UserInteraction
                    if (item is HoverEnter) {
                        result = result or 2
                    } else if (item is FocusGained) {
                        result = result or 1
                    } else if (item is PressStart) {
                        result = result or 4
                    }
                }
                (tracker.flagsTarget as FlagsState).setFlags(result)
            }
            12 -> {
                val data = value as ApiOrderCounters?
                val holder = secondary as CameraStateHolder
                // A null counter is ignored and does not clear the stored one. The first non-null
                // value is stored without an event. After that, COMPLETED fires only when
                // completed grows, for example from 3 to 4, and not when it stays the same or
                // drops.
                if (data != null) {
                    val prev = holder.value as ApiOrderCounters?
                    if (prev != null) {
                        val that = primary as CartController
                        if (data.completed > prev.completed) {
                            that.events.update(ScreenEvent(OrderEvent.COMPLETED))
                        }
                    }
                    holder.value = data
                }
            }
            13 -> {
                val data = value as ApiLastStatus?
                if (data != null) {
                    val current = data.lastOrderUpdate
                    val that = primary as RegionState
                    // A refresh is launched only when lastOrderUpdate differs from the remembered
                    // value. The new value is stored before launching, so a repeat of it is
                    // skipped even while the refresh is still running.
                    if (current != that.value) {
                        that.value = current
                        val vm = secondary as OrderListViewModel
                        launchTask(vm.scope()) { vm.refresh(false) }
                    }
                }
            }
            14 -> {
                val state = value as UserInteraction
                val isPress = state is PressEvent
                val that = primary as RippleNode
                // Press events are handed off whole and never reach the state layer handling
                // below.
                if (isPress) {
                    if (that.v) {
                        that.A0(state as PressEvent)
                    } else {
                        that.w.a(state)
                    }
                } else {
                    val scope = secondary as CoroutineScope
                    var layer = that.s
                    var targetAlpha = 0.0f
                    // The state layer is created on the first non-press interaction, starting at
                    // alpha 0 with an empty interaction list, and a redraw is requested.
                    if (layer == null) {
                        val bounded = that.p
                        val alphaProvider = that.r
                        layer = InteractionStateLayer()
                        layer.bounded = bounded
                        layer.alphaProvider = alphaProvider
                        layer.animatedAlpha = AnimatedValue(0.0f, Converters.floatConverter, 0.01f)
                        layer.interactions = ArrayList<Any?>()
                        requestRedraw(that)
                        that.s = layer
                    }
                    val list = layer.interactions as ArrayList<Any?>
                    // Unrecognised interaction types return from emit entirely, so the animation
                    // step is skipped.
                    when (state) {
                        is HoverEnter -> list.add(state)
                        is HoverExit -> list.remove(state.enter)
                        is FocusGained -> list.add(state)
                        is FocusLost -> list.remove(state.focus)
                        is DragStart -> list.add(state)
                        is DragStop -> list.remove(state.start)
                        is DragCancel -> list.remove(state.start)
                        else -> return
                    }
                    // The newest still-active interaction decides the look, and nothing animates
                    // if it is already the one shown.
                    val target = list.lastOrNull() as UserInteraction?
                    if ((layer.currentInteraction as UserInteraction?) != target) {
                        if (target != null) {
                            // Target alpha comes from the provider according to the interaction
                            // type. Hover keeps the default tween, while focus and drag use a
                            // tween of 45.
                            val alphas = (layer.alphaProvider as () -> Any?).invoke() as AlphaLevels
                            val isHover = target is HoverEnter
                            if (isHover) {
                                targetAlpha = alphas.hoveredAlpha
                            } else if (target is FocusGained) {
                                targetAlpha = alphas.focusedAlpha
                            } else if (target is DragStart) {
                                targetAlpha = alphas.draggedAlpha
                            }
                            var spec: TweenAnimation = RippleAnimations.defaultTween
                            if (!isHover) {
                                if (target is FocusGained) {
                                    spec = TweenAnimation(45, EasingCurves.defaultEasing)
                                } else if (target is DragStart) {
                                    spec = TweenAnimation(45, EasingCurves.defaultEasing)
                                }
                            }
                            scope.launch {
                                layer.animateAlpha(targetAlpha, spec)
                            }
                        } else {
                            // When no interaction remains, the layer fades out. It uses a tween of
                            // 150 only if the previous interaction was a drag start, and the
                            // default tween otherwise.
                            val prev = layer.currentInteraction as UserInteraction?
                            var spec: TweenAnimation = RippleAnimations.defaultTween
                            if (prev !is HoverEnter && (prev !is FocusGained && prev is DragStart)) {
                                spec = TweenAnimation(150, EasingCurves.defaultEasing)
                            }
                            scope.launch {
                                layer.fadeOut(spec)
                            }
                        }
                        // The target is recorded after launching, so the next event compares
                        // against it even before the animation finishes.
                        layer.currentInteraction = target
                    }
                }
            }
            // Kind 15 counts go to onCountChanged, which can emit the start signal.
            15 -> onCountChanged((value as Number).toInt())
            else -> {
                // Any kind not listed above, including negative ones, is delegated to the update
                // handler with secondary as the target.
                val update = value as PendingUpdate
                (primary as UpdateHandler).handle(secondary as UpdateTarget, update)
            }
        }
    }

    /**
     * A matching region id does nothing. Otherwise the cache and content are cleared before
     * reload, and the id is stored only after reload returns. If reload throws, the old id stays,
     * so the same state triggers another attempt.
     */
    suspend fun updateRegion(state: CartContextState) {
        val region = primary as RegionState
        val that = this.secondary as CatalogService
        if (region.value == state.regionId) {
            return
        }
        that.cachedResult = null
        that.content.update(null)
        that.reload()
        region.value = state.regionId
    }

    /**
     * Every state first stops the cooldown timer and finally stores itself in the holder, so
     * branches that read the holder see the previous state.
     */
    suspend fun handleState(state: CameraState) {
        val that = this.primary as CascadeAuthPresenter
        val previous = (this.secondary as CameraStateHolder)
            .value
        Log.v(that.tag(), "Set new state $state. Previous state: $previous")
        that.cooldownTimer.stop()
        when (state) {
            CameraState.MASTER -> {
                that.setUiState(LoadingUiState)
                // The seamless check is allowed only when the mobileIDDisabled config flag is off.
                val mobileIDDisabled = (App.preferences() as PreferenceStore).config().mobileIDDisabled
                Log.d(that.tag(), "Check availability (seamless allowed: ${!mobileIDDisabled})")
                launchTask(that.scope()) { that.checkAvailability(mobileIDDisabled) }
            }
            CameraState.FALLBACK -> {
                that.setUiState(LoadingUiState)
                val checker = that.seamlessChecker.value
                val phone = that.phone2
                val isPhoneValid = that.isPhoneValid
                // Phone and validity are read before the launch, so the check uses the values from
                // the time of the state change.
                launchSingle(checker.scope) {
                    checker.check(phone, isPhoneValid, that::setInitialState, that::checkCode)
                }
            }
            CameraState.MAIN -> {
                that.onAuthenticated()
            }
            CameraState.SECONDARY -> {
                val timer = that.cooldownTimer
                val timeouts = App.timeouts()
                timer.start(
                    timeouts::timeoutCallTimeline,
                    { that.onCallTimeout() },
                    { that.onCallTick() },
                )
            }
            CameraState.TERTIARY -> {
                that.setUiState(IdleUiState)
            }
            CameraState.OFF_LINE -> {
                val methods = that.authMethods()
                val isCallAllowed = that.profileLimits.callAvailable
                val callState = CallState(methods, isCallAllowed)
                val analytics = App.analytics()
                val eventParams: EventActionParams = that.eventParams
                analytics.trackCall(eventParams, that.eventParams3.route, that.mode, AccountSource.AuthServices, null)
                that.setUiState(callState)
            }
            CameraState.FIRST -> {
                val screen: ScreenViewModel = that
                val previousState = (this.secondary as CameraStateHolder).value as CameraState
                val description = when (previousState) {
                    // The previous state picks the message: coming from SECONDARY gives the call
                    // description, and anything else gives the call-fail description.
                    CameraState.SECONDARY -> R.string.ask_for_help_call_description
                    else -> R.string.ask_for_help_call_fail_description
                }
                val text = ResourceText(description)
                val events = screen.events as EventQueue
                events.send(ScreenEvent(text))
            }
            CameraState.SIDE -> {
                Log.d(that.tag(), "Cascade started")
                that.setUiState(LoadingUiState)
                launchTask(that.scope()) { that.startCascade() }
            }
            CameraState.LOCAL -> {
                that.requestCascade()
            }
            CameraState.BACK -> {
                val cs: ApiCascadeStatus = that.cascadeStatus
                // The SMS retriever starts only for an "sms" cascade state when isGmsUpdate
                // accepts the context. The same "sms" test picks the send-SMS label over the
                // repeat label.
                val isSms = cs.state == "sms"
                if (isSms && isGmsUpdate(that.context)) {
                    that.startSmsRetriever()
                }
                val shortMessage: Text = that.buildHintText(cs)
                val authText = CascadeAuthPresenter.buildStatusText(cs)
                val smsButtonText = R.string.buttonSendSms.takeIf { cs.state == "sms" }
                    ?: R.string.buttonRepeat
                val senderName = CascadeAuthPresenter.buildSenderText(cs)
                // A call is offered only for an sms cascade, when calls are allowed and the
                // cooldown timer has expired.
                val callAvailable = isSms && that.isCallAllowed() && that.cooldownTimer.isExpired()

                val uiState = CascadeSentPrepare(smsButtonText, shortMessage, senderName, callAvailable, authText)
                that.setUiState(uiState)
            }
            CameraState.SYNC -> {
                val cs: ApiCascadeStatus = that.cascadeStatus
                val isSms = cs.state == "sms"
                if (isSms && isGmsUpdate(that.context)) {
                    that.startSmsRetriever()
                }
                val shortMessage: Text = that.buildHintText(cs)
                val authText = CascadeAuthPresenter.buildStatusText(cs)
                val cooldownButtonText = R.string.toNumeric_smsCodeButton.takeIf { cs.state == "sms" }
                    ?: R.string.smsCodeButton
                val smsButtonText = R.string.buttonSendSms.takeIf { cs.state == "sms" }
                    ?: R.string.buttonRepeat
                val senderName = CascadeAuthPresenter.buildSenderText(cs)
                val callAvailable = isSms && that.isCallAllowed() && that.cooldownTimer.isExpired()
                // Resend stays available if the cascade has a next step or the profile still
                // allows SMS.
                val resendAvailable = cs.hasNext || that.profileLimits.smsAvailable

                val timer = that.cooldownTimer
                val timeouts = App.timeouts()
                // The texts and flags computed above are captured once and passed to every tick
                // and to the timeout. Later cascade status changes therefore do not alter them
                // during this countdown.
                timer.start(
                    timeouts::timeoutCascadeTimeline,
                    { that.onCascadeTimeout(smsButtonText, shortMessage, senderName, callAvailable, authText, resendAvailable) },
                    { that.onCascadeTick(smsButtonText, shortMessage, senderName, callAvailable, isSms, cooldownButtonText) },
                )
            }
            CameraState.PANORAMA -> {
                that.requestSms()
            }
        }
        (this.secondary as CameraStateHolder).value = state
    }

    suspend fun handleStateAction(action: Action) {
        val that = this.secondary as CameraStateHolder
        val that2 = this.primary as ProductScreen
        val delegates = that2.delegates
        val previous = that.value
        Log.v(that2.tag(), "Set new state $action. Previous state: $previous")
        // As in handleState, the delegate timer is stopped first, and the holder receives the new
        // action only at the end.
        delegates.value.stop()
        when (action) {
            Action.MASTER -> {
                that2.setUiState(EmptyState)
                val mobileIDDisabled = (App.preferences() as PreferenceStore).config().mobileIDDisabled
                Log.d(that2.tag(), "Check availability (seamless allowed: ${!mobileIDDisabled})")
                launchTask(that2.scope()) { that2.checkAvailability(mobileIDDisabled) }
            }
            Action.FALLBACK -> {
                that2.setUiState(EmptyState)
                val checker = that2.seamlessChecker.value
                val code = that2.code
                launchSingle(checker.scope) {
                    checker.check(code, false, that2::setInitialState, that2::checkCode)
                }
            }
            Action.MAIN -> {
                that2.authenticate()
            }
            Action.SECONDARY -> {
                // Expiry is read before start, so onTick reports whether the timer had already
                // expired when this countdown began.
                val wasExpired = delegates.value.isExpired()
                val timer = delegates.value
                val timeouts = App.timeouts()
                timer.start(timeouts::timeoutCallTimeline, { that2.onTimeout() }, { that2.onTick(wasExpired) })
            }
            Action.TERTIARY -> {
                that2.setUiState(SmsRetryState)
            }
            Action.OFF_LINE -> {
                that2.setUiState(ResendState(false))
            }
        }
        that.value = action
    }

    // Emits the start signal once, on the first positive count
    suspend fun onCountChanged(count: Int) {
        // Zero and negative counts are ignored.
        if (count <= 0) {
            return
        }
        val started = primary as InitState
        if (started.value) {
            return
        }
        // The flag is set before emitting, so if the emit throws, the start signal is not sent
        // again for later counts.
        started.value = true
        (secondary as FlowCollector<Any?>).emit(LoadingPhase.START)
    }

    /**
     * Selects the branch in emit, and each kind fixes what primary and secondary must hold.
     */
    val kind: Int
    /**
     * Often a CameraStateHolder used to store the last seen value. In other kinds it is a
     * downstream collector, view model, tracker or target.
     */
    val secondary: Any?
    val primary: Any?

    constructor(holder: CameraStateHolder, primary: Any?, kind: Int) {
        // This constructor takes the holder first and the kind last, and the holder becomes
        // secondary.
        this.kind = kind
        secondary = holder
        this.primary = primary
    }

    /**
     * Takes kind first, then primary and secondary, which is a different argument order from the
     * other constructor.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }
}
