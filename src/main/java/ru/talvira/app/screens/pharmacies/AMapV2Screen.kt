/*
 * Shows pharmacies on a map: the view model's flows feed pins, suggestion lists, control
 * visibility and a bottom sheet with the chosen pharmacy's offers, and user taps go back to the
 * view model or open list, filter and external-map sheets. onAttach loads colours, sizes, a
 * typeface and pin bitmaps into fields and registers back-press callbacks and fragment result
 * listeners. setupBinding then wires the views and the bottom sheet, and onBindingReady subscribes
 * to the view model. onStart and onStop come in pairs: one attaches and starts the map with a
 * camera listener, the other detaches it, clears its objects and listeners, and stops it. Pins are
 * tracked in a map from cluster item to placemark, so updatePins adds and removes only what
 * changed, while createPinImage draws cluster circles and label pills into bitmaps.
 */
package ru.talvira.app.screens.pharmacies

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.PlacemarkCreatedCallback
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.math.max
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.R
import ru.talvira.app.model.storable.TestConfig
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.InsetType
import ru.talvira.app.utils.applyInsets
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.getObjectFromBundleByClass
import unnamed.AMapV2ScreenHandler
import unnamed.AddressSuggestionsUpdater
import unnamed.AnalyticsTracker
import unnamed.Cluster
import unnamed.ClusterItem
import androidx.core.graphics.PathParser
import unnamed.ErrorReporter
import unnamed.EulaMapState
import unnamed.MapScreen2
import unnamed.MapFilterChips
import unnamed.FilterEventExtras
import ru.talvira.app.utils.drawableToBitmap
import android.view.ViewOutlineProvider
import unnamed.BundleFieldUtils
import io.sentry.Sentry
import io.sentry.SentryLevel
import unnamed.PharmacyPoint
import unnamed.CartRequest
import unnamed.ProceedSource
import unnamed.UpdateCartItemEvent
import unnamed.getEnumExtra
import com.google.gson.reflect.TypeToken
import unnamed.InitialMapState
import unnamed.MapLoadedState
import unnamed.LocationFlowHandler
import unnamed.MapViewMapper
import com.yandex.mapkit.map.MapObjectTapListener
import unnamed.MapPriceOnlyFilterDialog
import unnamed.MapScreenClickListener
import unnamed.MapStateListener
import unnamed.MapBindings
import unnamed.MapSearchBinding
import unnamed.MapState
import unnamed.MapViewModel
import unnamed.MutableFlag
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import unnamed.NetworkStateListener
import ru.talvira.app.utils.Format
import unnamed.PharmacyListScreen
import unnamed.PharmacyOffers
import unnamed.TypeAccessor
import unnamed.AvailableStatus
import unnamed.MapOfferItemBinding
import unnamed.setTextOrHide
import unnamed.setTextOrHideText
import androidx.core.view.isVisible
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.map_navigation.ExternalMapType
import unnamed.PharmacySuggestionsAdapter
import unnamed.PinStyle
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import unnamed.Screen
import unnamed.ScreenGroup
import unnamed.SearchFocusChangeListener
import unnamed.SelectedPharm
import unnamed.ServiceLocator
import unnamed.SheetPresenter
import ru.talvira.app.utils.dp
import ru.talvira.app.ui.ExternalImage
import unnamed.TextChangeWatcher
import unnamed.hideKeyboard
import unnamed.ViewUtils
import unnamed.setHintText
import ru.talvira.app.api.toLocation

/**
 * Base map screen of pharmacies: map pins, search input and the pharmacy bottom sheet.
 * */
abstract class AMapV2Screen<VM : MapViewModel>(screenGroup: ScreenGroup) :
    AppScreen<MapSearchBinding>(
        MapSearchBinding::class.java,
        Screen.Map,
        toolbarVisible = false,
        group = screenGroup,
    ) {

    /**
     * The screen does not report that it can go back by itself; back presses go to the two
     * dispatcher callbacks that onAttach registers.
     */
    override fun canGoBack(): Boolean = false

    /// Location stuff
    private val locationController = lazy { LocationFlowHandler(mainViewModel, getMapViewModel()) }

    /// Search input
    private val searchTextWatcher = TextChangeWatcher(this, 0)

    // The typed address searched a second after typing stops (TextChangeWatcher 0, on while resumed)
    fun searchAddress(query: String) =
        getMapViewModel().searchAddress(query, { ServiceLocator.api.suggestMapAddresses(it).orEmpty() }, true)

    /// Pharmacies list
    private val pharmacyListBinder = lazy { PharmacySuggestionsAdapter(getMapViewModel()::selectAddress) }
    /**
     * Built on first use, when getPharmacyListAdapter is called from setupBinding or from the
     * markers observer.
     */
    private val pharmacyListAdapter = lazy { MapFilterChips.adapter(this) }

    /// UI drawables
    private lateinit var cachedPinRegionPharm: Bitmap
    /**
     * These lateinit pin bitmaps and the favourite icon are set once in onAttach and then reused
     * for every pin that createPinImage draws, so reading them before attach throws.
     */
    private lateinit var cachedPinEmptyPharm: Bitmap
    private lateinit var cachedPinEmptyPharmSelected: Bitmap
    private lateinit var cachedFavoriteIcon: Drawable
    /**
     * Fill and text colours come in three tiers and are picked per pin in this order: selected
     * first, then highlighted, then the plain fillColor and textColor.
     */
    private var selectedFillColor = 0
    private var highlightedFillColor = 0
    private var fillColor = 0
    private var selectedTextColor = 0
    private var highlightedTextColor = 0
    private var textColor = 0
    private lateinit var cachedTypeface: Typeface
    /**
     * Sizes are in pixels, read from dimension resources. countTextSize is for cluster counts;
     * selectedTextSize and textSize are for selected and other label pills.
     */
    private var countTextSize: Float = 0f
    private var textSize: Float = 0f
    private var selectedTextSize: Float = 0f
    /**
     * Screen density. createPinImage multiplies each of its size constants by it, so at density 2
     * the 3f cluster ring stroke becomes 6 px.
     */
    private var density: Float = 0f

    /// Bottom sheet
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set true by MapStateListener on the first loaded state, false in onStop.
     */
    var mapStarted = false

    private val mapHolder = lazy { getMap() }
    // The compass turns opposite to the azimuth and hides while the map points north.
    private val mapCameraListener = object : CameraListener {
        override fun onCameraPositionChanged(
            map: com.yandex.mapkit.map.Map,
            cameraPosition: com.yandex.mapkit.map.CameraPosition,
            cameraUpdateReason: com.yandex.mapkit.map.CameraUpdateReason,
            finished: Boolean
        ) {
            val icon = binding.actionIconTwo
            icon.visibility = if (cameraPosition.azimuth == 0f) View.INVISIBLE else View.VISIBLE
            // At azimuth 30 the icon is rotated to 330, which turns it back against the map's own
            // turn.
            icon.rotation = 360.0f - cameraPosition.azimuth
        }
    }

    /// Map Yandex stuff
    private var onBackCallback: OnBackPressedCallback? = null
    /**
     * Set in onAttach and read by the sheet callback from setupBinding. hideBottomSheet and a
     * swipe to hidden both disable it, so a later back press no longer goes to it.
     */
    lateinit var onBackHideBottomSheetCallback: OnBackPressedCallback
    var pinPlacemark: PlacemarkMapObject? = null
    var clusterPlacemark: PlacemarkMapObject? = null
    /**
     * Placemarks now on the map, keyed by the item they show. updatePins replaces this map with
     * the placemarks it kept plus the ones it added.
     */
    private var pharmacyPins = emptyMap<ClusterItem, PlacemarkMapObject>()
    private var filteredPharmacyPins: Map<ClusterItem, PlacemarkMapObject> = emptyMap()
    /**
     * Set elsewhere. onStop takes them off the map and sets both to null.
     */
    var mapInputListener: InputListener? = null
    var mapTapListener: MapObjectTapListener? = null

    /**
     * The lazies locationController and pharmacySuggestionsAdapter capture whatever this returns
     * on first use, so later calls are expected to return the same view model.
     */
    abstract fun getMapViewModel(): VM

    /**
     * Re-applies control visibility from the current buttons state. If no state has arrived yet,
     * InitialMapState is used instead. This runs on enter, on exit and on every sheet state
     * change, because visibility also depends on the sheet.
     */
    fun applyViewModelState() {
        val state = getMapViewModel().buttonsFlow.current() as MapState?
        updateControlsVisibility(state ?: InitialMapState)
    }

    /**
     * Hook for subclasses. It runs last in onBindingReady, after every base observer has been
     * attached.
     */
    open fun onBindScreen(binding: MapSearchBinding) {
    }

    /**
     * Two flags, both starting true, are handed crosswise to the address and pharmacy suggestion
     * updaters: each updater gets one flag first and the other second.
     */
    final override fun onBindingReady(binding: MapSearchBinding, savedInstanceState: Bundle?) {
        val addressFlag = MutableFlag(0)
        addressFlag.value = true
        val suggestionFlag = MutableFlag(0)
        suggestionFlag.value = true
        val viewModel = getMapViewModel()
        // The hint text shown in the search field comes from the view model.
        viewModel.searchHint.observe(viewLifecycleOwner) { binding.searchInput.setHintText(it) }
        // The query goes into the field without being searched again.
        viewModel.searchQueryState.observe(viewLifecycleOwner) { query ->
            val watching = searchTextWatcher.enabled
            // The watcher's earlier enabled state is put back afterwards rather than forced on. A
            // paused screen, whose watcher is off, therefore stays off after the text is set.
            searchTextWatcher.enabled = false
            // The text is only replaced when it differs, so the same query does not reset the
            // field's cursor or fire another change event.
            if (binding.searchInput.text.toString() != query) binding.searchInput.setText(query)
            searchTextWatcher.enabled = watching
        }
        viewModel.suggestsState.observe(viewLifecycleOwner, AddressSuggestionsUpdater(binding, this, addressFlag, suggestionFlag, 0))
        // The map is handed to the view model here once per binding; onStart also calls attachMap
        // on every start.
        viewModel.setupMap(this, getMap())
        viewModel.lastLocation.observe(viewLifecycleOwner, AMapV2ScreenHandler(this, 2))
        viewModel.selectedAddressItem.observe(viewLifecycleOwner, AMapV2ScreenHandler(this, 3))
        viewModel.pharmacySuggestions.observe(
            viewLifecycleOwner,
            AddressSuggestionsUpdater(binding, this, suggestionFlag, addressFlag, 1)
        )
        // The state this listener handles is the same buttons flow that applyViewModelState reads
        // directly.
        viewModel.buttonsFlow.observe(viewLifecycleOwner, MapStateListener(6, this, binding))
        viewModel.loadingState.observe(viewLifecycleOwner, NetworkStateListener(binding, 7))
        viewModel.selectedPharmacyFlow.observe(viewLifecycleOwner, AMapV2ScreenHandler(this, 4))
        // Each new list of map items goes to updatePins, which compares it with the placemarks
        // already shown.
        viewModel.mapItemsFlow.observe(viewLifecycleOwner, ::updatePins)
        // Markers become the data of the filter chips adapter that backs resultsList.
        viewModel.markersFlow.observe(viewLifecycleOwner, getPharmacyListAdapter()::setData)
        viewModel.uiStateFlow.observe(viewLifecycleOwner, AMapV2ScreenHandler(this, 5))
        onBindScreen(binding)
    }

    final override fun setupBinding(binding: MapSearchBinding, inflater: LayoutInflater) {
        val margin = InsetType.Margin
        binding.headerLayout.applyInsets(margin, margin, margin, typeMask = 655)
        val sheet = binding.sheetBinding
        sheet.sheetRoot.applyInsets()
        sheet.bottomContainer.applyInsets(bottom = margin, typeMask = 655)
        sheet.suggestionsList.applyInsets(bottom = InsetType.Padding, typeMask = 655)
        binding.resultsList.applyInsets()
        binding.searchContainer.applyInsets()
        binding.detectLocationButton.applyInsets()
        binding.actionIconTwo.applyInsets()
        binding.priceFilterContainer.applyInsets()
        binding.bottomPanel.applyInsets(bottom = margin, typeMask = 655)
        val searchInput = binding.searchInput
        // The watcher searches typed text. onResume and onPause switch it on and off, so text
        // restored before resume is not searched.
        searchInput.addTextChangedListener(searchTextWatcher)
        searchInput.setOnEditorActionListener { _, actionId, _ ->
            // Only the search action is consumed; the query itself is searched by the text watcher.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInput.clearFocus()
                hideKeyboardFromFragment()
                true
            } else false
        }
        // The listener only logs on ACTION_DOWN and then returns false, so focus and cursor
        // handling carry on as usual.
        searchInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                logEvent("location search tap", "source" to "map")
            }
            false
        }
        // A focus change on the search field is handled with access to the whole binding and this
        // screen.
        searchInput.setOnFocusChangeListener(SearchFocusChangeListener(binding, this, searchInput))
        binding.searchButton.setOnClickListener(MapScreenClickListener(this, 0))
        binding.addressResetButton.setOnClickListener(MapScreenClickListener(this, 1))
        // The preview strip of pharmacies is bound to pharmacyListBinder, whose item clicks call
        // selectAddress on the view model.
        MapBindings.bindPharmacies(binding.pharmacyPreview, pharmacyListBinder.value)
        binding.resultsList.adapter = getPharmacyListAdapter()
        // Adds an 8 dp gap between the filter chips in the results list.
        binding.resultsList.addSpaceDivider(8.dp)
        // Overlays swallow clicks so they do not reach the map below.
        binding.errorOverlay.setOnClickListener { }
        binding.resetFiltersButton.setOnClickListener(MapScreenClickListener(this, 2))
        sheet.sheetRoot.setOnClickListener { }
        // The sheet can be hidden, ignores the bottom gesture inset, skips the collapsed state
        // when it goes down, and starts hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(sheet.sheetRoot).also {
            it.isHideable = true
            it.isGestureInsetBottomIgnored = true
            it.state = BottomSheetBehavior.STATE_HIDDEN
            it.skipCollapsed = true
            it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A sheet swiped away drops the selection, as the back press does.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        onBackHideBottomSheetCallback.isEnabled = false
                        getMapViewModel().clearSelection()
                    }
                    // Control visibility is re-applied on every state change, not only on hiding,
                    // because updateControlsVisibility shows the controls only while the sheet is
                    // hidden.
                    applyViewModelState()
                }

                // Slide offsets are ignored; only the final states matter here.
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
        // The numbers passed to MapScreenClickListener pick the action for each button.
        binding.backButton.setOnClickListener(MapScreenClickListener(this, 3))
        binding.pharmacyListButton.setOnClickListener(MapScreenClickListener(this, 4))
        binding.detectLocationButton.setOnClickListener(MapScreenClickListener(this, 8))
        binding.zoomInButton.setOnClickListener(MapScreenClickListener(this, 10))
        binding.zoomOutButton.setOnClickListener(MapScreenClickListener(this, 12))
        binding.actionIconTwo.setOnClickListener(MapScreenClickListener(this, 13))
        binding.mapHintButton.setOnClickListener(MapScreenClickListener(this, 14))
        // The info button shows or hides the note on where the prices come from; a tap on the note hides it.
        binding.infoButton.setOnClickListener { binding.dataSourceWarning.isVisible = !binding.dataSourceWarning.isVisible }
        binding.dataSourceWarning.setOnClickListener { binding.dataSourceWarning.isVisible = false }
        // With no item animator, suggestion lists swap their contents without animation.
        sheet.suggestionsList.adapter = pharmacySuggestionsAdapter.value
        sheet.suggestionsList.itemAnimator = null
        sheet.offersList.adapter = offersAdapter
        // The card's children are clipped to the outline of its background.
        sheet.contentCard.outlineProvider = ViewOutlineProvider.BACKGROUND
        sheet.contentCard.clipToOutline = true
        ExternalImage.MapNoPharmacies.loadInto(binding.emptyStateImage)
        onLayoutReady(binding)
        // Controls start from the initial state before the view model sends any state.
        updateControlsVisibility(InitialMapState)
    }

    /**
     * Entering and leaving the screen both re-read the buttons state, so the controls match the
     * current sheet and map state.
     */
    final override fun onEnter() {
        applyViewModelState()
    }

    final override fun onExit() {
        applyViewModelState()
    }

    /**
     * Both back callbacks are added disabled, with this fragment as lifecycle owner, so the
     * dispatcher drops them together with the fragment. Handler cases 0 and 1 are built once and
     * reused on every press.
     */
    override fun onAttach(context: Context) {
        val clearSelection = AMapV2ScreenHandler(this, 0)
        onBackCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) { clearSelection(null) }
        val hideSheet = AMapV2ScreenHandler(this, 1)
        onBackHideBottomSheetCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) { hideSheet(null) }
        super.onAttach(context)
        // The location launcher is registered during attach, before the fragment is created.
        locationController.value.registerLauncher(this)
        selectedFillColor = context.getColor(R.color.some_button_primary)
        highlightedFillColor = context.getColor(R.color.white)
        val disabledFillColor = context.getColor(R.color.white_5)
        fillColor = context.getColor(R.color.dark_95)
        selectedTextColor = context.getColor(R.color.normal_text_dark)
        highlightedTextColor = context.getColor(R.color.white)
        textColor = context.getColor(R.color.white_5)
        // The pixel sizes and colours read here are used only when pin bitmaps are drawn.
        selectedTextSize = resources.getDimension(R.dimen.ppd_size_16)
        textSize = resources.getDimension(R.dimen.font_size_small_2)
        countTextSize = resources.getDimension(R.dimen.font_size_smaller)
        density = resources.displayMetrics.density
        // Bold sans-serif: from API 28, Typeface.create accepts the weight 700; earlier versions
        // fall back to the BOLD style.
        cachedTypeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(Typeface.SANS_SERIF, 700, false)
        } else {
            Typeface.create("sans-serif", Typeface.BOLD)
        }
        // Pins without a label, and region pins, share these three bitmaps, which are drawn from
        // drawables once here.
        cachedPinEmptyPharm = drawableToBitmap(R.drawable.pin_empty_pharmacy)
        cachedPinRegionPharm = drawableToBitmap(R.drawable.pin_region_pharmacy)
        cachedPinEmptyPharmSelected = drawableToBitmap(R.drawable.pin_empty_pharmacy_selected)
        // The bounds are set to the intrinsic size because Drawable.draw paints into its bounds.
        // If the drawable is missing, NotFoundException is thrown and attach stops.
        cachedFavoriteIcon =
            context.getDrawable(R.drawable.ic_cold_heart)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            } ?: throw Resources.NotFoundException("Failed to load favorite drawable")
        // Filters read under DialogsResultFilterKey are applied to the view model. A result
        // without them changes nothing.
        setFragmentResultListener("DialogsRequestKey") { _, bundle ->
            bundle.getObjectFromBundleByClass("DialogsResultFilterKey", ApiMapFilters::class.java)
                ?.let(getMapViewModel()::applyFilter)
        }
        // ActionLambda3 16 then 0: both the request and its source must be set; an empty control
        // result goes out before the offer list is shown.
        setFragmentResultListener("OfferProcessKey") { _, bundle ->
            val request = BundleFieldUtils.readField(bundle, "Offer", object : TypeToken<CartRequest>() {}) as CartRequest?
            val source = bundle.getEnumExtra("Source", ProceedSource.values()) as ProceedSource?
            when {
                // A missing request or a missing source only sends a warning to Sentry; the
                // request is checked first, and nothing proceeds.
                request == null -> Sentry.captureMessage("No offer request was set", SentryLevel.WARNING)
                source == null -> Sentry.captureMessage("No offer request source was set", SentryLevel.WARNING)
                else -> {
                    // The empty bundle goes out under OFFER_LIST_CONTROL_KEY before proceed is
                    // called.
                    setFragmentResult("OFFER_LIST_CONTROL_KEY", Bundle(0))
                    getMapViewModel().proceed(request, source)
                }
            }
        }
        // ActionLambda3 14: a missing pharmacy point is ignored.
        setFragmentResultListener("MapSelectPharmacyListDialog_RequestKey") { _, bundle ->
            (BundleFieldUtils.readField(
                bundle,
                "MapSelectPharmacyListDialog_PharmacyResponseKey",
                object : TypeToken<PharmacyPoint>() {}
            ) as PharmacyPoint?)?.let(getMapViewModel()::setPharmacySelection)
        }
        // ActionLambda3 15: the replacement read under "Analog" goes to the handler's case 6.
        val analogHandler = AMapV2ScreenHandler(this, 6)
        // A result without the Analog field does not reach the handler.
        setFragmentResultListener("ReplaceWithAnalogProduct") { _, bundle ->
            (BundleFieldUtils.readField(bundle, "Analog", object : TypeToken<UpdateCartItemEvent>() {}) as UpdateCartItemEvent?)
                ?.let(analogHandler)
        }
    }

    final override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // The binding is captured now, and the focus update is posted so it runs after the new
        // layout has given the header and bottom panel their positions.
        val binding = binding
        binding.rootLayout.post { updateMapFocus(binding) }
    }

    final override fun onPause() {
        super.onPause()
        // Leaving the screen hides the sheet, which also disables the back callback and clears the
        // selection through the sheet callback, and hides the keyboard.
        hideBottomSheet()
        hideKeyboard()
        // While paused, text changes do not start address searches.
        searchTextWatcher.enabled = false
    }

    // The typed address is searched only while the screen is resumed, not for restored text.
    final override fun onResume() {
        super.onResume()
        // Address searches resume only from here, so text restored before this point is not
        // searched.
        searchTextWatcher.enabled = true
    }

    final override fun onStart() {
        super.onStart()
        // The map redesign experiment is activated on every start.
        AnalyticsTracker.activateExperiment(ServiceLocator.analytics, TestConfig.Name.MapRedesign)
        val binding = binding
        // The focus rect is posted for after layout, as in onConfigurationChanged, because the
        // header and panel positions are not known before it.
        binding.rootLayout.post { updateMapFocus(binding) }
        // Requests the location with false on start; detectLocation passes true.
        locationController.value.requestLocation(this, false)
        // mapView.onStart here pairs with mapView.onStop at the end of onStop.
        binding.mapView.onStart()
        // attachMap and addCameraListener are undone in the same order by onStop.
        getMapViewModel().attachMap(getMap())
        getMap().addCameraListener(mapCameraListener)
        setProgressVisible(false)
        Log.d(logTag, "Begin map initialization")
        // The map style JSON comes from a string resource and is applied on every start.
        getMap().setMapStyle(getString(R.string.medium_purple_style))
    }

    final override fun onStop() {
        super.onStop()
        // The progress state is reset on stop, as it was on start.
        setProgressVisible(false)
        (locationController.value as LocationFlowHandler).locationUseCase.stop()
        // Detaching the map and removing the camera listener mirror onStart.
        getMapViewModel().detachMap(getMap())
        getMap().removeCameraListener(mapCameraListener)
        Log.d(logTag, "Invoke on stop listener")
        val map = getMap()
        Log.d(logTag, "Cleanup the map")
        // Tap and input listeners are removed only if they were set; afterwards both are set to
        // null so a later start begins without them.
        mapTapListener?.let { listener ->
            map.mapObjects.removeTapListener(listener)
        }
        mapInputListener?.let { listener ->
            map.removeInputListener(listener)
        }
        // The objects are cleared only while the collection is still valid, so a collection the
        // map has already released is not touched.
        val collection = getMapObjects()
        if (collection.isValid) {
            collection.clear()
        }
        Log.d(logTag, "Map was cleared")
        mapTapListener = null
        mapInputListener = null
        // mapStarted goes back to false, so the first loaded state after the next start sets it
        // again.
        mapStarted = false
        binding.mapView.onStop()
    }

    /**
     * Each call reads the map through the current binding, so it must not be called before the
     * view exists or after it is destroyed.
     */
    fun getMap() = binding.mapView.mapWindow.map

    fun getMapObjects() = getMap().mapObjects

    open fun onLayoutReady(binding: MapSearchBinding) {
    }

    private val pharmacySuggestionsAdapter = lazy { PharmacySuggestionsAdapter(getMapViewModel()::selectAddress) }

    /// Offers of the selected pharmacy (the sheet's list); "reserve" goes on with that offer.
    val offersAdapter = ListHolderRecyclerViewAdapter<Any?>(
        CommonRecyclerViewAdapter.presenterOf<TypeAccessor, MapOfferItemBinding>({ id }) { _, _, item ->
            val offer = item.offer
            // Shows the provider title, or hides the view when there is none.
            title.setTextOrHide(offer.providerInfo?.title, false)
            // The pickup line uses pickText when the offer's status is AvailableStatus; for any
            // other status it falls back to partialInfo, and the view is hidden when the text is
            // missing.
            pickup.setTextOrHideText((offer.offerStatus as? AvailableStatus)?.pickText ?: offer.partialInfo, false)
            // The price is formatted with the row's context.
            price.text = Format.formatPrice(root.context, offer.price)
            // Reserve proceeds with this row's offer as a cart request, with ProceedSource.Pin as
            // the source.
            reserveButton.setOnClickListener { getMapViewModel().proceed(offer.toCartRequest(), ProceedSource.Pin) }
        }
    )

    /** A new pharmacy's offers start from the top. */
    fun onOffersListUpdated() {
        // Scrolls the offers list back to its first row.
        binding.sheetBinding.offersList.scrollToPosition(0)
    }

    /** The pharmacy's card opens the route to the pharmacy in a map app. */
    fun openPharmacyDetails(offers: PharmacyOffers) {
        // The pharmacy is looked up by id in the cluster data; if there is no cluster data or no
        // such pharmacy, nothing opens.
        getMapViewModel().clusterData?.pharmacies?.get(offers.pharmacyId)?.let { ExternalMapType.showMapChooser(this, it) }
    }

    /** The map centres on the part of it left between the header and the bottom panel. */
    private fun updateMapFocus(binding: MapSearchBinding) {
        // Example: with the header ending at y 200 and the panel starting at y 1600, the focus
        // rect runs from (0, 200) to (map width, 1600).
        val top = binding.headerLayout.bottom.toFloat()
        val bottom = binding.bottomPanel.top.toFloat()
        // If the panel's top is not below the header's bottom, for instance before layout, the
        // previous focus rect is kept.
        if (bottom > top) {
            binding.mapView.mapWindow.focusRect = ScreenRect(ScreenPoint(0f, top), ScreenPoint(binding.mapView.width.toFloat(), bottom))
        }
    }

    fun getPharmacyListAdapter(): ListRecyclerViewAdapter<Any> {
        // Creates the adapter on the first call and then returns the same instance.
        return pharmacyListAdapter.value
    }

    fun setProgressVisible(visible: Boolean) {
        // Toggles the address reset button between visible and gone. onStart and onStop both pass
        // false.
        binding.addressResetButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateControlsVisibility(state: MapState) {
        // Price filtering needs a loaded state whose visibleFlag is true. Any other state,
        // including null flags, counts as false.
        val canFilterByPrice = (state as? MapLoadedState)?.visibleFlag == true
        val hasDataSourceWarning = (state as? MapLoadedState)?.validPrices == true
        val isEulaState = state is EulaMapState
        val behavior = this.bottomSheetBehavior
        // The controls require a bottom sheet that exists and is hidden. Before setupBinding has
        // created the sheet, behavior is null and they stay hidden.
        val selectionSheetHidden = behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN
        // All three conditions must hold: the sheet is hidden, isMainUiReady returns false, and
        // the state is not the EULA state.
        val shouldShowControls = selectionSheetHidden && !isMainUiReady() && !isEulaState
        val binding = binding
        // Most controls become INVISIBLE and keep their space, but the price filter and the data
        // source warning become GONE.
        binding.controlsGroup.visibility = if (shouldShowControls) View.VISIBLE else View.INVISIBLE
        binding.detectLocationButton.visibility = if (shouldShowControls) View.VISIBLE else View.INVISIBLE
        binding.priceFilterContainer.visibility =
            if (shouldShowControls && canFilterByPrice) View.VISIBLE else View.GONE
        binding.resultsList.visibility = if (shouldShowControls) View.VISIBLE else View.INVISIBLE
        binding.mapHintButton.visibility = if (shouldShowControls) View.VISIBLE else View.INVISIBLE
        // The compass follows the same azimuth rule as the camera listener, but only while the
        // controls are shown.
        binding.actionIconTwo.visibility =
            if (shouldShowControls && getMap().cameraPosition.azimuth != 0f) View.VISIBLE else View.INVISIBLE
        // The note is shown when the loaded state's validPrices is true and the controls are
        // shown. A tap on the info button can still toggle it later.
        binding.dataSourceWarning.visibility =
            if (shouldShowControls && hasDataSourceWarning) View.VISIBLE else View.GONE
    }

    /**
     * The place is logged as the event source before the location is checked.
     */
    fun detectLocation(place: String) {
        logEvent("detect location", "source" to place)
        val viewModel = getMapViewModel()
        val location = viewModel.currentLocation
        // With no current location yet, the region loads around the selected address when there is
        // one, and a location request is started with true.
        if (location == null) {
            val address = viewModel.selectedAddress
            if (address != null) {
                viewModel.launchScoped { viewModel.loadRegionWithDefaults(address.toLocation()) }
            }
            locationController.value.requestLocation(this, true)
            return
        }
        // With a known location, the region is loaded around it and no new request is made.
        viewModel.launchScoped { viewModel.loadRegionWithDefaults(location) }
    }

    fun openPharmacyList(source: MapScreen2) {
        // Tutorial is logged as "hint"; every other source is logged by its path.
        val place = when (source) {
            MapScreen2.Tutorial -> "hint"
            else -> source.path
        }
        logEvent("Pharmacy list tap", "source" to place)
        // FilterClickTracker 3: the path is sent only for the map itself.
        val analytics = ServiceLocator.analytics()
        analytics.runInScope {
            // The category is the source's path for MapScreen2.Map and null for any other source.
            AnalyticsTracker.createAnalyticsEvent(analytics, type = "click", category = source.takeIf { it == MapScreen2.Map }?.path,
                action = "btn", label = "openPharmacyList")
        }
        val visibleRegion = getMap().visibleRegion
        // The zoom is truncated to an Int, so 14.8 becomes 14.
        val zoom = getMap().cameraPosition.zoom.toInt()
        val viewModel = getMapViewModel()
        val address = viewModel.selectedAddress
        // A selected address takes priority over the current location; both can be null.
        val location = if (address != null) address.toLocation() else viewModel.currentLocation
        val mapView = MapViewMapper.toApiMapView(visibleRegion, location, zoom, null)
        // The list is of the pharmacies on the map (its view), under the map's filters
        val filters = getMapViewModel().filter.copy(inViewOnly = true)
        val statistics = getMapViewModel().baseStatistics
        // minPrice becomes 0 when all prices are equal or when the filter's maxPrice is already
        // the lowest price. Example: with min 100 and max 500, a filter maxPrice of 100 gives 0,
        // while 300 gives 100. With min and max both 100, it gives 0.
        val minPrice = if (statistics.minPrice == statistics.maxPrice
            || filters.maxPrice == statistics.minPrice
        ) 0 else statistics.minPrice
        val store = getMapViewModel().cartCache.cartStore
        val state = getMapViewModel().usedContext
        val cart = getMapViewModel().cartCache.baseCart
        // Fields are set on the new screen before it is shown as a sheet, so it opens with the
        // map's view, filters, location, cart and store.
        val screen = PharmacyListScreen()
        screen.mapView = mapView
        screen.filters = filters
        screen.location = location
        screen.minPrice = minPrice
        screen.cart = cart
        screen.cartContextState = state
        screen.store = store
        SheetPresenter.show(screen, this)
    }

    fun openPriceFilter(source: MapScreen2, range: MapFiltersState.Price) {
        // The tap is logged with the source path and also tracked as a price filter placement
        // action.
        logEvent("price filter tap", "source" to source.path)
        ServiceLocator.analytics().trackPlacementAction(source, FilterEventExtras.PriceFilter)
        val dialog = MapPriceOnlyFilterDialog()
        // The dialog starts from the map's current filters and the price range it was given.
        dialog.filters = getMapViewModel().filter
        dialog.priceRange.set(range)
        SheetPresenter.show(dialog, this)
    }

    fun hideBottomSheet() {
        // The back callback is disabled first. Setting HIDDEN then triggers the sheet callback,
        // which clears the selection and re-applies the controls if the state actually changed.
        onBackHideBottomSheetCallback.isEnabled = false
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Placemarks of items still present are kept, the others removed, and new items get a
     * placemark with their pin image and style; the pin id is the placemark's user data.
     */
    private fun updatePins(items: List<Any>) {
        // Only ClusterItem entries become pins; other items in the list are skipped.
        val pins = items.filterIsInstance<ClusterItem>()
        val mapObjects = getMapObjects()
        val kept = HashMap<ClusterItem, PlacemarkMapObject>()
        for ((item, placemark) in pharmacyPins) {
            // Placemarks whose item is still in the list and that are still valid are kept. The
            // rest go through removePlacemark, which ignores placemarks that are already invalid.
            if (item in pins && placemark.isValid) kept[item] = placemark else removePlacemark(placemark)
        }
        // If the collection is invalid, for instance after onStop cleared the map, no pins are
        // added and only the kept ones are tracked.
        if (mapObjects.isValid) {
            for (item in pins) {
                if (item in kept) continue
                // The placemark is configured in the creation callback: position first, then image
                // and style. If either is null, the callback returns before setting the icon or
                // the user data.
                kept[item] = mapObjects.addPlacemark(object : PlacemarkCreatedCallback {
                    override fun onPlacemarkCreated(placemark: PlacemarkMapObject) {
                        placemark.geometry = Point(item.latitude, item.longitude)
                        val image = createPinImage(item) ?: return
                        val style = getPinStyle(item) ?: return
                        placemark.setIcon(image, style)
                        placemark.userData = item.pinId
                    }
                })
            }
        }
        // The tracking map is replaced as a whole, so items that were removed drop out of it.
        pharmacyPins = kept
    }

    /**
     * Clusters get the cluster style and pharmacies get the selected or plain pin style. Any other
     * type is reported and yields null, which makes updatePins leave that placemark without an
     * icon.
     */
    fun getPinStyle(item: ClusterItem): IconStyle? = when (item) {
        is Cluster -> PinStyle.Cluster.iconStyle
        is SelectedPharm -> if (item.selected) PinStyle.SelectedPharmPin.iconStyle else PinStyle.PharmPin.iconStyle
        else -> {
            ErrorReporter.report()
            null
        }
    }

    /**
     * Region clusters and region pharmacies reuse the same cached bitmap. Other clusters get a
     * drawn circle with their count, and pharmacies with a label get a drawn pill. Pharmacies
     * without a label get a cached pin. Unknown types are reported and return null.
     */
    fun createPinImage(item: ClusterItem): ImageProvider? {
        val result: Bitmap = when (item) {
            is Cluster -> {
                if (item.isRegion) {
                    cachedPinRegionPharm
                } else {
                    // Text bounds are measured before CENTER alignment is set; only their width
                    // and height are used below.
                    val countText = Format.formatNumber(item.count, false)
                    val bounds = Rect()
                    val paint = Paint()
                    paint.typeface = cachedTypeface
                    paint.textSize = countTextSize
                    paint.color = Color.BLACK
                    paint.getTextBounds(countText, 0, countText.length, bounds)
                    paint.textAlign = Paint.Align.CENTER
                    paint.flags = Paint.ANTI_ALIAS_FLAG
                    val scale = density
                    val shadowOffset = 2.67f * scale
                    val size = 3f * scale
                    // The side length is two strokes plus 10 scaled units on each side plus the
                    // larger text dimension. At density 2, with text 20 by 14 px, that is 12 + 40
                    // + 20 = 72 px, giving cx = 36 and radius = 36 - 3 - 6 = 27.
                    val contentSize = 2f * size + 10f * scale * 2f + max(bounds.width(), bounds.height())
                    val cx = contentSize / 2f
                    // Centred on radius 27, the 6 px ring spans from 24 to 30, which leaves 6 px
                    // of margin to the bitmap edge for the shadow.
                    val radius = cx - size / 2f - size
                    val imageSize = contentSize.toInt()
                    val countBitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(countBitmap)
                    val strokePaint = Paint()
                    strokePaint.color = 0xFF23B250.toInt()
                    strokePaint.strokeWidth = size
                    strokePaint.style = Paint.Style.STROKE
                    strokePaint.flags = Paint.ANTI_ALIAS_FLAG
                    strokePaint.setShadowLayer(shadowOffset, 0f, shadowOffset, 0x1A000000)
                    val fillPaint = Paint()
                    fillPaint.color = Color.WHITE
                    fillPaint.style = Paint.Style.FILL_AND_STROKE
                    fillPaint.flags = Paint.ANTI_ALIAS_FLAG
                    // The shadowed ring is drawn first, and the white fill then covers the part of
                    // that shadow that falls inside the circle.
                    canvas.drawCircle(cx, cx, radius, strokePaint)
                    canvas.drawCircle(cx, cx, radius, fillPaint)
                    // The ring is drawn again on top of the fill without a shadow
                    strokePaint.setShadowLayer(0f, 0f, 0f, 0)
                    canvas.drawCircle(cx, cx, radius, strokePaint)
                    // The baseline sits half the text height below the centre, so the count is
                    // roughly vertically centred. For 14 px text it lands at 36 + 7 = 43.
                    canvas.drawText(countText, cx, bounds.height() / 2 + cx, paint)
                    countBitmap
                }
            }

            is SelectedPharm -> {
                if (item.isRegion) {
                    cachedPinRegionPharm
                } else {
                    // Labelled pharmacies get a pill drawn for their state; unlabelled ones use
                    // the selected or plain cached pin.
                    val hasLabel = item.hasLabel
                    val selected = item.selected
                    if (hasLabel) {
                        val string = item.label.getText(requireContext()).toString()
                        val highlighted = item.highlighted
                        val favorite = item.isFavorite
                        val logo = item.logo
                        val density = this.density
                        // The offset is the shadow margin kept clear on each side of the pill
                        // inside the bitmap.
                        val offset = 2.0f * density
                        val textBounds = Rect()
                        val textPaint = TextPaint()
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.flags = Paint.ANTI_ALIAS_FLAG
                        textPaint.typeface = cachedTypeface
                        textPaint.textSize = if (selected) selectedTextSize else textSize
                        textPaint.color = if (selected) {
                            selectedTextColor
                        } else if (highlighted) {
                            highlightedTextColor
                        } else {
                            textColor
                        }
                        textPaint.getTextBounds(string, 0, string.length, textBounds)
                        val bgPaint = Paint().apply {
                            flags = Paint.ANTI_ALIAS_FLAG
                            style = Paint.Style.FILL
                            color = if (selected) {
                                selectedFillColor
                            } else if (highlighted) {
                                highlightedFillColor
                            } else {
                                fillColor
                            }
                            setShadowLayer(offset, 0f, offset, 0x1A000000)
                        }
                        val textMargin = 6.0f * density
                        val badgeMargin = 4.0f * density
                        val baseWidth: Float
                        val innerOffset: Float
                        val verticalPadding: Float
                        // Selected pills use a larger badge, wider side padding and more vertical
                        // padding below the pill.
                        if (selected) {
                            baseWidth = 28.0f * density
                            innerOffset = 12.0f * density
                            verticalPadding = textMargin
                        } else {
                            baseWidth = 24.0f * density
                            innerOffset = 8.0f * density
                            verticalPadding = badgeMargin
                        }
                        // The pill is as tall as the larger of the padded text and the padded
                        // badge. At density 2, unselected, with text 20 px high: max(24 + 20, 16 +
                        // 48) = 64.
                        val pillHeight = max(textMargin * 2.0f + textBounds.height(), 2.0f * badgeMargin + baseWidth)
                        // The extra verticalPadding below the pill leaves room for the pointer. In
                        // the example, height = 8 + 64 = 72 and the bitmap is 72 + 8 = 80 px high.
                        val height = verticalPadding + pillHeight
                        val hasBadge = favorite || logo != null
                        // With a badge, the width is half the side padding before the badge, then
                        // the badge plus its margin, then the text and full padding. In the
                        // example with 60 px text, that is 8 + 56 + 60 + 16 = 140; without a badge
                        // it is 32 + 60 = 92.
                        val pillWidth = if (hasBadge) {
                            innerOffset / 2.0f + (baseWidth + badgeMargin) + textBounds.width() + innerOffset
                        } else {
                            2.0f * innerOffset + textBounds.width()
                        }
                        val doubleOffset = offset * 2.0f
                        // Bitmap dimensions are truncated to whole pixels when created.
                        val bitmapWidth = pillWidth + doubleOffset
                        // A corner radius of half the height makes the pill's ends semicircles.
                        val cornerRadius = pillHeight / 2.0f
                        val centerX = bitmapWidth / 2.0f
                        val labelBitmap = Bitmap.createBitmap(
                            bitmapWidth.toInt(),
                            (height + doubleOffset).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(labelBitmap)
                        val right = offset + pillWidth
                        val bottom = offset + pillHeight
                        val bounds = RectF(offset, offset, right, bottom)
                        // This first draw of the pill carries the shadow.
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, bgPaint)
                        // SVG path of the pointer below the label pill
                        val pathData = if (selected) {
                            val d = density.toDouble()
                            "M${density * 9.993f},${density * 5.587f}C${d * 10.466},${d * 6.138} ${d * 11.379},${d * 6.138} ${d * 11.852},${d * 5.587}C${d * 13.516},${d * 3.65} ${d * 17.259},0 ${d * 21.845},0H0C${d * 4.586},0 ${d * 8.329},${d * 3.65} ${d * 9.993},${d * 5.587}Z"
                        } else {
                            val d = density.toDouble()
                            "M${6.861 * d},${3.724 * d}C${d * 7.187},${d * 4.092} ${d * 7.813},${d * 4.092} ${d * 8.139},${3.724 * d}C${d * 9.281},${d * 2.433} ${d * 11.851},0 ${15.0f * density},0H0C${d * 3.149},0 ${d * 5.719},${d * 2.433} ${6.861 * d},${3.724 * d}Z"
                        }
                        val parsedPath = Path()
                        val nodes = PathParser.createNodesFromPathData(pathData)
                        // Parsing errors are reported together with the path text, and no image is
                        // returned for this pin.
                        try {
                            PathParser.nodesToPath(nodes, parsedPath)
                        } catch (ex: RuntimeException) {
                            ErrorReporter.report(ex, "Error in parsing $pathData")
                            return null
                        }
                        val pointer = Path()
                        pointer.addPath(parsedPath)
                        if (selected) {
                            // Both pointers are centred on the pill: the selected path's x runs
                            // from 0 to 21.845 times density and the other from 0 to 15 times
                            // density, and each is shifted left by half of that. Each vertical
                            // shift works out to offset plus pillHeight, which is the bottom edge
                            // of the pill.
                            pointer.offset(centerX - density * 10.9225f, height - doubleOffset)
                        } else {
                            pointer.offset(centerX - density * 7.5f, height - offset)
                        }
                        canvas.drawPath(pointer, bgPaint)
                        // The pill is painted again without its shadow, so the pointer's shadow
                        // does not show over the pill's bottom edge.
                        bgPaint.setShadowLayer(0f, 0f, 0f, 0)
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, bgPaint)
                        if (!selected && highlighted) {
                            val inset = offset + offset
                            val innerBounds = RectF(inset, inset, right - offset, bottom - offset)
                            val innerRadius = pillHeight - doubleOffset
                            val innerPaint = Paint()
                            innerPaint.flags = Paint.ANTI_ALIAS_FLAG
                            innerPaint.style = Paint.Style.FILL
                            innerPaint.color = textColor
                            canvas.drawRoundRect(innerBounds, innerRadius, innerRadius, innerPaint)
                        }
                        // The baseline puts the middle of the text line at half the pill height,
                        // measured from the top offset.
                        val textY =
                            (textPaint.descent() - textPaint.ascent()) / 2f - textPaint.descent() + cornerRadius
                        if (hasBadge) {
                            // With a badge, the text is centred in the space to the right of the
                            // badge. In the example that gives x = 8 + 56 + 30 + 4 = 98.
                            canvas.drawText(
                                string,
                                innerOffset * 0.5f + (baseWidth + badgeMargin) + textBounds.width() / 2 + offset,
                                offset + textY,
                                textPaint
                            )
                            val circleBounds = Path()
                            // The badge circle starts a margin inside the pill. In the example,
                            // badgeStart is 12 and the radius is 24, so the circle spans 12 to 60
                            // on both axes, inside the pill's 4 to 68 height.
                            val badgeStart = offset + badgeMargin
                            val badgeRadius = baseWidth / 2f
                            val badgeCenter = badgeStart + badgeRadius
                            circleBounds.addCircle(badgeCenter, badgeCenter, badgeRadius, Path.Direction.CW)
                            // A favourite takes precedence over a logo; only one of them is drawn
                            // in the badge.
                            if (favorite) {
                                val iconPadding = (if (selected) 4.6666665f else 4.0f) * density
                                val drawable = cachedFavoriteIcon
                                // The heart is scaled so its larger side fits the badge minus its
                                // padding.
                                val scaleFactor = (baseWidth - iconPadding) / max(
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight
                                )
                                val matrix = Matrix()
                                // The translation is divided by the scale because postScale
                                // multiplies it afterwards, which places the icon at badgeStart
                                // plus padding in canvas pixels.
                                matrix.setTranslate(
                                    (badgeStart + iconPadding) / scaleFactor,
                                    (iconPadding / 2f + badgeStart) / scaleFactor
                                )
                                matrix.postScale(scaleFactor, scaleFactor)
                                // Each save is paired with restoreToCount in a finally block, so a
                                // failing draw cannot leave the canvas transformed or clipped for
                                // later steps.
                                val saveCount = canvas.save()
                                canvas.concat(matrix)
                                try {
                                    drawable.draw(canvas)
                                } finally {
                                    canvas.restoreToCount(saveCount)
                                }
                            } else if (logo != null) {
                                val circlePaint = Paint()
                                circlePaint.color = Color.WHITE
                                circlePaint.style = Paint.Style.FILL
                                circlePaint.flags = Paint.ANTI_ALIAS_FLAG
                                // A white disc goes under the logo, so transparent parts of the
                                // logo show white.
                                canvas.drawPath(circleBounds, circlePaint)
                                val badgeEnd = badgeStart + baseWidth
                                val rect = RectF(badgeStart, badgeStart, badgeEnd, badgeEnd)
                                if (logo is BitmapDrawable) {
                                    val logoBitmap = logo.bitmap
                                    val sourceBounds = Rect(0, 0, logoBitmap.width - 1, logoBitmap.height - 1)
                                    val saveCount = canvas.save()
                                    // Bitmap logos are stretched into the badge square and clipped
                                    // to the circle.
                                    canvas.clipPath(circleBounds)
                                    try {
                                        val bitmapPaint = Paint()
                                        bitmapPaint.flags = Paint.ANTI_ALIAS_FLAG
                                        canvas.drawBitmap(logoBitmap, sourceBounds, rect, bitmapPaint)
                                    } finally {
                                        canvas.restoreToCount(saveCount)
                                    }
                                } else {
                                    logo.bounds = Rect(0, 0, logo.intrinsicWidth, logo.intrinsicHeight)
                                    // Other drawables are scaled so their larger side matches the
                                    // badge width, then moved to badgeStart in the same way as the
                                    // heart.
                                    val scaleFactor = baseWidth / max(logo.intrinsicWidth, logo.intrinsicHeight)
                                    val matrix = Matrix()
                                    val translate = badgeStart / scaleFactor
                                    matrix.setTranslate(translate, translate)
                                    matrix.postScale(scaleFactor, scaleFactor)
                                    val saveCount = canvas.save()
                                    canvas.clipPath(circleBounds)
                                    try {
                                        val matrixSaveCount = canvas.save()
                                        canvas.concat(matrix)
                                        try {
                                            logo.draw(canvas)
                                        } finally {
                                            canvas.restoreToCount(matrixSaveCount)
                                        }
                                    } finally {
                                        canvas.restoreToCount(saveCount)
                                    }
                                }
                            }
                        } else {
                            // Without a badge, the text is centred on the pill.
                            canvas.drawText(string, pillWidth / 2f + offset, offset + textY, textPaint)
                        }
                        labelBitmap
                    } else if (selected) {
                        cachedPinEmptyPharmSelected
                    } else {
                        cachedPinEmptyPharm
                    }
                }
            }

            else -> {
                ErrorReporter.report()
                return null
            }
        }
        // All branches that get here produced a bitmap, which is wrapped for MapKit.
        return ImageProvider.fromBitmap(result)
    }

    /**
     * Null or already invalid placemarks are ignored, and nothing is removed while the collection
     * is invalid.
     */
    fun removePlacemark(placemark: PlacemarkMapObject?) {
        val mapObjects = getMapObjects()
        placemark?.let {
            if (it.isValid) {
                try {
                    if (mapObjects.isValid) mapObjects.remove(placemark)
                } catch (e: Exception) {
                    // An exception during removal is logged as a warning instead of being thrown.
                    SentryLogcatAdapter.w(logTag, "Miserable Yandex maps…", e)
                }
            }
        }
    }
}
