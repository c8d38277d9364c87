/*
 * Routes one single-argument callback to a handler chosen by kind: first and second are the values
 * captured when the callback was built, and the invoke argument is the value delivered at call
 * time. Most handlers render an observed screen state. Each one casts the captured values to a
 * screen, fragment or view binding, switches on the state object, and sets visibility, text,
 * errors, adapters or listeners. In the handlers that check, an unrecognised state is passed to
 * ErrorReporter.unexpectedState and invoke returns null instead of Unit. Kinds 4 and 5 return
 * true, and kind 28 returns the delegate's result. The object keeps no state between calls; every
 * effect lands on the captured objects.
 */
package unnamed

import android.graphics.PorterDuff
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.vk.id.AuthResultHandler
import com.yandex.mapkit.map.CameraListener
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.account.AboutScreen
import ru.talvira.app.screens.auth.ACodeScreen
import ru.talvira.app.screens.auth.APhoneCodeScreen
import ru.talvira.app.screens.auth.ActionAuthorizationScreen
import ru.talvira.app.screens.catalog.ACatalogItemScreen
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen
import ru.talvira.app.screens.catalog.AReportScreen
import ru.talvira.app.screens.menu.ASelectLocationScreen
import ru.talvira.app.screens.menu.AnInfoScreen
import ru.talvira.app.screens.order.AnOrderDetailScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen
import ru.talvira.app.screens.product_filter.AProductFilterCategoryScreen
import ru.talvira.app.screens.product_list.AProductListWithSearchScreen
import ru.talvira.app.screens.product_list.ASimpleProductListScreen
import ru.talvira.app.screens.profile.AProfileScreen

/**
 * Shared callback for several screens; [kind] selects the behaviour,
 * [first] and [second] are the captured values.
 */
class DispatchFunction1(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Dispatch depends only on kind, and the casts are not checked against it. A callback built
     * with values that don't match its kind fails here with ClassCastException, not at
     * construction. Any kind not listed falls to the else branch. In kinds 2, 4, 20 and else, the
     * invoke argument is ignored.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: a query from the catalog item screen opens search for the captured
                // group. The local search input is then emptied, so the field is blank when this
                // screen is shown again.
                val screen = first as ACatalogItemScreen
                val group = second as ScreenGroup?
                val query = value as String?
                screen.navigateTo(TargetScreen.Search(group, query), null)
                val watcher = screen.searchWatcher
                // The clear runs between these two assignments, so the flag is true during the
                // clear and ends up false afterwards regardless of its previous value.
                watcher.disregardCallbacks = true
                (screen.getBinding() as FragmentContentBinding).includedBinding.searchInput.text.clear()
                watcher.disregardCallbacks = false
                return Unit
            }
            1 -> {
                // Kind 1 maps a ValidationState onto the code input. A NormalClearState removes
                // both error and accent and empties the input only when its clear flag is set.
                // ErrorValidation shows a fixed error string. ValidState hides the keyboard and
                // turns the accent on.
                val request = first as PermissionRequest
                val wrapper = request.wrapper
                val screen = second as ACodeScreen?
                val state = value as ValidationState?
                if (state is NormalClearState) {
                    wrapper.setErrorEnabled(false)
                    wrapper.setAccentEnabled(false)
                    if (state.clear) {
                        // The editable text can be null here; the safe call then skips the clear
                        // instead of throwing.
                        request.input.text?.clear()
                    }
                } else if (state == ErrorValidation.INSTANCE) {
                    wrapper.setError(2131952200)
                } else {
                    // Any other value, null included, reaches this check and is reported. The
                    // wrapper is left exactly as it was.
                    if (state !is ValidState) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    ViewUtils.hideKeyboard(screen)
                    wrapper.setAccentEnabled(true)
                }
                return Unit
            }
            2 -> {
                // Clears loadJob only while it still refers to the captured job. If a newer job
                // was stored in the meantime, this callback for the older one leaves the newer
                // reference in place.
                val presenter = first as BaseListPresenter
                val job = second as LoadJob?
                if (presenter.loadJob == job) {
                    presenter.loadJob = null
                }
                return Unit
            }
            3 -> {
                // Kind 3 copies the boolean onto the image view's activated state, then asks the
                // selector to refresh the address for the captured map screen. The argument order
                // here is fixed: view first, then refresh.
                val view = first as ImageView
                val screen = second as AMapScreen?
                val activated = value as Boolean
                view.isActivated = activated
                APharmacySelectorScreen.refreshAddress(screen, false, null, 5)
                return Unit
            }
            4 -> {
                // Kind 4 launches an app core task, then opens the price sheet. A price bound left
                // unset in the filters falls back to the statistics bound. For example, minPrice
                // null and maxPrice 500 with statistics 100 to 900 give selectedMin 100 and
                // selectedMax 500.
                val screen = first as AMapScreen
                val mapStatistics = second as ApiMapStatistics
                val appCore = ServiceLocator.getAppCore()
                appCore.launch(AppCoreTask(appCore, null, 4))
                val filters = screen.mapFilters
                val selectedMin = filters.minPrice ?: mapStatistics.minPrice
                val selectedMax = filters.maxPrice ?: mapStatistics.maxPrice
                // Equal statistics bounds, say 250 and 250, leave nothing to choose between, so
                // hasPriceRange is false and the sheet receives that flag.
                val hasPriceRange = mapStatistics.minPrice != mapStatistics.maxPrice
                screen.showSheet(
                    MapSheetType.PRICE,
                    Screen2(filters, screen, hasPriceRange, selectedMin, selectedMax, mapStatistics)
                )
                // Returns true rather than Unit; the caller receives this value as the result of
                // invoke.
                return true
            }
            5 -> {
                // Kind 5 applies a sheet choice: the invoked value is the filter name. Only the
                // values of the captured map are passed on; its keys are dropped.
                val screen = first as AMapScreen
                val sheetItems = second as Map<*, *>
                val name = value as String
                screen.setFilters(name, sheetItems.values)
                return true
            }
            6 -> {
                // Kind 6 renders a MapState in one of five ways: loaded, error, loading,
                // unavailable filters or no offers. Anything else, including null, is reported and
                // returns null.
                val screen = first as AMapV2Screen
                val binding = second as MapSearchBinding
                val title = binding.title
                val errorText = binding.errorText
                val mapViewContainer = binding.mapViewContainer
                val controls = binding.controls
                val sortLayout = binding.sortLayout
                val mapState = value as MapState?
                if (mapState is MapLoadedState) {
                    // One-time setup, guarded by mapStarted. Gesture settings, the camera
                    // listener, the tap input listener and the pin tap listener are applied only
                    // on the first loaded state. Later loaded states skip this block and do not
                    // register the listeners again.
                    if (!screen.mapStarted) {
                        screen.getMap().setRotateGesturesEnabled(true)
                        screen.getMap().setTiltGesturesEnabled(false)
                        Log.d(screen.getLogTag(), "Map has loaded")
                        screen.getMap().addCameraListener(screen.getMapViewModel().cameraListener.value as CameraListener)
                        // Each listener is kept in a screen field as well as handed to the map, so
                        // the screen holds its own reference to the instance it registered.
                        val inputListener = MapTapHandler(screen, 1)
                        screen.mapInputListener = inputListener
                        screen.getMap().addInputListener(inputListener)
                        Log.d(screen.getLogTag(), "Map tap listener was has initialized")
                        val tapListener = MapPinTapHandler(screen, 1)
                        screen.mapTapListener = tapListener
                        val mapObjects = screen.getMapObjects()
                        // The pin listener is added only if the map object collection is valid at
                        // this moment. mapStarted becomes true either way, so a later loaded state
                        // does not retry the add.
                        if (mapObjects.isValid) {
                            mapObjects.addTapListener(tapListener)
                        }
                        Log.d(screen.getLogTag(), "Map pin tap listener has initialized")
                        screen.mapStarted = true
                    }
                    // Runs on every loaded state, after the guarded setup, so view model state is
                    // reapplied each time.
                    AMapV2Screen.applyViewModelState(screen)
                    val visibleFlag = mapState.visibleFlag
                    val validPrices = mapState.validPrices
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden overlay still keeps
                    // its space. The 8 used below is View.GONE.
                    binding.mapOverlay.visibility = if (visibleFlag) 0 else 4
                    mapViewContainer.visibility = 8
                    sortLayout.visibility = 8
                    controls.visibility = 8
                    val pricesToast = binding.pricesToast
                    // Reading the lateinit callback before assignment throws
                    // UninitializedPropertyAccessException with the standard Kotlin message.
                    val callback = screen.onBackHideBottomSheetCallback
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property onBackHideBottomSheetCallback has not been initialized"
                        )
                    // The prices toast is visible only when prices are valid and hideOnBack is
                    // false. For example, validPrices true with hideOnBack true leaves the toast
                    // gone.
                    pricesToast.visibility = if (!callback.hideOnBack && validPrices) 0 else 8
                    if (validPrices) {
                        // logEventOnce is called on every loaded state with valid prices.
                        screen.logEventOnce("view toast valid prices")
                    }
                } else if (mapState == MapErrorState.INSTANCE) {
                    // The error state shows the sort layout area with the error text and the error
                    // image. It also gives the title its own text and click handler, built with a
                    // different variant number than the no-offers branch.
                    sortLayout.visibility = 0
                    controls.visibility = 8
                    errorText.setText(2131952449)
                    MapStateType.MapError.showImage(ServiceLocator.getContext(), binding.emptyImage)
                    title.setText(2131951951)
                    title.setOnClickListener(MapScreenClickListener(screen, 6))
                } else if (mapState == LoadingMapState.INSTANCE) {
                    mapViewContainer.visibility = 0
                    sortLayout.visibility = 8
                    controls.visibility = 8
                } else {
                    // Unavailable filters hide the map container and sort layout and show the
                    // controls with the empty-results image. The screen is told the state first,
                    // and the event is logged last.
                    val unavailableFiltersState = UnavailableFiltersState.INSTANCE
                    if (mapState == unavailableFiltersState) {
                        screen.updateControlsVisibility(unavailableFiltersState)
                        mapViewContainer.visibility = 8
                        sortLayout.visibility = 8
                        controls.visibility = 0
                        binding.emptyResultsImage.visibility = 0
                        screen.logEvent("unavailable filters shown")
                    } else {
                        // NoOffersState is checked by type, unlike the singleton states above,
                        // which are compared by equality with their INSTANCE objects.
                        if (mapState !is NoOffersState) {
                            ErrorReporter.unexpectedState()
                            return null
                        }
                        screen.updateControlsVisibility(mapState)
                        mapViewContainer.visibility = 8
                        sortLayout.visibility = 0
                        controls.visibility = 8
                        // errorText receives the state's own text through setTextOrHideText, and
                        // the title gets a retry-style click handler built with variant 5.
                        ViewUtils.setTextOrHideText(errorText, mapState.text, false)
                        title.setText(2131951923)
                        title.setOnClickListener(MapScreenClickListener(screen, 5))
                    }
                }
                return Unit
            }
            7 -> {
                // Kind 7 sets up the sort button from the selector's sortMode. Ordinals 0, 1 and 2
                // each pick a label string. Any other ordinal is reported, and invoke returns null
                // before the button is changed at all.
                val screen = first as APharmacySelectorScreen
                val onClick = second as Function1<*, *>?
                val sortButton = value as TextView
                val text = when (screen.sortMode.ordinal) {
                    0 -> 2131953231
                    1 -> 2131953229
                    2 -> 2131953230
                    else -> {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                }
                sortButton.setText(text)
                sortButton.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231421, 0, 0, 0)
                // The tint is fully transparent and uses SRC_ATOP mode. With that mode, a
                // transparent source leaves the destination pixels as they are, so the drawable
                // keeps its own colors.
                sortButton.compoundDrawableTintList =
                    ResourceUtils.colorStateListOf(android.R.color.transparent, sortButton.context)
                sortButton.compoundDrawableTintMode = PorterDuff.Mode.SRC_ATOP
                // A new listener wrapping the captured onClick, which may be null, replaces the
                // previous listener every time this kind runs.
                sortButton.setOnClickListener(FunctionClickListener(0, onClick))
                return Unit
            }
            8 -> {
                // Kind 8 applies the same mapping as kind 1, to the phone wrapper and phone input
                // of the captured binding.
                val binding = first as SearchScreenBinding
                val phoneWrapper = binding.phoneWrapper
                val screen = second as APhoneCodeScreen?
                val state = value as ValidationState?
                if (state is NormalClearState) {
                    phoneWrapper.setErrorEnabled(false)
                    phoneWrapper.setAccentEnabled(false)
                    if (state.clear) {
                        binding.phoneInput.text?.clear()
                    }
                } else if (state == ErrorValidation.INSTANCE) {
                    phoneWrapper.setError(2131952200)
                } else {
                    if (state !is ValidState) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    ViewUtils.hideKeyboard(screen)
                    phoneWrapper.setAccentEnabled(true)
                }
                return Unit
            }
            // 9: screens.prescription's APrescriptionDetailsScreen state observer (another version, out of the build); the program's prescriptions are screens/profile's APrescriptionDetailsScreen.
            // 10: the analogs' minimum price line lives in screens/product/AProductDetailsScreen.buildNoteTitle.
            11 -> {
                // Kind 11 sets initialized to true only while bindState runs. The finally block
                // resets it to false even if bindState throws, so the flag is false after every
                // call. A null state skips binding entirely.
                val screen = first as AProductFilterCategoryScreen
                val input = second as FilterCategoryInput?
                val state = value as ProductFilterCategoryState?
                if (state != null) {
                    try {
                        screen.initialized = true
                        screen.bindState(input, state)
                    } finally {
                        screen.initialized = false
                    }
                }
                return Unit
            }
            12 -> {
                // Kind 12 always navigates to search. For a non-null query, it first gives the
                // view model's query holder an empty string; a null query navigates without
                // touching the holder.
                val screen = first as AProductListWithSearchScreen
                val group = second as ScreenGroup?
                val query = value as String?
                if (query != null) {
                    screen.getViewModel().queryHolder.k("")
                }
                screen.navigateTo(TargetScreen.Search(group, query), null)
                return Unit
            }
            13 -> {
                // Kind 13 acts on the ProfileField ordinal. Ordinal 0 does nothing. Ordinal 1
                // hides the keyboard, shows a message and calls onSaved. Ordinal 2 shows the
                // generic error. Ordinals 3 and 4 set field errors. Anything else is reported.
                val screen = first as AProfileScreen
                val binding = second as ProfileFormBinding
                val field = value as ProfileField
                when (field.ordinal) {
                    0 -> {}
                    1 -> {
                        ViewUtils.hideKeyboard(screen)
                        screen.showMessage(2131952257)
                        screen.onSaved()
                    }
                    2 -> screen.showErrorMessage()
                    // The email error text depends on whether the second text is blank. For
                    // example, an empty or whitespace-only entry gets the first message, and any
                    // other entry gets the second. Ordinal 4 does the same for login, using the
                    // first text.
                    3 -> binding.emailWrapper.setError(
                        if (screen.getSecondText().isBlank()) screen.getString(2131952638)
                        else screen.getString(2131952637)
                    )
                    4 -> binding.loginWrapper.setError(
                        if (screen.getFirstText().isBlank()) screen.getString(2131952632)
                        else screen.getString(2131952629)
                    )
                    else -> {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                }
                return Unit
            }
            14 -> {
                val binding = first as FormBinding
                // Kind 14 renders the description report form. The success state shows the send
                // button again. The sent state hides the keyboard, asks the router for the
                // ReportSent dialog and then pops this screen. A ReportFormState refreshes the
                // fields and errors.
                val screen = second as AReportInvalidDescriptionScreen
                val state = value as ReportState?
                if (state == ReportSuccessState.INSTANCE) {
                    binding.sendReportButton.visibility = 0
                } else if (state == ReportSentState.INSTANCE) {
                    ViewUtils.hideKeyboard(screen)
                    val router = screen.getRouter()
                    router.dialogs.k(TargetDialog.ReportSent.INSTANCE)
                    AppScreen.popScreen(screen, CancelReason.Flow, null, 2)
                } else {
                    if (state !is ReportFormState) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    // All four values are read from the state before any view is touched, and the
                    // optional toast is shown first.
                    val toastText = state.toastText
                    val phoneError = state.phoneError
                    val descriptionError = state.descriptionError
                    val emailError = state.emailError
                    if (toastText != null) {
                        screen.showTextWithAction(toastText, null)
                    }
                    val phone = state.phone
                    if (phone != null) {
                        // The field text is replaced only when nullIfBlank returns non-null;
                        // otherwise the current input stays in the field.
                        val text = BadgeFormatter.nullIfBlank(phone)
                        if (text != null) {
                            binding.phoneText.setText(text)
                        }
                    }
                    val description = state.description
                    if (description != null) {
                        val text = BadgeFormatter.nullIfBlank(description)
                        if (text != null) {
                            binding.descriptionText.setText(text)
                        }
                    }
                    val phoneWrapper = binding.phoneWrapper
                    val descriptionWrapper = binding.descriptionWrapper
                    val emailWrapper = binding.emailWrapper
                    binding.contactsGroup.visibility = if (state.showContacts) 0 else 8
                    // All three wrappers are bound on every form state, including those whose
                    // error is null, so each wrapper reflects the latest state.
                    FormErrors.bind(emailWrapper, emailError)
                    FormErrors.bind(descriptionWrapper, descriptionError)
                    FormErrors.bind(phoneWrapper, phoneError)
                    // Scroll to the first field that has an error.
                    val errorWrapper = if (emailError != null) {
                        emailWrapper
                    } else if (descriptionError != null) {
                        descriptionWrapper
                    } else if (phoneError != null) {
                        phoneWrapper
                    } else {
                        null
                    }
                    // The scroll follows a fixed priority, not the layout order: email, then
                    // description, then phone. For example, description and phone errors together
                    // scroll to the description wrapper.
                    if (errorWrapper != null) {
                        ViewUtils.scrollToViewDelayed(errorWrapper, binding.scrollView)
                    }
                }
                return Unit
            }
            15 -> {
                // Kind 15 handles four cases. ErrorContent re-enables submit, shows an optional
                // message and binds the comment error. SubmitDisabled only disables the button.
                // ReportFailed shows a toast and goes back through the router with the Flow
                // reason. Anything else is reported.
                val binding = first as ReportFormBinding
                val submitButton = binding.submitButton
                val screen = second as AReportScreen
                val state = value as ReportLoadState?
                if (state is ErrorContent) {
                    submitButton.isEnabled = true
                    val message = state.message
                    if (message != null) {
                        screen.showTextWithAction(message, null)
                    }
                    FormErrors.bind(binding.commentWrapper, state.commentError)
                } else if (state == SubmitDisabled.INSTANCE) {
                    submitButton.isEnabled = false
                } else {
                    if (state != ReportFailed.INSTANCE) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    ScreenHost.showToast(screen, 2131953483, arrayOf<Any>(), 12)
                    val backAction = BackAction(10)
                    screen.getRouter().onBack(screen, CancelReason.Flow, backAction)
                }
                return Unit
            }
            // 16: state rendering of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            17 -> {
                // Kind 17 runs side effects first. A FailureState with shouldNotify shows an
                // error, and a FirstSuggestionData selects its city and region. A FailureState
                // without shouldNotify skips the error but still reaches the layout update below.
                val screen = first as ASelectLocationScreen
                val locationScreenState = second as LocationScreenState
                val locationState = value as LocationState?
                if (locationState is FailureState && locationState.shouldNotify) {
                    ScreenHost.showError(screen, 2131952258, arrayOf<Any>(), null, 12)
                } else if (locationState is FirstSuggestionData) {
                    screen.onLocationSelected(locationState.cityGeoId, locationState.region)
                }
                // The layout update runs for every state, null included. Refreshing stops, and the
                // shimmer, empty and content layouts are each visible only when the state equals
                // their own singleton.
                locationScreenState.swipeContainer.setRefreshing(false)
                locationScreenState.shimmerLayout.visibility = if (locationState == LoadingState.INSTANCE) 0 else 8
                locationScreenState.emptyLayout.visibility = if (locationState == EmptyState.INSTANCE) 0 else 8
                locationScreenState.contentLayout.root.visibility =
                    if (locationState == ContentState.INSTANCE) 0 else 8
                return Unit
            }
            18 -> {
                // Kind 18: ListRefresh reloads the view model with true, and ListError shows an
                // error and pops the screen. In every case the spinner stops, and the state view
                // is shown only for ListLoading.
                val screen = first as ASimpleProductListScreen
                val binding = second as ProductListBinding
                val state = value as ListState?
                if (state == ListRefresh.INSTANCE) {
                    screen.getViewModel().reload(true)
                } else if (state == ListError.INSTANCE) {
                    screen.showErrorMessage()
                    AppScreen.popScreen(screen, CancelReason.Error, null, 2)
                }
                binding.swipeContainer.setRefreshing(false)
                binding.stateView.root.visibility = if (state == ListLoading.INSTANCE) 0 else 8
                return Unit
            }
            19 -> {
                // Kind 19: LOADING shows the progress layout, and ERROR shows an error and pops
                // the screen. AboutContacts hides progress, fills the version, contacts and
                // working hours, and wires nine action rows to AboutClickListener, indexed 0 to 8.
                val binding = first as AboutBinding
                val progressLayout = binding.progressLayout
                val screen = second as AboutScreen
                val state = value as AboutUiState?
                if (state == AboutState.LOADING) {
                    progressLayout.root.visibility = 0
                } else if (state == AboutState.ERROR) {
                    screen.showErrorMessage()
                    AppScreen.popScreen(screen, CancelReason.Error, null, 2)
                } else if (state is AboutContacts) {
                    progressLayout.root.visibility = 8
                    val contacts = state.contacts
                    val aboutVersion = binding.aboutVersion
                    ViewUtils.setTextOrHide(aboutVersion, aboutVersion.context.getString(2131951656, "2.18.14"), false)
                    binding.actionRow1.setOnClickListener(AboutClickListener(screen, 1))
                    binding.actionRow2.setOnClickListener(AboutClickListener(screen, 2))
                    binding.actionRow3.setOnClickListener(AboutClickListener(screen, 3))
                    binding.actionRow4.setOnClickListener(AboutClickListener(screen, 4))
                    binding.actionRow5.setOnClickListener(AboutClickListener(screen, 5))
                    binding.actionRow6.setOnClickListener(AboutClickListener(screen, 6))
                    binding.actionRow7.setOnClickListener(AboutClickListener(screen, 7))
                    // actionRow8 is an included layout, so the listener goes on its root view
                    // instead of the binding itself.
                    binding.actionRow8.root.setOnClickListener(AboutClickListener(screen, 8))
                    binding.addressText.setText(contacts.address)
                    binding.emailText.setText(contacts.email)
                    // joinToString uses its default separator, a comma followed by a space, so two
                    // phone numbers appear on one line as "a, b".
                    binding.phonesText.setText(contacts.phones.joinToString())
                    val workInfoTitle = binding.workInfoTitle
                    ViewUtils.setTextOrHide(
                        workInfoTitle,
                        workInfoTitle.context.getString(2131951654, contacts.workingHours),
                        false
                    )
                    binding.actionRow0.setOnClickListener(AboutClickListener(screen, 0))
                }
                return Unit
            }
            20 -> {
                // Kind 20 passes the captured target, possibly null, to onTargetError and ignores
                // the invoked value.
                val action = first as ReminderSyncAction
                val target = second as ReminderTarget?
                action.onTargetError(target)
                return Unit
            }
            21 -> {
                // Kind 21: AuthLoading shows the overlay buttons. Content2 sets the description,
                // submits the items and hides the overlay with its alpha set to 0.7. The
                // AuthLoading branch doesn't touch alpha, so the overlay reappears at that alpha.
                val binding = first as AuthButtonBinding
                val openOverlayButtons = binding.openOverlayButtons
                val screen = second as ActionAuthorizationScreen
                val authState = value as AuthState?
                if (authState == AuthLoading.INSTANCE) {
                    openOverlayButtons.root.visibility = 0
                } else {
                    if (authState !is Content2) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    ViewUtils.setTextOrHideText(binding.descriptionText, authState.text, false)
                    (screen.adapter.value as MutableItemList).submitItems(authState.items)
                    openOverlayButtons.root.alpha = 0.7f
                    openOverlayButtons.root.visibility = 8
                }
                return Unit
            }
            // 22: product_list/AlreadyOrderedProductListScreen's state observer (copy out of the build); the program shows ordered products on catalog's HomePromotedProductListScreen.
            23 -> {
                // Kind 23 stops the refresh spinner before branching, for every state. InfoLoading
                // shows progress. InfoContent shows the web view and loads the HTML. InfoError
                // hides both, shows the state's message resource and pops the screen.
                val binding = first as AnInfoBinding
                val screen = second as AnInfoScreen
                val infoState = value as InfoState?
                val swipeContainer = binding.swipeContainer
                val webView = binding.webView
                val progressLayout = binding.progressLayout
                swipeContainer.setRefreshing(false)
                if (infoState is InfoLoading) {
                    progressLayout.root.visibility = 0
                    webView.visibility = 8
                } else if (infoState is InfoContent) {
                    progressLayout.root.visibility = 8
                    webView.visibility = 0
                    AppScreen.loadHtmlText(screen, binding.contentView, infoState.html, 6)
                } else {
                    if (infoState !is InfoError) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    progressLayout.root.visibility = 8
                    webView.visibility = 8
                    ScreenHost.showError(screen, infoState.messageRes, arrayOf<Any>(), null, 12)
                    AppScreen.popScreen(screen, CancelReason.Error, null, 2)
                }
                return Unit
            }
            24 -> {
                // Kind 24 pushes an update into the order list, built from the captured pharmacy
                // and the invoked selected flag.
                val screen = first as AnOrderDetailScreen
                val pharmacy = second as ApiPharmacy?
                val selected = value as Boolean
                screen.getListAdapter().updateItems(PharmacyUpdateFunction(pharmacy, selected, 1))
                return Unit
            }
            25 -> {
                // Kind 25 renders order details. The loading state shows progress. An error shows
                // a specific or a generic message, then calls reloadOrder in both cases. OrderInfo
                // fills the header, the lists, the cart button and onboarding.
                val binding = first as OrderDetailBinding
                val progress = binding.progress
                val screen = second as AnOrderDetailScreen
                val cartScrollListener = screen.cartScrollListener
                val orderState = value as OrderState?
                if (orderState is LoadingOrderState) {
                    progress.visibility = 0
                } else if (orderState is ErrorOrderState) {
                    if (orderState.unavailable) {
                        ScreenHost.showError(screen, 2131953075, arrayOf<Any>(), null, 12)
                    } else {
                        screen.showErrorMessage()
                    }
                    screen.reloadOrder()
                } else {
                    if (orderState !is OrderInfo) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    val apiOrder = orderState.order
                    val status = apiOrder.status
                    val cartButtonLayout = binding.cartButtonLayout
                    val recyclerView = binding.recycler
                    val cartHint = binding.cartHint
                    binding.orderIdText.setText(screen.getOrderId().toString())
                    binding.priceText.setText(NumberFormatter.format(apiOrder.amountTotal, false))
                    val orderNumberValue = binding.orderNumberValue
                    orderNumberValue.setText(
                        screen.getString(2131953088, apiOrder.displayOrderId.trim().toString(), status.name)
                    )
                    screen.bindCallButton(orderNumberValue, apiOrder)
                    val partner = apiOrder.partner
                    val pharmacyBlock = binding.pharmacyBlock.root
                    pharmacyBlock.setOnClickListener(ClickHandler(partner, apiOrder, status, screen, 4))
                    val canReorder = screen.canReorder
                    // Without reorder, the pharmacy block becomes INVISIBLE (4), not GONE, so it
                    // keeps its space in the layout.
                    pharmacyBlock.visibility = if (canReorder) 0 else 4
                    // Hint choice: a price change without a count change gets the first hint, and
                    // any other case with reorder allowed gets the second. Without reorder, the
                    // hint text is left as it was. For example, price and count both changed give
                    // the second hint.
                    if (status.isCartPriceChanged && !status.isCartCountChanged && canReorder) {
                        cartHint.setText(2131953058)
                    } else if (canReorder) {
                        cartHint.setText(2131953057)
                    }
                    (screen.availableAdapter.value as MutableItemList).submitItems(orderState.available)
                    val absent = orderState.absent
                    // The absent, missing and banner lists are replaced only when the new value is
                    // non-null; a null keeps the previous items.
                    if (absent != null) {
                        val absentList = screen.absentAdapter.value as MutableItemList
                        absentList.items = absent
                        absentList.g()
                    }
                    val missingProducts = apiOrder.missingProducts
                    if (missingProducts != null) {
                        val missingList = screen.missingAdapter.value as MutableItemList
                        missingList.items = missingProducts
                        missingList.g()
                    }
                    val banners = orderState.banners
                    if (banners != null) {
                        val bannerList = (screen.bannerController.value as BannerAdvertController).itemList
                        bannerList.items = banners
                        bannerList.g()
                    }
                    screen.getListAdapter().submitItems(orderState.items)
                    recyclerView.j0(cartScrollListener.value as CartScrollListener)
                    // The cart button is hidden when reorder is off, or when neither price nor
                    // count changed. Otherwise the listener is given to the recycler and its
                    // onScrolled is called once with zero offsets, so it runs for the current
                    // position before any scroll happens.
                    if (!canReorder) {
                        cartButtonLayout.visibility = 8
                    } else if (!status.isCartPriceChanged && !status.isCartCountChanged) {
                        cartButtonLayout.visibility = 8
                    } else {
                        val list = (screen.getBinding() as OrderDetailBinding).recycler
                        list.j(cartScrollListener.value as CartScrollListener)
                        (cartScrollListener.value as CartScrollListener).onScrolled(list, 0, 0)
                    }
                    binding.swipeContainer.setRefreshing(false)
                    progress.visibility = 8
                    // When onboarding is set to NotShow, a running onboarding job is cancelled and
                    // cleared, and any stored onboarding listener is passed to the recycler's j0.
                    // Otherwise, a new OnboardingScrollListener replaces the stored one, an update
                    // hook is queued on the list adapter, and the new listener is passed to j.
                    if (orderState.onboarding == OnboardingMode.NotShow) {
                        val onboardingJob = screen.onboardingJob
                        onboardingJob?.cancel()
                        screen.onboardingJob = null
                        val onboardingItem = screen.onboardingItem
                        if (onboardingItem != null) {
                            (screen.getBinding() as OrderDetailBinding).recycler.j0(onboardingItem)
                        }
                    } else {
                        val previousItem = screen.onboardingItem
                        if (previousItem != null) {
                            recyclerView.j0(previousItem)
                        }
                        val onboardingItem = OnboardingScrollListener(screen, orderState)
                        screen.onboardingItem = onboardingItem
                        screen.getListAdapter().doOnUpdate(OnboardingUpdate(binding, screen, orderState, 0))
                        recyclerView.j(onboardingItem)
                        screen.onboardingItem = onboardingItem
                    }
                }
                return Unit
            }
            26 -> {
                // Kind 26 renders the announce dialog. Dismiss closes it. Loading shows progress
                // only and hides the content and action. AnnounceContent shows texts and an
                // optional action. ContentWithProducts shows the image flow and the product list.
                val dialog = first as AnnounceDialog
                val binding = second as AnnounceBinding
                val titleText = binding.titleText
                val detailsText = binding.detailsText
                val containerText = binding.containerText
                val imagesFlow = binding.imagesFlow
                val actionText = binding.actionText
                val state = value as AnnounceState?
                if (state == Dismiss.INSTANCE) {
                    dialog.dismiss()
                } else if (state == Loading.INSTANCE) {
                    binding.progressLayout.root.visibility = 0
                    binding.contentLayout.visibility = 8
                    actionText.visibility = 8
                } else if (state is AnnounceContent) {
                    val title = state.title
                    dialog.bindAnnounce(binding, state.announce)
                    imagesFlow.visibility = 8
                    val details = state.details
                    // The text container is hidden only when both details and title are null. For
                    // example, a title without details keeps the container visible.
                    containerText.visibility = if (details == null && title == null) 8 else 0
                    ViewUtils.setTextOrHide(detailsText, details, true)
                    ViewUtils.setTextOrHide(titleText, title, true)
                    val action = state.action
                    if (action == null) {
                        actionText.visibility = 8
                    } else {
                        // The action button gets a new listener each time, capturing this state
                        // and action.
                        actionText.visibility = 0
                        actionText.setText(action)
                        actionText.setOnClickListener(ActionClickListener2(dialog, state, action, 19))
                    }
                    val sheetBehavior = dialog.sheetBehavior
                    sheetBehavior?.O(3)
                } else {
                    if (state !is ContentWithProducts) {
                        ErrorReporter.unexpectedState()
                        return null
                    }
                    // The products variant hides the details text and the action button, and it
                    // shows the container only when a title exists.
                    dialog.bindAnnounce(binding, state.announce)
                    imagesFlow.visibility = 0
                    val title = state.title
                    containerText.visibility = if (title == null) 8 else 0
                    detailsText.visibility = 8
                    ViewUtils.setTextOrHide(titleText, title, true)
                    actionText.visibility = 8
                    (dialog.productList.value as ProductItemList).submitItems(state.products)
                    val sheetBehavior = dialog.sheetBehavior
                    sheetBehavior?.O(3)
                }
                return Unit
            }
            27 -> {
                // Kind 27: RulesLoaded attaches the adapter and submits the rules. RulesClosed
                // notifies the main view model before dismissing the fragment. RulesUnknown is
                // accepted and does nothing. Anything else, including null, is reported.
                val binding = first as RulesBinding
                val fragment = second as AprilRulesFragment
                val adapter = fragment.adapter
                val state = value as RulesState?
                if (state is RulesLoaded) {
                    RecyclerViewUtils.attachAdapter(binding.recycler, adapter, ActionLambda3(fragment, 2))
                    adapter.submitItems(state.rules)
                } else if (state == RulesClosed.INSTANCE) {
                    (fragment.viewModel.value as MainViewModel).onRulesClosed()
                    fragment.dismiss()
                } else if (state != RulesUnknown.INSTANCE) {
                    ErrorReporter.unexpectedState()
                    return null
                }
                return Unit
            }
            // Kind 28 passes the captured handler, the captured callback and the invoked Throwable
            // to AuthResultHandler.a, and returns its result unchanged.
            28 -> return AuthResultHandler.a(
                first as AuthResultHandler,
                second as Function0<*>,
                value as Throwable
            )
            else -> {
                // Every kind not matched above lands here. first is a job holder, and second is a
                // shared state holder.
                val jobHolder = first as JobHolder
                val stateHolder = second as SharedStateHolder
                val job = jobHolder.job
                job?.b()
                // Both references are set to null right after use. A second call therefore finds
                // nothing to call, and only repeats the null assignments.
                jobHolder.job = null
                val cachedState = stateHolder.cachedState
                cachedState?.N(Unit)
                stateHolder.cachedState = null
                return Unit
            }
        }
    }
}
