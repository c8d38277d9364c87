/*
 * Turns one captured pair of values plus a single call argument into behaviour chosen by an
 * integer tag, so one class can stand in for many small callbacks. Each branch casts the two
 * fields and the argument to the types that tag expects, then renders a screen state, computes a
 * label, runs a database write, performs a network check or resumes waiting work. Most branches
 * return Unit, a few return a computed value, and branches that meet an unexpected state report it
 * and return null. A wrong tag for the captured types fails at the first cast with a
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Network
import android.util.Log
import android.view.View

import com.vk.id.internal.auth.app.SilentAuthServicesProvider
import com.yandex.mapkit.map.CameraListener

import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalTime
import java.util.concurrent.CancellationException

import ru.talvira.api.model.ApiAuthMobileIDResponse
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductItem
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.account.RegisterScreen
import ru.talvira.app.screens.account.SetNewPasswordScreen
import ru.talvira.app.screens.account.SetPasswordScreen
import ru.talvira.app.screens.favorites.SelectPharmMapScreen
import ru.talvira.app.screens.product_filter.ProductFiltersScreen
import ru.talvira.app.screens.profile.RemoveAccountConfirmScreen
import ru.talvira.app.screens.promotions.PromotionListScreen
import ru.talvira.app.screens.referral.PromoCodeScreen
import ru.talvira.app.screens.referral.ReferralTransactionsScreen
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen
import ru.talvira.app.screens.reminder.ReminderScheduleItemBottomSheet
import ru.talvira.app.screens.reminder.ReminderSearchScreen

/**
 * A single-argument callback whose behaviour is selected by [_tag];
 * [_dispatchReceiver] and [_containerField] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val _tag: Int,
    @JvmField val _dispatchReceiver: Any?,
    @JvmField val _containerField: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on the tag and casts inputs per branch. Any tag not matched by the numbered
     * branches, including gaps in the numbering, falls through to the final branch.
     */
    override fun invoke(p0: Any?): Any? {
        return when (_tag) {
            // Delegates to the filter helper with both captured sets and the property passed in,
            // and returns whatever it returns.
            0 -> ProductFilter.removeProperty(
                _dispatchReceiver as Set<*>,
                _containerField as Set<*>,
                p0 as ProductFilterElement.Property
            )
            // Renders the product filter state: content fills the price inputs and option list,
            // failure leaves the screen, progress shows the overlay, and any other state is
            // reported.
            1 -> {
                val container = _dispatchReceiver as ProductFiltersScreen
                val binding = _containerField as ProductFiltersBinding
                val fields = binding.progress
                val operation = p0 as FilterEvent
                // The binding is looked up again through the screen here, so input fields come
                // from the screen's current binding while the other views come from the captured
                // one.
                if (operation is ContentState) {
                    val minInput = (container.requireBinding() as ProductFiltersBinding).minInput
                    val minText = minInput.text
                    // Prefill only when the user has not typed anything yet
                    if (minText == null || minText.isBlank()) {
                        minInput.setText(operation.filterPriceMin?.toString())
                    }
                    val buttonState = operation.applyButtonState
                    // The hint shows the overall minimum price even when the user has typed a
                    // value, so the allowed range stays visible.
                    minInput.hint = PriceFormat.formatPrice(operation.totalMinPrice, false)
                    val maxInput = (container.requireBinding() as ProductFiltersBinding).maxInput
                    val maxText = maxInput.text
                    // Same rule as the minimum input: an existing user value is never overwritten
                    // by a state update.
                    if (maxText == null || maxText.isBlank()) {
                        maxInput.setText(operation.filterPriceMax?.toString())
                    }
                    maxInput.hint = PriceFormat.formatPrice(operation.totalMaxPrice, false)
                    // The adapter keeps its own item list; assigning items alone does not redraw,
                    // so refresh must follow.
                    val adapter = container.adapter.value as MutableItemList
                    adapter.items = operation.otherFilters
                    adapter.refresh()
                    binding.reset.visibility = if (operation.resetVisible) View.VISIBLE else View.GONE
                    val selectedCount = binding.selectedCount
                    val context = selectedCount.context
                    ViewUtils.updateText(
                        selectedCount,
                        context.getString(2131953663, operation.selectedAmount),
                        false
                    )
                    val apply = binding.apply
                    // The label resource is picked by the button state's position. A state beyond
                    // the three handled ones is reported and returns null, after the inputs and
                    // list were already updated above.
                    val applyText = when (buttonState.ordinal) {
                        0 -> 2131952539
                        1 -> 2131952173
                        2 -> 2131951919
                        else -> {
                            Reporter.reportEnumBranch()
                            return null
                        }
                    }
                    apply.setText(applyText)
                    // Only the NoProducts state disables the button; the other two states keep it
                    // clickable with different labels.
                    apply.isEnabled = buttonState != ButtonKind.NoProducts
                    apply.visibility = View.VISIBLE
                    binding.progressFilter.visibility = View.VISIBLE
                    // Content hides the progress overlay that the progress state shows.
                    fields.root.visibility = View.GONE
                } else if (operation == FailureState) {
                    container.showText()
                    container.popScreen(CancelReason.Error)
                } else if (operation == ProgressState) {
                    fields.root.visibility = View.VISIBLE
                } else {
                    Reporter.reportEnumBranch()
                    return null
                }
                Unit
            }
            // Returns an optional badge with the regular price, or null. All of these must hold:
            // the product comes from the city, is not on sale, city info exists, and a regular
            // price is set, non-zero and different from the current minimum price.
            2 -> {
                val product = _dispatchReceiver as ProductItem
                val info = _containerField as ProductInfoProvider
                p0 as Context
                var badge: Any? = null
                if (product.fromCity && !product.isSalesPrice && info.hasCityInfo()) {
                    val regularPrice = product.regularPrice
                    // Example: regular price 500 with minimum 450 yields a badge for 500, while a
                    // regular price of 450 yields no badge because it equals the minimum.
                    if (regularPrice != null && regularPrice != 0f && regularPrice != product.priceInfo().minPrice) {
                        badge = TextFormat.asGoodBadge(PriceFormat.formatAmount(regularPrice, false))
                    }
                }
                badge
            }
            // Consumes a one-shot profile action: a non-idle action goes to the handler, then the
            // state is put back to Idle so the same action is not handled twice.
            3 -> {
                val next = _dispatchReceiver as ProfileActionHandler
                val viewModel = _containerField as ProductProfileViewModel
                val action = p0 as ProfileAction?
                if (action != ProfileAction.Idle) {
                    // A null action is not equal to Idle and reaches the non-null assertion, which
                    // throws; callers must only deliver null-free actions.
                    next.invoke(action!!)
                    viewModel.state.setValue(ProfileAction.Idle)
                }
                Unit
            }
            // Renders the promo code state. Error leaves the screen, loading shows the overlay,
            // and loaded fills the description, code and buttons, then hides the overlay.
            4 -> {
                val container = _dispatchReceiver as PromoCodeScreen
                val binding = _containerField as PromoCodeBinding
                val template = binding.loadingContainer
                val operation = p0 as PromoCodeState
                if (operation is PromoCodeError) {
                    container.showText()
                    container.popScreen(CancelReason.Error)
                } else if (operation is PromoCodeLoading) {
                    val share = binding.loading
                    template.visibility = View.VISIBLE
                    share.root.visibility = View.VISIBLE
                    share.text.setText(2131952676)
                } else if (operation is PromoCodeLoaded) {
                    val shareButton = binding.shareButton
                    val rulesButton = binding.rulesButton
                    // Both click listeners capture this loaded state, so a later state needs new
                    // listeners to act on new data.
                    shareButton.setOnClickListener(PromoCodeClickListener(container, operation, 0))
                    val banner = operation.value
                    binding.description.text = TextFormat.asPromoDescription(banner.description, null)
                    binding.promoCode.text = banner.promocode
                    rulesButton.setOnClickListener(PromoCodeClickListener(container, operation, 1))
                    // The rules button appears only when the rules text has visible characters.
                    rulesButton.visibility = if (banner.rules.isBlank()) View.GONE else View.VISIBLE
                    template.visibility = View.GONE
                }
                Unit
            }
            // Returns the discount label, or null when the product is not from the city or has no
            // old price.
            5 -> {
                val product = _dispatchReceiver as ProductItem
                val cityInfo = _containerField as PriceInfo
                p0 as Context
                var discount: Any? = null
                if (product.fromCity) {
                    val oldPrice = product.oldPrice
                    if (oldPrice != null) {
                        // Percent is (old - min) / old * 100, truncated toward zero: old 200 with
                        // min 150 gives 25, and old 300 with min 200 gives 33.33, which becomes
                        // 33.
                        discount = StringUtils.asUnit(
                            ((oldPrice - cityInfo.minPrice) / oldPrice * 100f).toInt(),
                            "-",
                            "%"
                        )
                    }
                }
                discount
            }
            // Renders the promotion list load state; the pull-to-refresh spinner is stopped for
            // every state, including the reported unexpected one.
            6 -> {
                val container = _dispatchReceiver as PromotionsBinding
                val screen = _containerField as PromotionListScreen
                val operation = p0 as LoadState
                val swipeRefresh = container.swipeRefresher
                val overlay = container.load
                swipeRefresh.isRefreshing = false
                // Idle and in-progress differ only in overlay visibility; an error shows a message
                // and leaves the screen.
                if (operation == LoadIdle) {
                    overlay.root.visibility = View.GONE
                } else if (operation == LoadInProgress) {
                    overlay.root.visibility = View.VISIBLE
                } else if (operation == LoadError) {
                    screen.showText()
                    screen.popScreen(CancelReason.Error)
                } else {
                    Reporter.reportEnumBranch()
                    return null
                }
                Unit
            }
            // Chains listeners: the wrapper receives the value first, then the previously
            // installed listener, if there is one, gets the same value.
            7 -> {
                val activeWrapper = _dispatchReceiver as ActiveWrapper<Any?>
                val previous = _containerField as ValueListener?
                activeWrapper.accept(p0)
                previous?.onValue(p0)
                Unit
            }
            // Records the close cause and moves the lock state to ShutDown inside the queue lock,
            // so other code that takes that lock sees the cause and state change together.
            8 -> {
                val wrapper = _dispatchReceiver as Synchronizer
                val previousError = _containerField as Throwable?
                val currentError = p0 as Throwable?
                synchronized(wrapper.queueLock) {
                    // With an earlier error present, that error is kept as the cause and the new
                    // error is attached as suppressed unless it is a cancellation. With no earlier
                    // error, the stored cause is null.
                    val closeCause = if (previousError != null) {
                        if (currentError != null) {
                            // A cancellation is not recorded as a suppressed cause
                            val suppressed = if (currentError is CancellationException) null else currentError
                            if (suppressed != null) {
                                // addSuppressed throws if asked to suppress the error itself, so
                                // the current error must be a different instance from the earlier
                                // one.
                                previousError.addSuppressed(suppressed)
                            }
                        }
                        previousError
                    } else {
                        null
                    }
                    wrapper.exitErrorAtomic = closeCause
                    wrapper.lockState.updateState(null, LockState.ShutDown)
                }
                Unit
            }
            // Builds a two-line caption: the title, a comma, a line break, then the minimum order
            // text with its amount formatted and lowercased using the Russian locale.
            9 -> {
                val pnr = _dispatchReceiver as ReferralTransactionsScreen
                val counters = _containerField as ApiDiscountCounters
                val context = p0 as Context
                val title = context.getString(2131953532)
                val minOrder = pnr.getString(
                    2131951886,
                    PriceFormat.formatAmount(counters.bonusesMinOrderAmount, false)
                ).lowercase(Formats.RU_LOCALE)
                "$title,\n$minOrder"
            }
            // Values below 2 first cancel and clear the loader's job and loading flag. The action
            // block runs for every value afterwards.
            10 -> {
                val fragment = _dispatchReceiver as ReferralTransactionsScreen
                val actionBlock = _containerField as () -> Any?
                if ((p0 as Int) < 2) {
                    val loader = fragment.loader
                    // The job reference is cleared after cancelling so a later load starts fresh
                    // instead of seeing a stale job.
                    loader.loadJob?.cancel(null)
                    loader.loadJob = null
                    loader.isLoading = false
                }
                actionBlock()
                Unit
            }
            // Renders the registration state: button enablement, input values, field errors,
            // scrolling to an error, and a one-time navigation.
            11 -> {
                val binding = _dispatchReceiver as RegisterBinding
                val current = _containerField as RegisterScreen
                val registerState = p0 as RegisterScreenState
                val registerButton = binding.registerButton
                val messageLayout = binding.messageLayout
                val phoneLayout = binding.phoneLayout
                val passwordLayout = binding.passwordLayout

                val inProgress = registerState.inProgress
                val finishNavigate = registerState.finishNavigate
                val message = registerState.message
                val phoneError = registerState.phoneError
                val passwordError = registerState.passwordError

                // The button stays disabled while a request is in progress to avoid duplicate
                // submissions.
                registerButton.isEnabled = !inProgress

                // Each input is overwritten only when the state carries a value and the formatter
                // yields a non-null event; otherwise the user's text is left alone.
                registerState.password?.let { TextFormat.valueEvent(it) }?.let {
                    binding.passwordInput.setText(it)
                }
                registerState.phone?.let { TextFormat.valueEvent(it) }?.let {
                    binding.phoneInput.setText(it)
                }
                registerState.email?.let { TextFormat.valueEvent(it) }?.let {
                    binding.emailInput.setText(it)
                }

                // Every error layout is updated each time, so a null error clears a previously
                // shown one.
                InputErrors.errorUI(passwordLayout, passwordError)
                InputErrors.errorUI(phoneLayout, phoneError)
                InputErrors.errorUI(messageLayout, message)

                // Scroll to the first field that shows an error
                val errorFilterInput = if (passwordError != null) {
                    passwordLayout
                } else if (message != null) {
                    messageLayout
                } else if (phoneError != null) {
                    phoneLayout
                } else {
                    null
                }
                if (errorFilterInput != null) {
                    ViewUtils.scrollToView(errorFilterInput, binding.scroll)
                }

                if (finishNavigate != null) {
                    current.navigator().navigate(finishNavigate)
                }

                // The navigation target is consumed once
                if (finishNavigate != null) {
                    // After navigating, the state is reposted as a copy with the navigation target
                    // set to null, so re-delivery of the state does not navigate again. All other
                    // fields are kept as they were.
                    val stateData = current.viewModel().state
                    val state = stateData.getValue() as RegisterScreenState?
                    if (state != null) {
                        stateData.postValue(
                            RegisterScreenState(
                                state.inProgress,
                                state.password,
                                state.phone,
                                state.email,
                                state.passwordError,
                                state.message,
                                state.phoneError,
                                state.generalError,
                                null
                            )
                        )
                    }
                }
                Unit
            }
            // Writes all reminder progress rows through one compiled statement: bind, execute,
            // reset per row, with the statement closed by use even if a row fails.
            12 -> {
                val container = _dispatchReceiver as DatabaseAccessor
                val timelines = _containerField as ArrayList<*>
                val connection = p0 as ReminderDatabase
                val insertAdapter = container.insertAdapter
                // nullif turns a bound id of 0 into NULL, so new rows stored with id 0 get a key
                // from the database while non-zero ids replace existing rows.
                connection.compile(
                    "INSERT OR REPLACE INTO `reminder_progress` (`id`,`reminder_id`,`amount`,`timeline`,`checked`,`alert_shown`,`synchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
                ).use { statement ->
                    for (tl in timelines) {
                        // Null entries in the list are skipped rather than bound.
                        if (tl != null) {
                            insertAdapter.bind(statement, tl)
                            statement.step()
                            // Reset is required before the next bind, so the same prepared
                            // statement can be executed again.
                            statement.reset()
                        }
                    }
                }
                Unit
            }
            // Shows the picked time and replaces the sheet's item with a copy carrying that time.
            13 -> {
                val binding = _dispatchReceiver as ReminderScheduleItemBinding
                val reminder = _containerField as ReminderScheduleItemBottomSheet
                val time = p0 as LocalTime
                binding.scheduleTime.text = time.toString()
                reminder.item = reminder.item.copy(time)
                Unit
            }
            // Renders the reminder search state; the refresh spinner is stopped first for every
            // state.
            14 -> {
                val binding = _dispatchReceiver as ReminderSearchBinding
                val remindersScreen = _containerField as ReminderSearchScreen
                val reminderSearch = p0 as SearchQuery
                val swipeRefresher = binding.swipeRefresher
                val progressBinding = binding.progressBinding
                val emptyView = binding.emptyView
                swipeRefresher.isRefreshing = false
                if (reminderSearch is NoResults) {
                    emptyView.root.visibility = View.VISIBLE
                    progressBinding.root.visibility = View.GONE
                    // The retry action captures this no-results state together with the screen.
                    emptyView.emptyAction.setOnClickListener(
                        ClickDispatcher(9, remindersScreen, reminderSearch)
                    )
                } else if (reminderSearch is SearchResult) {
                    val textWatcher = remindersScreen.textWatcher
                    val query = reminderSearch.query
                    // The query is saved into the screen arguments, so it is available when the
                    // screen is recreated.
                    remindersScreen.addArguments("query" to query)
                    progressBinding.root.visibility = View.GONE
                    emptyView.root.visibility = View.GONE
                    val textInput = binding.searchBar.textInput
                    val str = textInput.text
                    // The text is replaced only when exactly one side is blank. Example: an empty
                    // field with query "abc" is filled, while a field holding "ab" with query
                    // "abc" is left as typed.
                    if ((str == null || str.isBlank()) != query.isBlank()) {
                        // Keep the watcher quiet while the text is set programmatically
                        textWatcher.enabled = false
                        // The old selection is clamped to the new length: a cursor at 5 with query
                        // "abc" moves to 3, so setSelection does not get an index past the end.
                        val ss = textInput.selectionStart
                        val se = textInput.selectionEnd
                        textInput.setText(query)
                        textInput.setSelection(
                            ss.coerceAtMost(query.length),
                            se.coerceAtMost(query.length)
                        )
                        textWatcher.enabled = true
                    }
                } else if (reminderSearch == SearchLoading) {
                    progressBinding.root.visibility = View.VISIBLE
                    emptyView.root.visibility = View.GONE
                } else {
                    Reporter.reportEnumBranch()
                    return null
                }
                Unit
            }
            // Renders account removal: the confirm button is disabled only while loading, and any
            // other non-idle state is consumed by posting Idle back.
            15 -> {
                val container = _dispatchReceiver as RemoveAccountBinding
                val screen = _containerField as RemoveAccountConfirmScreen
                val operation = p0 as RemoveAccountState
                val removeAction = container.acceptDeleteAction
                removeAction.isEnabled = operation != RemoveAccountLoading
                if (operation != RemoveAccountIdle) {
                    (screen.viewModel.value as RemoveAccountViewModel).state.postValue(RemoveAccountIdle)
                    if (operation != RemoveAccountIdle && operation != RemoveAccountLoading) {
                        if (operation is RemoveAccountError) {
                            // An error shows the server message; completion shows a toast and
                            // launches the account reset on the main view model's scope.
                            screen.toastText(operation.message)
                        } else if (operation == RemoveAccountDone) {
                            screen.toast(2131951681)
                            val mainViewModel = screen.mainViewModel()
                            CoroutineLauncher.launch(
                                mainViewModel.scope(),
                                AccountResetTask(mainViewModel, false, null, 1)
                            )
                        } else {
                            Reporter.reportEnumBranch()
                            return null
                        }
                    }
                }
                Unit
            }
            // Converts a drag into router coordinates: the axis code comes from the scroll
            // orientation, and a reversed drag is scaled by -1. For example, distance 40 reversed
            // becomes -40 on the chosen axis.
            16 -> {
                val router = _dispatchReceiver as RouterData
                val navigator = _containerField as NavigationSpec
                val event = p0 as DragDelta
                val delta = if (event.reversed) -1f else 1f
                val dist = event.distance
                val state = if (navigator.orientation == ScrollOrientation.Horizontal) {
                    NavigationCoordinates.get(1, dist)
                } else {
                    NavigationCoordinates.get(2, dist)
                }
                router.navigateTo(1, NavigationCoordinates.scale(state, delta))
                Unit
            }
            // Installs the shared cookie manager as the process-wide default before the auth URL
            // is opened on the given network. The branch returns true in every case that does not
            // throw.
            17 -> {
                val item = _dispatchReceiver as ApiAuthMobileIDResponse
                val checkerState = _containerField as SeamlessAuthState
                val network = p0 as Network
                CookieHandler.setDefault(checkerState.cookies.value as CookieManager)
                // openConnection on the Network routes the connection over that specific network
                // rather than the default route.
                val connection = network.openConnection(URL(item.url))
                if ((connection as? HttpURLConnection) != null) {
                    SeamlessAuthState.openAuthUrl(network, item.url)
                }
                true
            }
            // Asks the server whether mobile ID is supported for the phone, over the given
            // network. It returns true only on HTTP 200 and false when the connection is not HTTP.
            18 -> {
                val phoneNumber = _dispatchReceiver as String
                val checkerState = _containerField as SeamlessAuthState
                val network = p0 as Network
                val url = URL("https://api.shop.example" + "/rpc/mobile-id/is-supported/?phone=$phoneNumber")
                Log.d("SeamlessChecker", "Do request by url: $url")
                val connection = network.openConnection(url) as? HttpURLConnection
                var result = false
                if (connection != null) {
                    // Both timeouts are 1000 ms, so a slow network fails the check quickly.
                    connection.connectTimeout = 1000
                    connection.requestMethod = "GET"
                    connection.readTimeout = 1000
                    connection.setRequestProperty("Platform", "Android")
                    connection.setRequestProperty(
                        "X-Device-ID",
                        (checkerState.preferences as PreferenceStorage).deviceId()
                    )
                    connection.setRequestProperty("Version", "2.18.14")
                    // Exceptions from connect or responseCode propagate to the caller, but finally
                    // still disconnects the connection.
                    try {
                        connection.connect()
                        Log.d("SeamlessChecker", "HTTP Error code: ${connection.responseCode}")
                        result = connection.responseCode == 200
                    } finally {
                        connection.disconnect()
                    }
                }
                Log.d("SeamlessChecker", "Check result: $result")
                result
            }
            // Renders the pharmacy map state: loaded shows the map, error shows a retry panel, and
            // loading shows progress.
            19 -> {
                val container = _dispatchReceiver as SelectPharmMapScreen
                val binding = _containerField as SelectPharmMapBinding
                val within = binding.within
                val errorImage = binding.errorImage
                val errorContainer = binding.errorContainer
                val progress = binding.progress
                val state = p0 as MapState
                if (state is MapLoaded) {
                    // Listeners are attached only on the first load
                    if (!container.mapLoaded) {
                        // Rotation is enabled and tilt disabled before any listeners are attached.
                        container.map().setRotateGesturesEnabled(true)
                        container.map().setTiltGesturesEnabled(false)
                        Log.d(container.logTag(), "Map has loaded")
                        container.map().addCameraListener(container.viewModel().cameraListener.value as CameraListener)
                        // The created listeners are stored on the screen as well as registered,
                        // keeping a reference for the screen's lifetime and for later removal.
                        val inputListener = MapTapHandler(container, 2)
                        container.inputListener = inputListener
                        container.map().addInputListener(inputListener)
                        Log.d(container.logTag(), "Map tap listener was has initialized")
                        val pinTapListener = PinTapHandler(container, 2)
                        container.pinTapListener = pinTapListener
                        val pin = container.pinObject()
                        // The tap listener is added only to a valid pin object; an invalid pin
                        // silently gets none.
                        if (pin.isValid) {
                            pin.addTapListener(pinTapListener)
                        }
                        Log.d(container.logTag(), "Map pin tap listener has initialized")
                        // Setting the flag last means a throw above causes the whole setup to be
                        // retried on the next load.
                        container.mapLoaded = true
                    }
                    // INVISIBLE keeps the element's layout space when hidden, unlike GONE used for
                    // the other views.
                    within.visibility = if (!state.showWithin) View.INVISIBLE else View.VISIBLE
                    progress.visibility = View.GONE
                    errorContainer.visibility = View.GONE
                    errorImage.visibility = View.GONE
                } else if (state == MapError) {
                    progress.visibility = View.GONE
                    errorContainer.visibility = View.VISIBLE
                    errorImage.visibility = View.VISIBLE
                    within.visibility = View.GONE
                    binding.errorText.setText(2131952449)
                    // The retry listener is reassigned on every error state.
                    binding.retryButton.setOnClickListener(ScreenClickListener(container, 9))
                } else if (state == MapLoading) {
                    progress.visibility = View.VISIBLE
                    errorContainer.visibility = View.GONE
                    errorImage.visibility = View.GONE
                } else {
                    Reporter.reportEnumBranch()
                    return null
                }
                Unit
            }
            // 20: load state rendering of the search view model of another version (unnamed.SearchScreen, out of the build; screens.search.SearchViewModel is built)
            21 -> {
                val options = _dispatchReceiver as List<*>
                val func = _containerField as (Any?) -> Any?
                val id = p0 as Long
                val selected = options.firstOrNull { (it as OptionKind).ordinal.toLong() == id } as OptionKind?
                if (selected != null) {
                    func(selected)
                }
                Unit
            }
            // Renders the email form: submit is disabled only while loading, errors go to the
            // layout, and success closes the dialog.
            22 -> {
                val item = _dispatchReceiver as EditTextFormBinding
                val container = _containerField as SetEmailFragment
                val uiState = p0 as UiState
                val emailLayout = item.emailLayout
                item.submitButton.isEnabled = uiState !is UiLoading
                if (uiState is UiError) {
                    InputErrors.errorUI(emailLayout, uiState.message)
                } else if (uiState is UiSuccess) {
                    // A true success value also shows a toast and drops focus from the input; the
                    // dialog is dismissed whether or not the value is true.
                    if (uiState.value) {
                        (container.mainViewModel.value as MainViewModel).toast(2131952341)
                        item.emailInput.clearFocus()
                    }
                    container.dismiss()
                } else {
                    // Any other state clears a previously shown error.
                    emailLayout.setError(null)
                }
                Unit
            }
            // On success, tracks the event with the auth source, shows a toast, switches the auth
            // flow to sign-in, then goes back. Other results are ignored.
            23 -> {
                val serviceHolder = _dispatchReceiver as ServiceHolder
                val screen = _containerField as SetNewPasswordScreen
                val result = p0 as PasswordResult
                if (result == ResultCodes.Success) {
                    val analytics = Services.analytics()
                    val source = (serviceHolder.authParams as AuthParams).source
                    analytics.track(AnalyticsTask(analytics, source, null, 2))
                    screen.toast(2131953451)
                    val navigator = screen.navigator()
                    navigator.select(AuthScreen.SignIn)
                    navigator.back(CancelReason.Flow)
                }
                Unit
            }
            // Maps each password event, by enum position, to one UI reaction; position 3
            // deliberately does nothing, and unknown positions are reported and return null.
            24 -> {
                val screen = _dispatchReceiver as SetPasswordScreen
                val binding = _containerField as SetPasswordBinding
                val passwordLayout = binding.passwordLayout
                val event = p0 as PasswordEvent
                when (event.ordinal) {
                    0 -> screen.showKeyboard(binding.passwordInput)
                    1 -> {
                        screen.toast(2131953671)
                        screen.popScreen(CancelReason.Flow)
                    }
                    2 -> screen.showText()
                    3 -> {}
                    4 -> passwordLayout.setError(2131952640)
                    5 -> {
                        // This error position both marks the field and leaves the screen.
                        passwordLayout.setError(2131952355)
                        screen.popScreen(CancelReason.Error)
                    }
                    6 -> passwordLayout.setError(2131953677)
                    else -> {
                        Reporter.reportEnumBranch()
                        return null
                    }
                }
                Unit
            }
            // Same consume pattern as the profile action: a non-idle event is handled, then the
            // state resets to Idle. A null event throws at the assertion.
            25 -> {
                val proxyFactory = _dispatchReceiver as (Any?) -> Any?
                val errorViewModel = _containerField as ViewModelState
                val event = p0 as PasswordEvent?
                if (event != PasswordEvent.Idle) {
                    proxyFactory(event!!)
                    errorViewModel.state.setValue(PasswordEvent.Idle)
                }
                Unit
            }
            // Renders the personal promo code state: loading shows the overlay, loaded fills the
            // card, and failure leaves the screen.
            26 -> {
                val container = _dispatchReceiver as SharePersonalPromoCodeScreen
                val binding = _containerField as SharePromoBinding
                val progressContainer = binding.progressContainer
                val shareState = p0 as PromoShareState
                if (shareState is PromoShareLoading) {
                    progressContainer.visibility = View.VISIBLE
                    val share = binding.loading
                    share.root.visibility = View.VISIBLE
                    share.text.setText(2131952676)
                } else if (shareState is PromoShareLoaded) {
                    val code = shareState.value
                    val status = (Services.preferences() as PreferenceStorage).lastStatus()
                    // Users without completed orders, including those with no stored status, see
                    // the banner; users with orders see the orders and share buttons instead.
                    val hasOrders = status != null && status.hasCompletedOrders
                    val banner = binding.banner
                    val shareButton = binding.shareButton
                    val rulesLink = binding.rulesLink
                    val rulesButton = binding.rulesButton
                    val ordersButton = binding.ordersButton
                    val bannerText = banner.text
                    bannerText.setText(2131953361)
                    bannerText.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231613, 0, 0, 0)
                    bannerText.compoundDrawableTintList = Colors.tintList(2131099864, bannerText.context)
                    banner.icon.setImageResource(2131231902)
                    banner.root.visibility = if (!hasOrders) View.VISIBLE else View.GONE
                    ordersButton.visibility = if (hasOrders) View.VISIBLE else View.GONE
                    ordersButton.setOnClickListener(ReferralClickListener(container, code, 0))
                    binding.title.text = TextFormat.asPromoDescription(
                        Regex("\u20bd").replace(code.title, "\u202f\u20bd"),
                        null
                    )
                    binding.promoCode.text = code.promocode
                    rulesButton.setOnClickListener(ReferralClickListener(container, code, 1))
                    // Blank rules hide the button with GONE but the link with INVISIBLE, so the
                    // link keeps its space in the layout.
                    rulesButton.visibility = if (!code.rules.isBlank()) View.VISIBLE else View.GONE
                    rulesLink.setOnClickListener(ReferralClickListener(container, code, 2))
                    rulesLink.visibility = if (code.rules.isBlank()) View.INVISIBLE else View.VISIBLE
                    shareButton.visibility = if (!hasOrders) View.GONE else View.VISIBLE
                    shareButton.setOnClickListener(ReferralClickListener(container, code, 3))
                    progressContainer.visibility = View.GONE
                } else if (shareState is PromoShareFailed) {
                    container.showText()
                    container.popScreen(CancelReason.Error)
                }
                Unit
            }
            // Delegates to the provider with the captured list and the resolved entry, and returns
            // its result.
            27 -> SilentAuthServicesProvider.c(
                _dispatchReceiver as SilentAuthServicesProvider,
                _containerField as List<ResolveInfo>,
                p0 as ResolveInfo
            )
            // Clears the holder's job only if it is still this job, so a job that finishes late
            // cannot clear a newer one.
            28 -> {
                val item = _dispatchReceiver as JobHolder
                val job = _containerField as TrackedJob
                if (item.currentJob == job) {
                    item.currentJob = null
                }
                Unit
            }
            else -> {
                // Resumes every waiting continuation with one outcome: a failure with the given
                // error, or success with Unit when the error is null.
                val jobs = _dispatchReceiver as List<PendingContinuation>
                val pool = _containerField as WaiterPool
                val error = p0 as Throwable?

                // Resume every waiting continuation with the outcome
                if (error != null) {
                    for (job in jobs) {
                        job.fail(error)
                    }
                } else {
                    for (job in jobs) {
                        job.complete(Unit)
                    }
                }

                // They are removed from the pool under its lock, so concurrent registration does
                // not see a half-updated list. Resuming happens before removal and outside the
                // lock.
                synchronized(pool.lock) {
                    pool.waiters.removeAll(jobs)
                }
                Unit
            }
        }
    }
}
