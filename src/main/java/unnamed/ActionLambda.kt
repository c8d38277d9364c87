/*
 * Routes many unrelated callbacks through one function object. Each instance stores three untyped
 * slots (receiver, captured, extra) and a case index. invoke casts the slots and its single
 * argument to the types that case expects before running it. The cases render states for the
 * login-code, phone-code, profile, feed and cart screens, dispatch view-model actions and
 * navigation targets, and run scroll and fling animation steps, product filters, price text and
 * lifecycle wiring. Secondary constructors fix the case index for some argument shapes and drop
 * arguments that case never reads. Several screen cases keep the last rendered state in an
 * ObjectHolder so they redo one-time setup only when the state changes.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.CancellationException
import kotlin.math.abs
import ru.bradetro.sdk.entity.ResponseEntity
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.AppNavigator
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.OfferItem
import ru.talvira.app.model.local.OfferPriceInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.auth.ACodeScreen
import ru.talvira.app.screens.auth.APhoneCodeScreen
import ru.talvira.app.screens.cart.CartScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.feed.FeedScreen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.profile.AProfileScreen
import ru.talvira.app.utils.ScreenParams
import sid.sdk.init.SID

/**
 * Shared callback used by several screens; [caseIndex] selects which behaviour runs.
 */
class ActionLambda(val receiver: Any?, val captured: Any?, val extra: Any?, val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Fixes case 15. The flag is not stored. changes and removals become captured and extra, and
     * both are walked in order when the lambda is invoked.
     */
    constructor(state: DerivedValue, changes: ArrayList<*>, removals: List<*>, flag: Boolean) :
        this(state, changes, removals, 15)

    /**
     * Fixes case 10, the fling frame step. The context is dropped, and lastValue and velocity are
     * written back on every frame.
     */
    constructor(lastValue: FloatHolder, consumer: ScrollConsumer, velocity: FloatHolder, context: FlingContext) :
        this(lastValue, consumer, velocity, 10)

    /**
     * Fixes case 23 with the request in extra. The policy is not kept, and task goes to captured,
     * which checkErrorCode does not read.
     */
    constructor(controller: RetryController, task: DeferredTask, policy: RetryPolicy, request: RetryRequest) :
        this(controller, task, request, 23)

    // The holder goes to [extra] and the screen to [captured].
    constructor(binding: ScreenBinding, holder: ObjectHolder, screen: AppScreen, caseIndex: Int) :
        this(binding, screen, holder, caseIndex)

    /**
     * Fixes case 8. The behavior is dropped, task becomes captured so it can be cancelled, and
     * handle becomes extra for dispatching scroll.
     */
    constructor(node: ScrollNode, behavior: FlingBehavior, task: CancellableTask, handle: ScrollHandle) :
        this(node, task, handle, 8)

    /**
     * Case 18 handles one action posted by the main view model. A pending event is shown as a
     * confirm dialog when it is a ConfirmRequest and is passed to the handler otherwise. Any other
     * action that is not NoActionEvent is only logged as unsupported.
     */
    private fun processMainAction(p1: Any?): Any? {
        val ui = receiver as MainUI
        val handler = captured as ActionHandler
        val viewModel = extra as MainViewModel
        val action = p1 as ActionEvent
        Log.d("MainViewModel", "Process action: $action")
        if (action is PendingEvent) {
            val event = action.event
            if (event is ConfirmRequest) {
                // The dialog gets a ConfirmAction holding the view model and the request, so
                // confirming is handled there rather than by handler.
                DialogUtils.showDialog(ui, Text.resource(2131953433), null, null, ConfirmAction(22, viewModel, event), 14)
            } else {
                handler.invoke(event)
            }
        } else {
            // NoActionEvent is the value this method posts at the end, so it returns at once and
            // does not post again.
            if (action == NoActionEvent) {
                return Unit
            }
            // Unsupported actions still reach the reset below, so they are logged and then
            // cleared.
            io.sentry.android.core.SentryLogcatAdapter.w("MainViewModel", "Got unsupported action: $action")
        }
        // Resets pendingEvent to NoActionEvent after a handled or unsupported action, so the slot
        // holds nothing to act on afterwards.
        viewModel.pendingEvent.post(NoActionEvent)
        return Unit
    }

    /**
     * Case 19 runs a navigation target action. A null value returns at once. Otherwise the
     * navigator's pending slot is cleared before the action runs, and each action kind gets the
     * extra object it needs: the navigator alone, the current screen, the activity or the view
     * model.
     */
    private fun performTargetAction(p1: Any?): Any? {
        val navigator = receiver as AppNavigator
        val ui = captured as MainUI
        val viewModel = extra as MainViewModel
        val action = p1 as TargetAction? ?: return Unit
        // Cleared before perform, so the slot is already empty while the action runs.
        navigator.pendingAction.post(null)
        if (action is TargetAction.General) {
            action.perform(navigator)
        } else if (action is TargetAction.WithScreen) {
            // A WithScreen action is dropped without error when no screen is current.
            val screen = navigator.currentScreen()
            if (screen != null) {
                action.perform(navigator, screen)
            }
        } else if (action is TargetAction.WithActivity) {
            action.perform(navigator, ui)
        } else if (action is TargetAction.WithMainViewModel) {
            action.perform(navigator, viewModel)
        } else if (action != TargetAction.Blank) {
            throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Case 21 builds the pickup confirmation text, or null when the flag is off or the state is
     * already confirmed. The patient-mode check on the user session picks one of two string
     * resources, and both are formatted with the pharmacy address.
     */
    private fun pickupConfirmText(p1: Any?): Any? {
        val enabled = receiver as BooleanHolder
        val state = captured as PickupConfirmState
        val screen = extra as PickupConfirmScreen
        val context = p1 as Context
        if (!enabled.value || state.confirmed) {
            return null
        }
        if ((AppServices.userSession() as UserSession).isForPatient()) {
            return context.getString(2131953345, screen.pharmacyAddress())
        }
        return context.getString(2131953347, screen.pharmacyAddress())
    }

    /**
     * Case 22 registers entry under the key held in captured. A fresh key is taken out of
     * removedKeys and stored in entries, and a DisposeCallback for holder, key and entry is
     * returned. A key already in entries goes to Preconditions.throwWithKey, and null is returned
     * only if that call returns.
     */
    private fun bindKey(p1: Any?): Any? {
        val holder = receiver as SaveableHolder
        val entry = extra as SaveableEntry
        val entries = holder.entries
        val key = captured
        if (!entries.containsKey(key)) {
            // Removing the key from removedKeys first means a key that was removed earlier and now
            // comes back is no longer listed as removed.
            holder.removedKeys.remove(key)
            entries.put(key, entry)
            return DisposeCallback(holder, key, entry, 1)
        }
        Preconditions.throwWithKey(key, " was used multiple times ", "Key ")
        return null
    }

    /**
     * Case 23 reacts to a reported Throwable. Only an ApiException whose code is 3 starts a
     * RetryTask in the controller's host scope with the stored request. Null, any other throwable
     * or any other code returns Unit and does nothing.
     */
    private fun checkErrorCode(p1: Any?): Any? {
        val controller = receiver as RetryController
        val request = extra as RetryRequest
        val error = p1 as Throwable?
        if (error !is ApiException || error.code != 3) {
            return Unit
        }
        CoroutineLauncher.launch(controller.host.scope, null, null, RetryTask(controller, request, null, null), 3)
        return Unit
    }

    /**
     * Case 24 maps one RangedValue in a sequence, using matched to remember whether the previous
     * element equalled target. The element right after a match is replaced when it holds ItemData
     * and has the same start and end as target. It takes replacement, or a fresh ItemData when
     * replacement is null. For example, with target T at 3..7 followed by V at 3..7 holding
     * ItemData, T is kept and V is replaced.
     */
    private fun reduceState(p1: Any?): Any? {
        val matched = receiver as BooleanHolder
        val target = captured as RangedValue
        val replacement = extra as ItemData?
        val current = p1 as RangedValue
        val result: RangedValue
        if (matched.value) {
            val value = current.value
            val end = current.end
            val start = current.start
            if (value is ItemData && start == target.start && end == target.end) {
                result = RangedValue(start, end, replacement ?: ItemData())
            } else {
                result = current
            }
        } else {
            result = current
        }
        // Updated after the choice above, so it affects only the next element and never the
        // current one.
        matched.value = target == current
        return result
    }

    /**
     * Dispatches on caseIndex and casts the three slots and the argument to what the case needs.
     * If the constructor arguments do not match the index, the first cast fails with a
     * ClassCastException. Any index without its own branch runs the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Case 0 renders a login-code screen state. previous holds the last rendered state, so
            // the one-time layout switches for call and message modes run only when the mode
            // changes.
            0 -> {
                val binding = receiver as CodeScreenBinding
                val screen = captured as ACodeScreen
                val previous = extra as ObjectHolder
                val state = p1 as CodeScreenState
                val loadingView = binding.loadingView

                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The loading and error panels
                // show only for exactly those states.
                loadingView.setVisibility(if (state == CodeStateLoading) 0 else 8)
                binding.errorView.setVisibility(if (state == CodeStateError) 0 else 8)
                if (state is CodeStateError) {
                    val errorText: TextView = binding.errorText
                    val context = errorText.getContext()
                    ViewUtils.showText(errorText, context.getString(2131952194, screen.formattedPhone()), false)
                    ViewUtils.hideKeyboard(screen)
                } else if (state is CodeStateOptions) {
                    binding.codeContainer.setVisibility(8)
                    binding.optionsContainer.setVisibility(0)
                    ViewUtils.hideKeyboard(screen)
                    binding.titleView.setText(screen.titleText)
                    val options = state.options
                    val canSwitch = state.canSwitch
                    // With switching allowed and no options, the list is just a header and a
                    // divider. With options, that header and divider follow them. Without
                    // switching, the options get a different header and no divider. For example,
                    // two options with canSwitch true give four rows.
                    val list =
                        if (canSwitch && options.isEmpty()) {
                            listOf<OptionItem>(OptionHeader(2131952180), OptionDivider)
                        } else if (canSwitch) {
                            options + listOf<OptionItem>(OptionHeader(2131952179), OptionDivider)
                        } else {
                            options + listOf<OptionItem>(OptionHeader(2131952178))
                        }
                    (screen.adapterDelegate.value as BaseListAdapter).submitItems(list)
                } else if (state is CodeStateCall) {
                    // The call-mode layout, button listener, description and toolbar title are set
                    // only when entering call mode, not on every countdown tick.
                    if (previous.value !is CodeStateCall) {
                        binding.optionsContainer.setVisibility(8)
                        binding.codeContainer.setVisibility(0)
                        binding.titleView.setText(screen.titleText)
                        val actionButton = binding.actionButton
                        actionButton.setText(2131951994)
                        actionButton.setOnClickListener(CodeScreenClickListener(screen, 1))
                        binding.descriptionView.setText(StringExtensions.fromHtml(screen.getString(2131951991, screen.formattedPhone()), null))
                        val hintView = binding.hintView
                        hintView.setText(2131951992)
                        hintView.setVisibility(0)

                        binding.helpButton.setVisibility(8)
                        binding.toolbar.setTitle(2131952188)
                    }
                    if (state is CallCountdown) {
                        val remaining = state.remainingMillis
                        // A finished countdown draws nothing here. It asks the view model to
                        // switch to CallRetry, with callAvailable read from settings.
                        if (remaining <= 0L) {
                            val viewModel = screen.viewModel() as CodeViewModel
                            viewModel.updateState(CallRetry(viewModel.settings.getCallAvailable()))
                        } else {
                            // Remaining time is shown as minutes and seconds: 125000 ms gives 125
                            // s, passed as 2 and 5. The button stays disabled while the countdown
                            // runs.
                            val seconds = remaining / 1000L
                            binding.actionButton.setVisibility(0)
                            binding.actionButton.setEnabled(false)
                            binding.actionButton.setText(screen.getString(2131951995, seconds / 60L, seconds % 60L))
                            binding.supportButton.setVisibility(8)
                            screen.startTimer()
                        }
                    } else if (state is CallRetry) {
                        val actionButton = binding.actionButton
                        actionButton.setText(2131951994)
                        actionButton.setEnabled(true)
                        actionButton.setVisibility(if (state.callAvailable) 0 else 8)
                        binding.helpButton.setVisibility(8)
                        binding.supportButton.setVisibility(8)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (state is CodeStateMessage) {
                    // The message-mode listener and layout are set only on entry into message
                    // mode, and the toolbar title is cleared.
                    if (previous.value !is CodeStateMessage) {
                        binding.optionsContainer.setVisibility(8)
                        binding.codeContainer.setVisibility(0)
                        binding.actionButton.setOnClickListener(CodeScreenClickListener(screen, 0))

                        binding.helpButton.setVisibility(8)
                        binding.toolbar.setTitle(null)
                    }
                    if (state is MessageWaiting) {
                        val actionButton = binding.actionButton
                        binding.titleView.setText(state.title)
                        binding.supportButton.setVisibility(if (state.showSupport) 0 else 8)
                        ViewUtils.showLocalText(binding.descriptionView, state.description, false)
                        ViewUtils.showLocalText(binding.hintView, state.hint, true)
                        binding.helpButton.setVisibility(8)
                        actionButton.setVisibility(0)
                        actionButton.setEnabled(false)
                        ViewUtils.showLocalText(actionButton, state.buttonText, false)
                        screen.startTimer()
                    } else if (state is MessageCountdown) {
                        binding.titleView.setText(state.title)
                        binding.supportButton.setVisibility(if (state.showSupport) 0 else 8)
                        ViewUtils.showLocalText(binding.descriptionView, state.description, false)
                        ViewUtils.showLocalText(binding.hintView, state.hint, true)
                        val remaining = state.remainingMillis
                        // As in call mode, an elapsed countdown switches to the retry state the
                        // view model builds for its current channel instead of drawing.
                        if (remaining <= 0L) {
                            val viewModel = screen.viewModel() as CodeViewModel
                            viewModel.updateState(viewModel.retryState(viewModel.channel))
                        } else {
                            // Help appears only when the state allows it and under 15 seconds
                            // remain: it is shown at 14000 ms and hidden at 15000 ms.
                            binding.helpButton.setVisibility(if (state.showHelp && remaining < 15000L) 0 else 8)
                            val seconds = remaining / 1000L
                            binding.actionButton.setVisibility(0)
                            binding.actionButton.setEnabled(false)
                            binding.actionButton.setText(screen.getString(state.timerFormat, seconds / 60L, seconds % 60L))
                            screen.startTimer()
                        }
                    } else if (state is MessageRetry) {
                        binding.titleView.setText(state.title)
                        binding.supportButton.setVisibility(if (state.showSupport) 0 else 8)
                        ViewUtils.showLocalText(binding.descriptionView, state.description, false)
                        ViewUtils.showLocalText(binding.hintView, state.hint, true)
                        val actionButton = binding.actionButton
                        ViewUtils.showLocalText(actionButton, state.buttonText, false)
                        actionButton.setEnabled(true)
                        actionButton.setVisibility(if (state.retryAvailable) 0 else 8)
                        binding.helpButton.setVisibility(8)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (state == CodeStateLoading && previous.value != CodeStateLoading) {
                    val stringArray = screen.getResources().getStringArray(2130903046)
                    screen.showOptions(binding, stringArray, 0)
                }
                // Stored after every branch that does not throw, so the next call compares against
                // this state.
                previous.value = state
                Unit
            }
            // Case 1 reflects a favourite toggle. The icon's activated flag follows the boolean,
            // and the adapter gets a PharmacyFavoriteUpdate for the same pharmacy and value.
            1 -> {
                val icon: View = receiver as ImageView
                val adapter = captured as PharmacyListAdapter
                val pharmacy = extra as ApiPharmacy
                val favorite = p1 as Boolean
                icon.setActivated(favorite)
                (adapter as BaseListAdapter).updateItems(PharmacyFavoriteUpdate(pharmacy, favorite, 0))
                Unit
            }
            // Case 2 renders a phone-code screen state. Content is shown only when the state is
            // neither loading nor error, and previous limits the setup to mode changes.
            2 -> {
                val binding = receiver as PhoneCodeScreenBinding
                val screen = captured as APhoneCodeScreen
                val previous = extra as ObjectHolder
                val state = p1 as PhoneCodeState
                val loadingRoot = binding.loadingLayout.root

                loadingRoot.setVisibility(if (state == PhoneCodeLoading) 0 else 8)
                binding.errorView.setVisibility(if (state == PhoneCodeError) 0 else 8)
                binding.contentView.setVisibility(if (state != PhoneCodeLoading && state != PhoneCodeError) 0 else 8)
                if (state is PhoneCodeError) {
                    val errorText: TextView = binding.errorText
                    val context = errorText.getContext()
                    ViewUtils.showText(errorText, context.getString(2131952194, screen.formattedPhone()), false)
                    ViewUtils.hideKeyboard(screen)
                } else if (state is PhoneCodeCall) {
                    // The description, hint and input area are set only on entering call mode.
                    if (previous.value !is PhoneCodeCall) {
                        binding.descriptionView.setText(StringExtensions.fromHtml(screen.getString(2131951991, screen.formattedPhone()), null))
                        binding.hintView.setText(2131951992)
                        binding.inputContainer.setVisibility(0)
                    }
                    if (state is PhoneCallCountdown) {
                        val remaining = state.remainingMillis
                        // When the countdown has run out, a PhoneCallRetry built from settings is
                        // requested and the method returns at once, skipping the rest of this
                        // render.
                        if (remaining <= 0L) {
                            val viewModel = screen.viewModel() as PhoneCodeViewModel
                            viewModel.updateState(PhoneCallRetry(viewModel.settings.getCallAvailable()))
                            return Unit
                        }
                        val seconds = remaining / 1000L
                        binding.actionButton.setVisibility(0)
                        binding.actionButton.setEnabled(false)
                        binding.actionButton.setText(screen.getString(2131951995, seconds / 60L, seconds % 60L))
                        binding.supportButton.setVisibility(if (state.showSupport) 0 else 8)
                        // Help shows once fewer than 15 seconds are left.
                        binding.helpButton.setVisibility(if (remaining < 15000L) 0 else 8)
                        binding.manualButton.setVisibility(8)
                        screen.startTimer()
                    } else if (state is PhoneCallRetry) {
                        val actionButton = binding.actionButton
                        actionButton.setText(2131951994)
                        actionButton.setEnabled(true)
                        actionButton.setVisibility(if (state.callAvailable) 0 else 8)
                        binding.supportButton.setVisibility(0)
                        // Manual entry is offered only when a call is not available, the opposite
                        // of the action button.
                        binding.manualButton.setVisibility(if (!state.callAvailable) 0 else 8)
                        binding.helpButton.setVisibility(0)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (state is PhoneCodeManual) {
                    binding.descriptionView.setText(StringExtensions.fromHtml(screen.getString(2131952181, screen.formattedPhone()), null))
                    // The hint text depends on whether the session is in patient mode.
                    val forPatient = (AppServices.userSession() as UserSession).isForPatient()
                    val hintView = binding.hintView
                    if (forPatient) {
                        hintView.setText(2131952183)
                    } else {
                        hintView.setText(2131952182)
                    }

                    binding.supportButton.setVisibility(0)
                    binding.inputContainer.setVisibility(8)
                    binding.supportButton.setVisibility(0)
                    binding.manualButton.setVisibility(0)
                    binding.actionButton.setVisibility(8)
                    // The warning message is shown on each render of a manual state with
                    // showWarning set, not only on entry.
                    if (state.showWarning) {
                        MessageUtils.showMessage(screen, 2131953243, arrayOfNulls<Any>(0), null, 12)
                    }
                }
                // Reached on every path that neither throws nor returns early.
                previous.value = state
                Unit
            }
            // Case 3 renders the profile screen. The name and email fields are overwritten from
            // the new state only when there is no previous state, the field is blank, or the field
            // still equals the previous state's value, so text the user has typed is kept. For
            // example, previous name X, field X and new name Y sets Y, while a field holding Z is
            // left as is.
            3 -> {
                val binding = receiver as ProfileScreenBinding
                val previous = extra as ObjectHolder
                val screen = captured as AProfileScreen
                val state = p1 as ProfileState
                val loadingRoot = binding.loadingLayout.root

                loadingRoot.setVisibility(if (state == ProfileLoading) 0 else 8)
                if (state is ProfileContent) {
                    binding.phoneView.setText(state.phone)
                    if (previous.value != null) {
                        val name = screen.currentName()
                        if (!name.isBlank()) {
                            val last = previous.value as ProfileContent?
                            if (name == last?.name) {
                                binding.nameInput.setText(state.name)
                            }
                        } else {
                            binding.nameInput.setText(state.name)
                        }
                    } else {
                        binding.nameInput.setText(state.name)
                    }
                    if (previous.value != null) {
                        val email = screen.currentEmail()
                        if (!email.isBlank()) {
                            val last = previous.value as ProfileContent?
                            if (email == last?.email) {
                                binding.emailInput.setText(state.email)
                            }
                        } else {
                            binding.emailInput.setText(state.email)
                        }
                    } else {
                        binding.emailInput.setText(state.email)
                    }
                    (screen.requireBinding() as ProfileScreenBinding).saveButton.setEnabled(screen.hasChanges(state))
                    // Only content states are stored as previous, so loading or error does not
                    // reset the edit check above.
                    previous.value = state
                    screen.bindDetails(binding, state.details)
                } else if (state == ProfileError) {
                    screen.hideProgress()
                    AppScreen.showStatus(screen, ScreenStatus.Error, null, 2)
                }
                Unit
            }
            // Case 4 handles an external login event. The bank-app event opens a fixed URI through
            // the view model's intent factory. An SID login event starts SID login with its id on
            // the activity. Every other event goes to fallback.
            4 -> {
                val fragment = receiver as AppScreen
                val viewModel = captured as ExternalLoginViewModel
                val fallback = extra as (Any?) -> Any?
                val event = p1 as ScreenEvent
                if (event == ExternalLoginEvent.BANK_APP) {
                    val context: Context = fragment.requireActivity()
                    val factory = viewModel.intentFactory
                    val uri = Uri.parse("pharmacyapp://tinkoff")
                    context.startActivity(IntentFactory.createViewIntent(factory, uri))
                } else if (event is SidLoginEvent) {
                    val activity = fragment.requireActivity()
                    SID.Login.loginWithID(activity, event.loginId)
                } else {
                    fallback.invoke(event)
                }
                Unit
            }
            // Case 5 is a per-frame bound check for an animatable. After syncing its state from
            // the scope, the current value is clamped. If clamping changes it, both states get the
            // clamped value, the animation is cancelled and changed is set to true. A value
            // already in range leaves everything as is.
            5 -> {
                val animatable = receiver as AnimatableValue
                val animationState = captured as AnimationState
                val changed = extra as BooleanHolder
                val scope = p1 as AnimationScope
                AnimationStates.updateFrom(scope, animatable.internalState)
                val valueState = scope.valueState as ObservableState<Any?>
                val clamped = AnimatableValue.clampValue(animatable, valueState.value)
                if (clamped != valueState.value) {
                    (animatable.internalState.valueState as ObservableState<Any?>).value = clamped
                    (animationState.valueState as ObservableState<Any?>).value = clamped
                    scope.cancelAnimation()
                    changed.value = true
                }
                Unit
            }
            // Case 6 renders the cart from a view state, and a null state returns at once. Tabs,
            // listeners and selections are refreshed on every call. The order panel below is
            // rebuilt only when the order state differs from the last one rendered.
            6 -> {
                val screen = receiver as CartScreen
                val binding = captured as CartScreenBinding
                val lastOrderState = extra as ObjectHolder
                val viewState = p1 as CartViewState? ?: return Unit
                val deliveryMode = viewState.deliveryMode
                val allSelected = viewState.isChecked
                val orderState = viewState.orderState
                val availability = viewState.deliveryAvailability
                val params = viewState.screenParams
                val screenId = screen.screenId
                // Empty params give ScreenParams.Simple. Any params give ScreenParams.General
                // holding them.
                screen.screenParams = if (params.isEmpty()) ScreenParams.Simple(screenId) else ScreenParams.General(screenId, params)

                val titleView = binding.titleView
                val detailsButton = binding.detailsButton
                val priceView = binding.priceView
                val unavailableView = binding.unavailableView
                val progressView = binding.progressView
                val pickupButton = binding.pickupButton
                val deliveryButton = binding.deliveryButton
                val placeholderView = binding.placeholderView
                val statusView = binding.statusView
                ViewUtils.showLocalText(titleView, viewState.title, true)

                binding.deliveryTabs.setVisibility(if (availability != DeliveryAvailability.Hidden) 0 else 8)
                // Each availability ordinal gets its own delivery click behaviour. Ordinal 4 makes
                // the button not clickable, and any other ordinal throws.
                when (availability.ordinal) {
                    0 -> deliveryButton.setOnClickListener(CartClickListener(screen, 0))
                    1 -> deliveryButton.setOnClickListener(DeliveryButtonClickListener(deliveryButton, 0))
                    2 -> deliveryButton.setOnClickListener(DeliveryButtonClickListener(deliveryButton, 1))
                    3 -> deliveryButton.setOnClickListener(DeliveryButtonClickListener(deliveryButton, 2))
                    4 -> deliveryButton.setClickable(false)
                    else -> throw NoWhenBranchMatchedException()
                }
                pickupButton.setOnClickListener(CartClickListener(screen, 1))

                binding.noticeView.setVisibility(if (viewState.showNotice) 0 else 8)
                // The bottom panel needs the tabs to be shown and an order state that is not
                // OrderEmpty.
                binding.bottomPanel.setVisibility(if (availability != DeliveryAvailability.Hidden && orderState !is OrderEmpty) 0 else 8)

                val selectAllView = binding.selectAllView
                selectAllView.setSelected(allSelected)
                // The select-all listener gets mode 0 when everything is selected and mode 1
                // otherwise.
                if (allSelected) {
                    selectAllView.setOnClickListener(SelectAllClickListener(viewState, selectAllView, screen, 0))
                } else {
                    selectAllView.setOnClickListener(SelectAllClickListener(viewState, selectAllView, screen, 1))
                }

                binding.clearButton.setOnClickListener(CartStateClickListener(screen, viewState, 0))

                // Shown only when the state lists unavailable items.
                unavailableView.setVisibility(if (!(viewState.unavailableItems as Collection<*>).isEmpty()) 0 else 8)
                unavailableView.setOnClickListener(CartStateClickListener(screen, viewState, 1))

                pickupButton.setSelected(deliveryMode == PickupMode)
                pickupButton.setActivated(true)
                deliveryButton.setSelected(deliveryMode == CourierMode)
                // Pickup is always activated. Delivery is activated only when availability is
                // Possible.
                deliveryButton.setActivated(availability == DeliveryAvailability.Possible)

                // Comparing with the last rendered order state skips the whole block for repeated
                // emissions. lastOrderState is updated only at the block's end, so a branch that
                // throws leaves it unchanged.
                if (lastOrderState.value != orderState) {
                    if (orderState is OrderSummary) {
                        val context = priceView.getContext()
                        ViewUtils.showText(priceView, PriceFormatter.format(context, orderState.totalPrice()), false)
                        val count = orderState.itemCount()
                        ViewUtils.showLocalText(binding.countView, Text.plural(2131820573, count, orderState.itemCount()), false)
                        // The empty view is swapped for the list only if it is currently visible.
                        if ((screen.requireBinding() as CartScreenBinding).emptyView.getVisibility() == 0) {
                            (screen.requireBinding() as CartScreenBinding).emptyView.setVisibility(8)
                            (screen.requireBinding() as CartScreenBinding).listView.setVisibility(0)
                        }
                        progressView.setVisibility(8)
                        statusView.setVisibility(0)
                        placeholderView.setVisibility(8)
                        // The tracking label depends on the summary kind. An OrderSummary that is
                        // neither delivery nor pickup throws here.
                        val label = when (orderState) {
                            is DeliverySummary -> "DeliveryOne tap"
                            is PickupSummary -> "pickup tap"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        detailsButton.setOnClickListener(TrackedClickListener(screen, label, orderState, 22))
                    } else if (orderState == OrderEmpty) {
                        progressView.setVisibility(8)
                        statusView.setVisibility(0)
                        placeholderView.setVisibility(8)
                        binding.emptyView.setVisibility(8)
                        binding.listView.setVisibility(8)
                    } else if (orderState == OrderAuthRequired) {
                        progressView.setVisibility(8)
                        statusView.setVisibility(0)
                        statusView.setClickable(false)
                        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        placeholderView.setVisibility(8)
                        screen.showOrderList()
                    } else {
                        progressView.setVisibility(8)
                        statusView.setVisibility(0)
                        statusView.setClickable(true)
                        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131231611, 0)
                        placeholderView.setVisibility(8)
                        screen.showOrderList()
                    }
                    val actionButton = binding.actionButton
                    val deliveryInfoView = binding.deliveryInfoView
                    val statusDetailsView = binding.statusDetailsView
                    // The action button is enabled only for a cancelled payment or when sign-in is
                    // required.
                    actionButton.setEnabled(orderState is PaymentCancelled || orderState is OrderAuthRequired)
                    if (orderState == PaymentCancelled) {
                        actionButton.setTextAppearance(2132017245)
                        actionButton.setBackgroundResource(2131230964)
                        actionButton.setOnClickListener(CartClickListener(screen, 4))
                    } else if (orderState == OrderAuthRequired) {
                        actionButton.setTextAppearance(2132017259)
                        actionButton.setBackgroundResource(2131230977)
                        actionButton.setOnClickListener(CartStateClickListener(viewState, screen))
                    } else {
                        actionButton.setTextAppearance(2132017245)
                        actionButton.setBackgroundResource(2131230964)
                        actionButton.setClickable(false)
                    }
                    // Texts and styles are set per order state. OrderEmpty keeps what was set
                    // above, and any state not listed throws before lastOrderState is updated.
                    if (orderState is DeliverySummary) {
                        detailsButton.setTextAppearance(2132017251)
                        detailsButton.setBackgroundResource(2131230969)
                        detailsButton.setText(2131951925)
                        deliveryInfoView.setVisibility(0)
                        ViewUtils.setTextColorRes(priceView, 2131100785)
                    } else if (orderState is PickupSummary) {
                        detailsButton.setTextAppearance(2132017245)
                        detailsButton.setBackgroundResource(2131230964)
                        detailsButton.setText(2131952017)
                        deliveryInfoView.setVisibility(8)
                        ViewUtils.setTextColorRes(priceView, 2131099673)
                    } else if (orderState == OrderEmpty) {
                        // nothing else to show for an empty cart
                    } else if (orderState == OrderAuthRequired) {
                        statusView.setText(2131953269)
                        actionButton.setText(2131952016)
                    } else if (orderState == PaymentSucceeded) {
                        LinkUtils.setLinkedText(statusDetailsView, 2131952088, MethodReferenceLambda(1, screen, CartScreen::class.java, "onUrlClick", "onUrlClick(Ljava/lang/String;)V", 0, 28))
                        statusView.setText(2131952087)
                        actionButton.setText(2131952019)
                    } else if (orderState == PaymentFailed) {
                        statusDetailsView.setText(2131952090)
                        statusView.setText(2131952089)
                        actionButton.setText(2131952018)
                    } else if (orderState == PaymentPending) {
                        LinkUtils.setLinkedText(statusDetailsView, 2131952092, MethodReferenceLambda(1, screen, CartScreen::class.java, "onUrlClick", "onUrlClick(Ljava/lang/String;)V", 0, 29))
                        statusView.setText(2131952091)
                        actionButton.setText(2131952018)
                    } else if (orderState == PaymentCancelled) {
                        statusDetailsView.setText(2131952094)
                        statusView.setText(2131952093)
                        actionButton.setText(2131952017)
                    } else if (orderState == PaymentUnknown) {
                        statusDetailsView.setText(2131952096)
                        statusView.setText(2131952095)
                        actionButton.setText(2131952020)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    screen.updateBottomPanel()
                    lastOrderState.value = orderState
                }
                Unit
            }
            // Case 7 runs after a chat message is sent. A SentMessageTask is launched in the
            // chat's scope only when the response carries a sent message; otherwise nothing
            // happens.
            7 -> {
                val chat = receiver as ChatScreen
                val text = captured as String
                val message = extra as PendingMessage
                val sentMessage = (p1 as ResponseEntity).sentMessage
                if (sentMessage != null) {
                    val task = SentMessageTask(chat, sentMessage, text, message, null)
                    CoroutineUtils.launchIn(chat.coroutineScope(), task)
                }
                Unit
            }
            // Case 8 is one scroll step of an animation. The delta is signed by direction,
            // converted to an offset and dispatched through the handle, and the consumed amount is
            // converted back with the same sign. If less is consumed than asked, for example 4 of
            // 10, the task is cancelled with a CancellationException naming both numbers.
            8 -> {
                val node = receiver as ScrollNode
                val task = captured as CancellableTask
                val handle = extra as ScrollHandle
                val delta = p1 as Float
                val sign = if (node.positiveDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = node.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val handleLogic = handle.logic
                val consumed = logic.toFloat(logic.reverseIfNeeded(handleLogic.dispatchScroll(handleLogic.scrollScope, offset, 1))) * sign
                if (abs(consumed) < abs(delta)) {
                    val cancellationException = CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")")
                    cancellationException.initCause(null)
                    task.cancel(cancellationException)
                }
                Unit
            }
            // Case 9 completes a continuation from a finished task. A cancellation is passed on as
            // cancellation and any other throwable as failure. A null error completes with mapper
            // applied to the task result.
            9 -> {
                val task = receiver as DeferredTask
                val continuation = captured as ResultContinuation
                val mapper = extra as ResultMapper
                val e = p1 as Throwable?
                if (e != null) {
                    if (e is CancellationException) {
                        continuation.cancelWith(e)
                    } else {
                        continuation.fail(e)
                    }
                } else {
                    continuation.complete(mapper.invoke(task.result()))
                }
                Unit
            }
            // Case 10 is one fling frame. The delta is the animated value minus the last seen
            // value and is given to the consumer. The last value and velocity are then stored for
            // the next frame. If the consumer left more than 0.5 unused, the fling is cancelled: a
            // move from 100 to 112 with 11 consumed leaves 1 and cancels.
            10 -> {
                val lastValue = receiver as FloatHolder
                val consumer = captured as ScrollConsumer
                val velocity = extra as FloatHolder
                val scope = p1 as AnimationScope
                val delta = ((scope.valueState as ObservableState<Any?>).value as Number).toFloat() - lastValue.value
                val consumed = consumer.consume(delta)
                lastValue.value = ((scope.valueState as ObservableState<Any?>).value as Number).toFloat()
                velocity.value = (scope.converter.fromVector.invoke(scope.velocityVector) as Number).toFloat()
                if (abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
                Unit
            }
            // Case 11 builds a property filter from selected ids. Elements whose id is in the set
            // are kept and their values are merged into one set. filter.applyPropertyFilter then
            // gets the key, property id, ids and that set, and its result is returned. For
            // example, ids {1} over element 1 with values a, b and element 2 with value c give {a,
            // b}.
            11 -> {
                val filterGroup = receiver as FilterGroup
                val filter = captured as ProductFilter
                val key = extra as String
                val set = p1 as Set<*>
                val group = filterGroup as PropertyFilterGroup
                val propertyId = group.propertyId
                val elements = group.elements as Iterable<*>
                val selected = ArrayList<Any?>()
                for (element in elements) {
                    if (set.contains((element as FilterElement).id)) {
                        selected.add(element)
                    }
                }
                val values = ArrayList<Any?>()
                for (element in selected as ArrayList<FilterElement>) {
                    values.addAll(element.values as Iterable<Any?>)
                }
                filter.applyPropertyFilter(key, propertyId, set, values.toSet())
            }
            // Case 12 applies a new selection. If the earlier selection was empty, the selection
            // object is reset first. buildFilter then turns the new set into a ProductFilter that
            // is applied to the target store.
            12 -> {
                val previousSelection = receiver as Set<*>
                val selection = captured as FilterSelection
                val buildFilter = extra as (Any?) -> Any?
                val set = p1 as Set<*>
                if (previousSelection.isEmpty()) {
                    selection.reset()
                }
                val target = selection.target
                val filter = buildFilter.invoke(set) as ProductFilter
                (target as FilterStore).applyFilter(filter)
                Unit
            }
            // Case 13 returns the old-price text for an offer card, or null. It is shown only for
            // an available, unreserved offer with old prices enabled and an old price outside the
            // range 0 to the minimum price. For example, an old price of 150 over a minimum of 120
            // gives text, and an old price of 100 gives null.
            13 -> {
                val offer = receiver as OfferItem
                val config = captured as OfferCardConfig
                val priceInfo = extra as OfferPriceInfo
                p1 as Context
                var result: Any? = null
                if (offer.isAvailable() && !offer.isReserved() && config.showOldPrice) {
                    val oldPrice = priceInfo.oldPrice
                    if (oldPrice != null) {
                        val minPrice = offer.prices().minPrice
                        if (!(0.0f <= oldPrice) || !(oldPrice <= minPrice)) {
                            result = StringExtensions.toDisplayText(PriceFormatter.formatPrice(oldPrice, false))
                        }
                    }
                }
                result
            }
            // Case 14 renders the feed state. Refreshing always stops. Loaded hides the empty
            // view, empty shows it, failed hides progress, and any other state throws.
            14 -> {
                val binding = receiver as FeedScreenBinding
                val previous = extra as ObjectHolder
                val screen = captured as FeedScreen
                val state = p1 as FeedState
                val refreshLayout = binding.refreshLayout
                val emptyLayout = binding.emptyLayout
                refreshLayout.setRefreshing(false)
                if (state == FeedLoaded) {
                    val emptyRoot = emptyLayout.root
                    emptyRoot.setVisibility(8)
                    // Only on entering the loaded state is marking all notifications as read
                    // scheduled, 2500 ms later under a named token.
                    if (previous.value != FeedLoaded) {
                        val task = NoArgMethodReferenceLambda(0, screen.mainViewModel(), MainViewModel::class.java, "markAllNotificationsAsRead", "markAllNotificationsAsRead()V", 0, 22)
                        screen.runDelayed("Mark all as read", 2500L, task)
                    }
                } else if (state == FeedEmpty) {
                    val emptyRoot = emptyLayout.root
                    emptyRoot.setVisibility(0)
                } else if (state == FeedFailed) {
                    screen.hideProgress()
                } else {
                    throw NoWhenBranchMatchedException()
                }
                previous.value = state
                Unit
            }
            // Case 15 notifies listeners with the scope marked active. Every listener in changes
            // is called, then every one in removals, in index order, and active is set back to
            // false afterwards.
            15 -> {
                val state: ValueState = receiver as DerivedValue
                val changes = captured as ArrayList<*>
                val removals = extra as List<*>
                val scope = p1 as ChangeScope
                scope.active = true
                for (i in 0 until changes.size) {
                    (changes.get(i) as ChangeListener).onChange(scope)
                }
                for (i in 0 until removals.size) {
                    (removals.get(i) as ChangeListener).onChange(scope)
                }
                scope.active = false
                state.value
                Unit
            }
            // Case 16 passes the buy click on with the activity found from the context and returns
            // the argument, which is null.
            16 -> {
                val handler = receiver as BuyClickHandler
                val source = captured as BuyClickSource
                val context = extra as Context
                val nothing = p1 as Void?
                handler.onBuyClick(source, ContextUtils.findActivity(context))
                nothing
            }
            // Case 17 attaches a ViewModelObserver, built with a fresh holder and onCreated, to
            // the owner's lifecycle. It returns a DisposeCallback made from the same owner,
            // observer and holder as this case's result.
            17 -> {
                val owner = receiver as LifecycleHolder
                val factory = captured as ViewModelFactory
                val onCreated = extra as (Any?) -> Any?
                p1 as EffectScope
                val holder = ObjectHolder(0)
                val observer = ViewModelObserver(factory, holder, onCreated, 0)
                owner.getLifecycle().addObserver(observer)
                DisposeCallback(owner, observer, holder, 0)
            }
            18 -> processMainAction(p1)
            19 -> performTargetAction(p1)
            // 20: the partner search result (onDetailsLoaded) lives in PartnerDetailsScreen.searchInNetwork.
            21 -> pickupConfirmText(p1)
            22 -> bindKey(p1)
            23 -> checkErrorCode(p1)
            24 -> reduceState(p1)
            else -> {
                // The default branch, for any other index, handles an action from a screen's view
                // model. Pending events go to handler, statuses and navigation go to the screen's
                // navigator, messages are shown with an optional follow-up, and links are opened.
                // After any handled action the channel consumes NoActionEvent. NoActionEvent
                // itself returns before that, and any other action throws.
                val screen = receiver as AppScreen
                val handler = captured as (Any?) -> Any?
                val channel = extra as ActionChannel
                val action = p1 as ActionEvent
                val none = NoActionEvent
                val navigator = screen.navigator()
                Log.d("ViewModelNavigator", "Process action: $action")
                if (action is PendingEvent) {
                    handler.invoke(action.event)
                } else if (action is StatusEvent) {
                    AppNavigator.showStatus(navigator, action.status, 2)
                } else if (action is NavigateEvent) {
                    val target: TargetScreen.General = action.screen
                    // Mode 0 navigates with null and 1 with true, while 2 requires sign-in first.
                    // Other ordinals throw.
                    when (action.mode.ordinal) {
                        0 -> navigator.navigateTo(target, null)
                        1 -> navigator.navigateTo(target, true)
                        2 -> navigator.navigateWithRequirements(target, AuthRequirements.of(AuthStep.SignIn))
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (action is MessageEvent) {
                    screen.showMessage(action.message, null)
                    // Follow-up 0 does nothing, 1 shows the error status, and 2 runs a
                    // NavigatorTask after 500 ms under a token.
                    when (action.followUp.ordinal) {
                        0 -> {}
                        1 -> AppNavigator.showStatus(navigator, ScreenStatus.Error, 2)
                        2 -> screen.runDelayed("Delay task token", 500L, NavigatorTask(navigator, 6))
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (action is LinkEvent) {
                    screen.openLink(action.link, 0)
                } else {
                    if (action == none) {
                        return Unit
                    }
                    throw NoWhenBranchMatchedException()
                }
                channel.consume(none)
                Unit
            }
        }
    }
}
