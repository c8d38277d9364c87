/*
 * Runs a pharmacy map screen. It builds the search, filter-chip and bottom-sheet UI, asks the API
 * for clusters and pharmacy pins in the visible region, and reconciles the answer with the
 * placemarks already on the map. A reload goes refreshMap → beforeReload → loadDefaultStatistics
 * (only when the camera is not being moved) → onLoadMap, which draws pins and refreshes the
 * selected pharmacy's sheet. Every request is built from the same shared state: filter,
 * selectedAddress, selectedPharmacy and usedPickUpKind, read through getRequestItems and
 * selectionToken. onPause clears the map collection and the three pin maps together, so the next
 * load treats every placemark as new. Screen state is saved to a Bundle together with the city id,
 * and a city change on restore drops the address and recomputes the pickup mode.
 */
package ru.talvira.app.screens.pharmacies

import android.content.Context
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
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.PolylineBuilderFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RootMapObjectCollection
import com.yandex.runtime.image.ImageProvider

import io.sentry.android.core.SentryLogcatAdapter

import java.util.Collections
import java.util.Comparator

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiMapClusterMarker
import ru.talvira.api.model.ApiMapClusterResponse
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiMapPharmacyMarker
import ru.talvira.api.model.ApiMapPinData
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiPartnerRating
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.MapPharmacyInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.MapState
import ru.talvira.app.model.storable.RegionInfo
import ru.talvira.app.model.storable.TestConfig
import ru.talvira.app.ui.ExternalImage

import unnamed.SuggestAddressType
import unnamed.ApiMapPartnerMapToken
import unnamed.AnalyticsTracker
import unnamed.MapEventTask
import unnamed.MapAnalyticsSource
import unnamed.logFilterTap
import unnamed.AnalyticsTask
import unnamed.ApiPlacemarkOrder
import unnamed.Binders
import unnamed.BottomSheetCallbackHolder
import unnamed.BundleFieldUtils
import ru.talvira.app.screens.ScreenGroup
import unnamed.CameraStateHolder
import unnamed.CityDialogCallback
import unnamed.ClusterMarkersLoader
import unnamed.ComparableKeys
import unnamed.Converters
import unnamed.DeliveryDay
import unnamed.DoubleKeys
import unnamed.EditorActionHandler
import unnamed.EmptyListItem
import unnamed.ErrorLog
import unnamed.FavoriteToggle
import unnamed.FilterApplyTask
import unnamed.FilterCounterItem
import unnamed.FilterCountersUpdate
import unnamed.FilterOption
import unnamed.FilterToggle
import unnamed.FilterType
import unnamed.FiltersSheetBinding
import unnamed.FilterStore
import unnamed.FocusChangeHandler
import unnamed.HideViewAction
import unnamed.HtmlImageGetter
import unnamed.Inflaters
import unnamed.InitialPageKey
import ru.talvira.app.api.bounds
import ru.talvira.app.api.toLocation
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.formatPrice
import ru.talvira.app.utils.formatPriceRange
import ru.talvira.app.utils.InsetType
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyInsets
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import ru.talvira.app.utils.drawableToBitmap
import unnamed.showConfirmDialog
import ru.talvira.app.utils.getEnumByOrdinal
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.putEnum
import ru.talvira.app.utils.setTextOrHide
import unnamed.IntKeys
import unnamed.MapItemAdapter
import unnamed.MapItemBinder
import unnamed.addItemsListener
import unnamed.items
import unnamed.refresh
import unnamed.update
import unnamed.ItemRenderer
import unnamed.MapListItemBinder
import unnamed.LoadDrawableTask
import unnamed.LoadMapBlocks
import unnamed.LoadingItem
import unnamed.MapCameraListener
import unnamed.MapEventHandler
import unnamed.MapInputListener
import unnamed.MapListener
import unnamed.MapLoadedHandler
import unnamed.MapScreenActions
import unnamed.MapScreenBinding
import unnamed.MapScreenClicks
import unnamed.MapSheetListener
import unnamed.MapTapListener
import unnamed.MapTask
import unnamed.MapTypeToken
import unnamed.MapViewMapper
import unnamed.ModelUtils
import unnamed.NoOpClickListener
import unnamed.PagedPager
import unnamed.Pager
import unnamed.PagingKeys
import unnamed.PairClick
import unnamed.PartnerOptionClick
import unnamed.PartnerSheetBinder
import unnamed.PharmacyPriceElement
import unnamed.PharmacyListSheetBinder
import unnamed.PickupPharm
import unnamed.PharmacyPageLoader
import unnamed.PharmacyPagedLoader
import unnamed.PharmacyRowBinder
import unnamed.PharmacySheetBinder
import unnamed.PickupMode
import unnamed.PinPoint
import unnamed.PinStyle
import unnamed.PinRefreshTask
import unnamed.PinSelectTask
import unnamed.PriceOptionClick
import unnamed.ProductsShownTask
import unnamed.RegionInfoStore
import unnamed.ScopeLauncher
import unnamed.Selectors
import unnamed.ServiceLocator
import unnamed.SheetCallback
import unnamed.SheetController
import unnamed.MapSheet
import unnamed.SinglePagePager
import unnamed.SortChangeListener
import unnamed.SortHeaderItem
import unnamed.SortOptionBinding
import unnamed.SortOptionClick
import unnamed.isPagedListEnabled
import unnamed.isPriceHintForced
import unnamed.StatisticsStore
import unnamed.SuggestListener
import unnamed.SuggestTask
import unnamed.MapSearchTouchListener
import unnamed.inflateBinding
import unnamed.awaitReady
import unnamed.resetFilterUi
import ru.talvira.app.R

/**
 * Abstract class for screen with city map.
 */
abstract class AMapScreen(multiSelect: Boolean, tab: ScreenGroup) :
	APharmacySelectorScreen<MapScreenBinding>(multiSelect, tab), MapSheetListener {

	var counter = 0

	// Set while the loader is shown
	var firstLoad = true
	/**
	 * Reset to false in onStart. initializeMap reads it to choose between reloading pharmacies
	 * (already initialized) and logging the shown product IDs (first run), then sets it to true.
	 */
	var initializedMap = false
	/**
	 * When non-null, onLoadMap looks for a cluster with this id in the response and zooms two
	 * levels onto it instead of drawing pins. The id stays set while that cluster is still found
	 * and is cleared on the first load where it is missing.
	 */
	var pendingClusterId: String? = null
	/**
	 * When true, onLoadMap redraws the icons of clusters and pharmacy pins it reuses even if their
	 * data did not change. It is reset to false after each completed reconciliation.
	 */
	var forceRedraw = false

	/**
	 * Placemark → pharmacy data it was last drawn with. onLoadMap compares new data against these
	 * values with equals, so unchanged pins keep their icon.
	 */
	val pharmacyPins = HashMap<PlacemarkMapObject, MapPharmacyInfo>()
	/**
	 * Inverse index of pharmacyPins, from pharmacy id to placemark. selectPharmacy uses it to find
	 * the placemark to restyle, and onLoadMap rebuilds it after every reconciliation.
	 */
	val loadedMarkerMap = HashMap<Long, PlacemarkMapObject>()
	/**
	 * Pharmacy ids checked by selectPharmacy: when the pharmacy being deselected is in this set, a
	 * PinRefreshTask is launched for it. The set is emptied in onPause.
	 */
	val roundPinLoadErrors = HashSet<Long>()
	/**
	 * Cluster placemark → the cluster marker it shows. onLoadMap re-keys this map by marker id so
	 * it can reuse placemarks whose cluster is still in the response.
	 */
	val clusterPins = HashMap<PlacemarkMapObject, ApiMapClusterMarker>()

	/**
	 * Placemark for the user's position. updateUserLocationPin removes it and creates a new one on
	 * every call.
	 */
	var cachedCursorPin: PlacemarkMapObject? = null
	/**
	 * Placemark for the selected address. onLoadMap removes it and recreates it on every load.
	 */
	var cachedAddressPin: PlacemarkMapObject? = null

	var defaultZoom = 16.0f

	var baseListener: MapListener? = null
	var inputListener: MapInputListener? = null
	var tapListener: MapTapListener? = null
	/**
	 * Besides being unregistered in onPause, a non-null value here is what makes onPause store the
	 * camera position in preferences.
	 */
	var cameraListener: MapCameraListener? = null
	var mapLoadedListener: MapLoadedHandler? = null

	/**
	 * Pharmacy whose pin and sheet are selected. Its id goes into the cluster request, and
	 * onLoadMap replaces it with the fresh data from the response or clears it when the pharmacy
	 * no longer appears.
	 */
	var selectedPharmacy: MapPharmacyInfo? = null

	/**
	 * These lateinit resources are assigned in onAttach, so drawing pins before the fragment is
	 * attached throws UninitializedPropertyAccessException.
	 */
	lateinit var cachedTypeface: Typeface
	lateinit var cachedPinMark: Drawable
	lateinit var cachedPinRegionPharm: Bitmap
	lateinit var cachedPinEmptyPharm: Bitmap
	lateinit var cachedPinEmptyPharmSelected: Bitmap

	/**
	 * Resolved in onAttach. createPinBitmap checks the selected state first, then partial, then
	 * falls back to the plain colour.
	 */
	var selectedPinColor = 0
	var partialPinColor = 0
	var pinColor = 0
	var selectedTextColor = 0
	var partialTextColor = 0
	var textColor = 0

	/**
	 * Pixel sizes read from dimension resources in onAttach. density converts the dp constants
	 * used by both pin-drawing methods into pixels.
	 */
	var clusterTextSize = 0f
	var pinTextSize = 0f
	var selectedPinTextSize = 0f
	var density = 0f

	/**
	 * Chip titles built once in onAttach from HTML strings with inline images. updateFilterOptions
	 * picks one according to the favorites filter.
	 */
	lateinit var cachedOptionTitleFavorite: Spanned
	lateinit var cachedOptionTitleFavoriteSelected: Spanned

	/**
	 * Linear camera animations of 0.3 and 0.6 seconds. The fast one is used to fit a region or
	 * address area, the slow one to zoom into a tapped cluster.
	 */
	val animFastMark = Animation(Animation.Type.LINEAR, 0.3f)
	val animSlowMark = Animation(Animation.Type.LINEAR, 0.6f)

	/**
	 * Volatile because it is read inside coroutine code such as selectionToken. It starts from the
	 * user's cart, is recomputed in onChangeCity and restoreState, and is saved in the Bundle by
	 * ordinal.
	 */
	@Volatile
	var usedPickUpKind: PickupMode = ModelUtils.pickupModeOf(ServiceLocator.preferences.userCart)

	/**
	 * Region info the screen was built for. invalidate compares it with preferences.regionInfo by
	 * equals to detect a city change.
	 */
	var lastGeoInfo: RegionInfo? = null
	var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
	/**
	 * Kind of sheet currently inflated in sheetContainer, or null when none. onEnableBottomSheet
	 * uses it to skip or reuse a layout, and onPause clears it so the next sheet is inflated anew.
	 */
	var currentSheet: MapSheet? = null
	/**
	 * Dismissed by onBackPressed when the activity reports a visible overlay.
	 */
	var cachedMapSheetChanged: BottomSheetCallbackHolder? = null
	/**
	 * When set, its coordinates replace the user location in requests and an address pin is drawn.
	 * It is dropped on city change and on back navigation.
	 */
	var selectedAddress: ApiSuggestAddress? = null
	/**
	 * Statistics fetched with empty filters. Their price bounds decide whether a price filter
	 * counts as active and what the price chip shows.
	 */
	var defaultStatistics: ApiMapStatistics? = null
	/**
	 * Pharmacies in the visible area, taken from the last statistics or cluster response. Zero or
	 * less makes onPharmacyListRequest show a notice instead of the list.
	 */
	var cachedLookupPharmacyCount = 0
	/**
	 * Total from the last cluster response. invalidateSheetUi hides the statistics controls when
	 * it is not positive, and an empty result forces it to 0.
	 */
	var cachedTotalPharmacyCount = 0
	/**
	 * Current filters. Code replaces the whole object through copy or a new instance and never
	 * mutates the existing one.
	 */
	var filter = ApiMapFilters()

	// Suppresses reactions to programmatic changes of the address input
	var isUpdating = false
	/**
	 * Partner id → partner from the last cluster response. The partner chip appears only when this
	 * map has more than one entry.
	 */
	var availablePartners: Map<Long, ApiMapPartner> = emptyMap()
	/**
	 * Last text sent for address suggestions.
	 */
	var lastAddress = ""
	var reloadJob: Job? = null
	/**
	 * Cleared together with cachedListPharmacies whenever the pharmacy list opens or the selection
	 * changes.
	 */
	val cachedClusteredMarkers = HashSet<Long>()
	var cachedListPharmacies: List<Any>? = null

	/**
	 * Created on first access. setupBinding attaches it to the suggestion list and registers a
	 * SuggestListener on its items.
	 */
	val suggestAdapter: MapItemAdapter by lazy(MapScreenActions(this, 1))
	val filterOptionsAdapter: MapItemAdapter by lazy(MapScreenActions(this, 2))

	// Attached while the address field has focus (FocusChangeHandler 1): the typed address is
	// looked up a second after typing stops, as on the other map screen.
	val addressTextWatcher: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		// Each edit cancels the pending "SuggestAddress" action, so only the text that stays
		// unchanged for 1000 ms is sent. For example, typing "Len" and then "Lena" 300 ms later
		// sends only "Lena", one second after the last keystroke. Blank text clears the
		// suggestions at once.
		override fun afterTextChanged(s: Editable?) {
			// onAddressSelected and loadDefaultStatistics set isUpdating around programmatic
			// changes, so their setText calls do not start a lookup.
			if (isUpdating) return
			cancelPending("SuggestAddress")
			val text = s?.toString().orEmpty()
			if (text.isBlank()) suggestAdapter.update(emptyList())
			else postDelayed("SuggestAddress", 1000L) { onSuggestsRequested(text) { suggestAdapter.update(it) } }
		}
	}

	val eventHandler = MapEventHandler(this, 1)

	/**
	 * Reuses the empty panel for the error state, with a retry button. The subtitle is shown here,
	 * while the empty-region state in onLoadMap hides it.
	 */
	fun showMapError() {
		binding.emptyPanel.visibility = View.VISIBLE
		binding.emptyPanelSubtitle.visibility = View.VISIBLE
		binding.emptyPanelTitle.setText(R.string.map_error_title)
		ExternalImage.MapError.loadInto(binding.emptyPanelImage)
		binding.emptyPanelButton.setText(R.string.map_error_retry)
		binding.emptyPanelButton.setOnClickListener(MapScreenClicks(this, 15))
	}

	/**
	 * Also drives firstLoad. While it is true, onBackPressed does not consume Back and
	 * updateControlsVisibility keeps the controls hidden.
	 */
	fun setLoading(loading: Boolean) {
		binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
		firstLoad = loading
	}

	/**
	 * Source "map" is reported as the Map analytics source and any other value as FiltersDialog. A
	 * synthetic "all partners" entry with id -1 and zero ratings is handed to the partner sheet
	 * binder along with the real partners.
	 */
	fun onPartnerFilterClick(source: String, partners: Collection<*>) {
		logEvent("partner filter tap", "source" to source, *partnerFilterStatus(filter))
		val analyticsSource = if (source == "map") MapAnalyticsSource.Map else MapAnalyticsSource.FiltersDialog
		ServiceLocator.analytics().logFilterTap(analyticsSource, FilterType.Partners)
		val partner = ApiMapPartner(-1L, getString(R.string.map_partner_all), "", null, 0,
			ApiPartnerRating(0.0f, 0.0f, 0.0f, 0.0f, 0.0f))
		onEnableBottomSheet(MapSheet.Partners, PartnerSheetBinder(partner, partners, this, source, analyticsSource))
	}

	/**
	 * Open sheet with the list of pharmacies in the visible area.
	 */
	fun onPharmacyListRequest(source: String) {
		logEvent("Pharmacy list tap", "source" to source)
		val analytics = ServiceLocator.analytics()
		val analyticsSource = if (source == "hint") MapAnalyticsSource.Tutorial else MapAnalyticsSource.Map
		analytics.runInScope(MapEventTask(analytics, analyticsSource, null, 3))
		// The count comes from the last statistics or cluster response. At zero or below, a notice
		// is shown for 4000 ms and no sheet opens.
		val countInView = cachedLookupPharmacyCount
		if (countInView <= 0) {
			val notification = binding.notificationText
			notification.visibility = View.VISIBLE
			notification.setText(R.string.map_notification_none_in_view)
			notification.setOnClickListener(PairClick(9, notification, this))
			postDelayed("Notification", 4000L, HideViewAction(notification))
			return
		}
		// Without default statistics the list cannot show its price header, so nothing opens.
		val statistics = defaultStatistics ?: return
		// True only when the statistics price bounds differ and the max-price filter is unset or
		// differs from statistics.minPrice. For example, with bounds 100–500 and filter.maxPrice =
		// 100 the result is false.
		val hasPriceRange = if (statistics.minPrice != statistics.maxPrice) {
			val maxPrice = filter.maxPrice
			maxPrice == null || statistics.minPrice != maxPrice
		} else {
			false
		}
		val visibleRegion = yandexMap().visibleRegion
		val zoom = yandexMap().cameraPosition.zoom.toInt()
		// The list is restricted to the visible region by copying the current filters with
		// inViewOnly set.
		val filters = filter.copy(inViewOnly = true)
		val address = selectedAddress
		val location = if (address != null) address.toLocation() else userLocation
		val sort = CameraStateHolder(0)
		// Sorts by distance when a location is known (the address first, then the user position)
		// and by price otherwise. The holder is shared with the sheet binder so that it can change
		// the order later.
		sort.value = if (location == null) ApiPlacemarkOrder.PharmaciesByPrice else ApiPlacemarkOrder.PharmaciesByDistance
		val items = getRequestItems()
		val onOpen = MapScreenActions<Unit>(this, 4)
		val pharmacyBinder = MapItemBinder(Inflaters.pharmacyList, PharmacyPriceElement::class.java, null,
			PharmacyRowBinder(this, items, onOpen, 0))
		val sortBinder = MapItemBinder(Inflaters.sortHeader, SortHeaderItem::class.java, null, MapListItemBinder(this, 4))
		val loadingBinder = MapItemBinder(Inflaters.loading, LoadingItem::class.java, Selectors(10), Binders(4))
		val renderers = arrayOf<ItemRenderer>(pharmacyBinder, sortBinder, loadingBinder,
			MapItemBinder(Inflaters.emptyList, EmptyListItem::class.java, Selectors(11), MapListItemBinder(this, 5)))
		val adapter = MapItemAdapter(renderers)
		val pager: Pager
		// A preference chooses between one request for the whole list and paged loading that
		// starts from InitialPageKey.
		if (!ServiceLocator.preferences.isPagedListEnabled()) {
			val loader = PharmacyPageLoader(visibleRegion, location, zoom, this, sort, filters, countInView, null)
			pager = SinglePagePager(this, adapter, loader)
		} else {
			val loader = PharmacyPagedLoader(this, sort, filters, visibleRegion, location, zoom, null)
			pager = PagedPager(this, adapter, InitialPageKey, PagingKeys(28), loader)
		}
		// Clears the clustered-marker and list caches so the new list does not reuse results from
		// an earlier request.
		cachedClusteredMarkers.clear()
		cachedListPharmacies = null
		onEnableBottomSheet(MapSheet.PharmacyList,
			PharmacyListSheetBinder(hasPriceRange, pager, statistics, this, sort, location, adapter))
	}

	/**
	 * Applies window insets, wires every control and configures the bottom sheet. The subclass's
	 * setupMapScreen runs after all shared listeners are attached, and invalidateSheetUi(false)
	 * then hides the controls until the first load finishes.
	 */
	final override fun setupBinding(binding: MapScreenBinding, inflater: LayoutInflater) {
		val mapBinding = binding as MapScreenBinding
		mapBinding.statusBarSpace.applyUiPaddingToView(activity as MainUI?)
		val sheet = mapBinding.sheetContainer
		sheet.applyInsets(InsetType.Margin, InsetType.None, InsetType.Margin, InsetType.Padding, 655)
		mapBinding.searchPanel.applyInsets(top = InsetType.Padding)
		val optionsList = mapBinding.filterOptionsList
		optionsList.applyBottomPadding()
		mapBinding.bottomPanel.applyBottomPadding()
		val statsButton = mapBinding.statsButton
		statsButton.applyBottomPadding()
		val compass = mapBinding.compassButton
		compass.applyBottomPadding()
		val address = mapBinding.searchInput
		val city = ServiceLocator.preferences.selectedRegion
		// The search hint depends on whether the selected region has a metro; with no region the
		// plain hint is used.
		address.setHint(if (city != null && city.hasMetro) R.string.map_address_hint_metro else R.string.map_address_hint)
		address.setOnEditorActionListener(EditorActionHandler(this, address, 1))
		address.setOnTouchListener(MapSearchTouchListener(1, this, mapBinding))
		address.onFocusChangeListener = FocusChangeHandler(this, address, 1)
		mapBinding.cityButton.setOnClickListener(MapScreenClicks(this, 1))
		mapBinding.searchClearButton.setOnClickListener(MapScreenClicks(this, 2))
		val suggestList = mapBinding.suggestList
		val suggestions = suggestAdapter
		suggestions.addItemsListener(SuggestListener(0, mapBinding, this))
		suggestList.adapter = suggestions
		optionsList.adapter = filterOptionsAdapter
		// Checking the decoration count keeps repeated setup on the same RecyclerView from
		// stacking the 8 dp spacing twice.
		if (optionsList.itemDecorationCount == 0) {
			optionsList.addItemDecoration(SpaceDividerItemDecoration(RecyclerView.HORIZONTAL, 8.dp, true))
		}
		mapBinding.unavailableFiltersOverlay.setOnClickListener(NoOpClickListener(0))
		mapBinding.myLocationButton.setOnClickListener(MapScreenClicks(this, 5))
		val behavior = BottomSheetBehavior.from(sheet)
		// Sheet starts hidden with its height wrapping its content.
		behavior.isFitToContents = true
		behavior.isHideable = true
		behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
		// With skipCollapsed the sheet goes straight between expanded and hidden, matching
		// hideSheet and the STATE_EXPANDED set in onEnableBottomSheet.
		behavior.skipCollapsed = true
		behavior.addBottomSheetCallback(SheetCallback(this, 0))
		sheetBehavior = behavior
		// WRAP_CONTENT works with isFitToContents so the expanded sheet is as tall as its current
		// layout. onEnableBottomSheet sets it again after swapping content.
		val layoutParams = sheet.layoutParams
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
		sheet.layoutParams = layoutParams
		mapBinding.sheetButtonBack.root.setOnClickListener(MapScreenClicks(this, 6))
		mapBinding.sheetButtonClose.root.setOnClickListener(MapScreenClicks(this, 7))
		mapBinding.pharmacyListButton.setOnClickListener(MapScreenClicks(this, 9))
		statsButton.setOnClickListener(MapScreenClicks(this, 11))
		mapBinding.zoomInButton.setOnClickListener(MapScreenClicks(this, 12))
		mapBinding.zoomOutButton.setOnClickListener(MapScreenClicks(this, 13))
		compass.setOnClickListener(MapScreenClicks(this, 14))
		mapBinding.mapTypeControlButton.setOnClickListener(MapScreenClicks(this, 16))
		mapBinding.mapKindButton.setOnClickListener(PairClick(7, this, mapBinding))
		mapBinding.priceHintButton.setOnClickListener(MapScreenClicks(this, 18))
		setupMapScreen(mapBinding)
		invalidateSheetUi(false)
	}

	fun setSearchClearVisible(visible: Boolean) {
		binding.searchClearButton.visibility = if (visible) View.VISIBLE else View.GONE
	}

	/**
	 * Moves the camera to the region that contains pharmacies for the current cart.
	 */
	suspend fun moveCameraToRegion(useLocation: Boolean) {
		val address = selectedAddress
		val addressLocation = if (address != null) address.toLocation() else null
		val userLocation = this.userLocation
		val api = ServiceLocator.api
		val list = getRequestItems()
		val filters = filter
		val location = addressLocation ?: userLocation
		val precise = useLocation || addressLocation != null
		val token = selectionToken()
		val region = api.getMapRegion(list, filters, location, token, precise, 2, null)
		if (region == null) {
			showMapError()
			return
		}
		val builder = PolylineBuilderFactory.create()
		builder.append(Point(region.neLat, region.neLon))
		builder.append(Point(region.neLat, region.swLon))
		builder.append(Point(region.swLat, region.neLon))
		builder.append(Point(region.swLat, region.swLon))
		val position = yandexMap().cameraPosition(Geometry.fromPolyline(builder.build()))
		yandexMap().move(CameraPosition(position.target, position.zoom - 1.0f, position.azimuth, position.tilt),
			animFastMark, null)
	}

	/**
	 * With no known user location it asks for one and stops; otherwise it launches a map task.
	 */
	fun onDetectLocation(source: String) {
		logEvent("detect location", "source" to source)
		val analytics = ServiceLocator.analytics()
		val analyticsSource = if (source == "hint") MapAnalyticsSource.Tutorial else MapAnalyticsSource.Map
		analytics.runInScope(MapEventTask(analytics, analyticsSource, null, 1))
		if (userLocation == null) {
			requestUserLocation(true)
			return
		}
		ScopeLauncher.launch(launchScope(), MapTask(this, null, 4))
	}

	/**
	 * Checks run in a fixed order. While loading, Back is not consumed; an activity overlay is
	 * dismissed first; then an open sheet is hidden. With no address and no visible suggestions
	 * Back passes on; otherwise the search is cleared and filters are reapplied with a camera
	 * move.
	 */
	final override fun onBackPressed(): Boolean {
		if (firstLoad) {
			return false
		}
		val activity = activity as MainUI?
		if (activity != null && activity.isOverlayVisible()) {
			cachedMapSheetChanged?.dismiss()
			return true
		}
		if (currentSheet != null) {
			hideSheet(false)
			return true
		}
		if (selectedAddress == null && binding.suggestList.visibility != View.VISIBLE) {
			return false
		}
		hideKeyboardFromFragment()
		selectedAddress = null
		binding.searchInput.setText(null)
		suggestAdapter.update(emptyList())
		val address = selectedAddress
		if (address != null) {
			ServiceLocator.preferences.setSuggestAddress(address)
		}
		hideSheet(false)
		applyFilters(true)
		return true
	}

	/**
	 * Recomputes control visibility now that the keyboard no longer hides part of the map.
	 * onKeyboardShown instead hides the controls outright.
	 */
	fun onKeyboardHidden() {
		updateControlsVisibility(this)
	}

	/**
	 * Rebuilds the row of filter options from the statistics and the current filter.
	 */
	fun updateFilterOptions(statistics: ApiMapStatistics) {
		val list = ArrayList<FilterOption>()
		val filters = filter
		if (!isUsedFavorites && statistics.showFavoritesButton) {
			val selected = filters.favoritesOnly == true
			val title = if (selected) cachedOptionTitleFavoriteSelected else cachedOptionTitleFavorite
			list.add(FilterOption(DeliveryDay.FavoritePharmacies, title, selected, onClick = FavoriteToggle(this, 0, selected)))
		}
		// A price chip exists only when the statistics give a real range. Its title reflects which
		// bound moved: with bounds 100–900, a filter min of 300 gives a "from 300" title, both
		// bounds changed give a range, and neither gives a null title and an unselected chip.
		if (statistics.minPrice != statistics.maxPrice) {
			val minPrice = filters.minPrice ?: statistics.minPrice
			val maxPrice = filters.maxPrice ?: statistics.maxPrice
			val title = if (minPrice != statistics.minPrice && maxPrice != statistics.maxPrice) {
				formatPriceRange(requireContext(), minPrice, maxPrice, R.string.map_filter_price_range)
			} else if (minPrice != statistics.minPrice) {
				formatPrice(requireContext(), minPrice, R.string.price_from)
			} else if (maxPrice != statistics.maxPrice) {
				formatPrice(requireContext(), maxPrice, R.string.price_to)
			} else {
				null
			}
			list.add(FilterOption(DeliveryDay.ByPrice, title,
				minPrice != statistics.minPrice || maxPrice != statistics.maxPrice, R.drawable.ic_filter_check,
				PriceOptionClick(minPrice, maxPrice, statistics, this)))
		}
		// The discount chip needs both the feature flag and the statistics flag. The express flag
		// adds two chips, for today and for another day.
		if (ServiceLocator.features.enableDiscount && statistics.showDiscountPriceButton) {
			list.add(FilterOption(DeliveryDay.Discount, null, filters.discountPriceOnly == true,
				onClick = FilterToggle(this, 1)))
		}
		if (statistics.showFullCartButton) {
			list.add(FilterOption(DeliveryDay.FullCart, null, filters.fullCartOnly == true,
				onClick = FilterToggle(this, 2)))
		}
		if (statistics.showExpressButton) {
			list.add(FilterOption(DeliveryDay.Today, null, filters.pickupOnly == true, onClick = FilterToggle(this, 3)))
			list.add(FilterOption(DeliveryDay.OtherDay, null, filters.pickupTomorrowOnly == true,
				onClick = FilterToggle(this, 4)))
		}
		val partners = availablePartners
		// The title is the chosen partner's name, or null when no partner is chosen or its id is
		// not in the current map.
		if (partners.size > 1) {
			val partnerId = filters.partnerId
			val title = if (partnerId != null) partners[partnerId]?.title else null
			list.add(FilterOption(DeliveryDay.ByPartner, title, filters.partnerId != null, R.drawable.ic_filter_check,
				PartnerOptionClick(5, this, partners)))
		}
		if (statistics.showWorkingNowButton) {
			list.add(FilterOption(DeliveryDay.WorkingNow, null, filters.workingNowOnly == true,
				onClick = FilterToggle(this, 5)))
		}
		if (statistics.showIs24hourButton) {
			list.add(FilterOption(DeliveryDay.RoundTheClock, null, filters.is24hourOnly == true,
				onClick = FilterToggle(this, 6)))
		}
		if (statistics.showAboveMinPriceButton) {
			list.add(FilterOption(DeliveryDay.WithoutMinLimit, null, filters.aboveMinPriceOnly == true,
				onClick = FilterToggle(this, 7)))
		}
		val extra = extraFilterOption()
		if (extra != null) {
			list.add(extra)
		}
		val selectedCount = list.count { it.selected }
		val counterItem = FilterCounterItem(selectedCount, PartnerOptionClick(4, this, statistics))
		val adapter = filterOptionsAdapter
		adapter.items = list + listOf(counterItem)
		adapter.refresh()
	}

	fun onKeyboardShown() {
		invalidateSheetUi(false)
	}

	/**
	 * Waits for awaitReady, then requests with empty filters so the price bounds describe the
	 * unfiltered set. isUpdating is held across the UI update so programmatic changes do not
	 * react. A null response resets the filter and its UI and leaves defaultStatistics unchanged.
	 */
	suspend fun loadDefaultStatistics() {
		awaitReady()
		val list = getRequestItems()
		val api = ServiceLocator.api
		val filters = ApiMapFilters()
		val token = selectionToken()
		val statistics = api.getMapStatistics(list, filters, token, null)
		isUpdating = true
		if (statistics == null) {
			filter = ApiMapFilters()
			resetFilterUi()
		} else {
			defaultStatistics = statistics
			cachedLookupPharmacyCount = statistics.countInView
			updateFilterOptions(statistics)
		}
		isUpdating = false
	}

	/**
	 * Each stored field is applied only when present, and partners default to an empty map. The
	 * saved region id defaults to the current city, so a missing key counts as the same city.
	 */
	override fun restoreState(bundle: Bundle) {
		(BundleFieldUtils.readField(bundle, "CurrentFilter", FilterStore()) as ApiMapFilters?)?.let { filter = it }
		(BundleFieldUtils.readField(bundle, "CurrentFilterState", StatisticsStore()) as ApiMapStatistics?)?.let { defaultStatistics = it }
		(BundleFieldUtils.readField(bundle, "LastLocation", RegionInfoStore()) as RegionInfo?)?.let { lastGeoInfo = it }
		availablePartners = (BundleFieldUtils.readField(bundle, "PartnersCache", ApiMapPartnerMapToken()) as Map<Long, ApiMapPartner>?) ?: emptyMap()
		if (bundle.containsKey("usedSelection")) {
			usedPickUpKind = bundle.getEnumByOrdinal("usedSelection", PickupMode::class.java.enumConstants)!!
		}
		val regionId = ServiceLocator.preferences.cityId
		// After a city change the saved address is dropped and, unless the mode is already Region,
		// the pickup mode is recomputed from the cart. Ordinal 2 with at least one active favorite
		// id gives AllFavorites, ordinal 3 gives City, and anything else stays Region. The early
		// return skips restoring the address.
		if (bundle.getLong("SelectedRegionId", regionId) != regionId) {
			selectedAddress = null
			if (usedPickUpKind != PickupMode.Region) {
				var mode = PickupMode.Region
				when (ModelUtils.pickupModeOf(ServiceLocator.preferences.userCart).ordinal) {
					2 -> {
						val favorites = ServiceLocator.preferences.userCart
							?.cartContext?.activeFavoritePharmacyIds
						if (favorites != null && favorites.isNotEmpty()) {
							mode = PickupMode.AllFavorites
						}
					}
					3 -> mode = PickupMode.City
				}
				usedPickUpKind = mode
			}
			return
		}
		(BundleFieldUtils.readField(bundle, "ShownFilterAddress", SuggestAddressType()) as ApiSuggestAddress?)?.let { selectedAddress = it }
	}

	/**
	 * Nullable fields are written only when set. The keys match those read in restoreState, and
	 * the city id lets restoreState detect a city change.
	 */
	override fun saveState(): Bundle {
		val bundle = Bundle()
		BundleFieldUtils.writeField("CurrentFilter", bundle, filter)
		val statistics = defaultStatistics
		if (statistics != null) {
			BundleFieldUtils.writeField("CurrentFilterState", bundle, statistics)
		}
		val address = selectedAddress
		if (address != null) {
			BundleFieldUtils.writeField("ShownFilterAddress", bundle, address)
		}
		bundle.putLong("SelectedRegionId", ServiceLocator.preferences.cityId)
		bundle.putEnum("usedSelection", usedPickUpKind)
		BundleFieldUtils.writeField("PartnersCache", bundle, availablePartners)
		val info = lastGeoInfo
		if (info != null) {
			BundleFieldUtils.writeField("LastLocation", bundle, info)
		}
		return bundle
	}

	fun applyFilters(moveCamera: Boolean) {
		// The filter is serialized to JSON and parsed back into a map only so it can be logged as
		// a structured value.
		val filterMap: Map<*, *> = BundleFieldUtils.getGson().fromJson(BundleFieldUtils.getGson().toJson(filter), MapTypeToken().type)
		logEvent("show filtered pharmacies", "filter" to filterMap)
		val statistics = defaultStatistics
		if (statistics != null) {
			updateFilterOptions(statistics)
		}
		// The action posted under "Loader" is cancelled by onLoadMap once a response is handled,
		// so it runs only when loading takes longer than one second.
		postDelayed("Loader", 1000L, MapScreenActions(this, 3))
		// The selection is cleared before reloading, so onLoadMap does not try to keep a pharmacy
		// that may not match the new filters.
		selectedPharmacy = null
		ScopeLauncher.launch(launchScope(), FilterApplyTask(this, moveCamera, null, 0))
	}

	fun showCityDialog() {
		val city = ServiceLocator.preferences.selectedRegion
		// With no selected region the dialog shows an empty city name.
		val cityName = (if (city != null) ModelUtils.cityNameOf(city) else null) ?: ""
		val text = Text.fromResource(R.string.map_city_title, cityName)
		showConfirmDialog(text, Text.EMPTY, {}, CityDialogCallback(this, cityName, 0))
	}

	/**
	 * Draws a round cluster pin with the number of pharmacies inside.
	 */
	fun createClusterBitmap(marker: ApiMapClusterMarker): Bitmap {
		if (marker.isRegion) {
			return cachedPinRegionPharm
		}
		val text = Format.formatMoney(marker.count, false)
		val textBounds = Rect()
		val textPaint = Paint()
		textPaint.typeface = cachedTypeface
		textPaint.textSize = clusterTextSize
		textPaint.color = Color.BLACK
		textPaint.getTextBounds(text, 0, text.length, textBounds)
		textPaint.textAlign = Paint.Align.CENTER
		textPaint.flags = Paint.ANTI_ALIAS_FLAG
		val scale = density
		val shadow = 2.67f * scale
		val padding = 3.0f * scale
		val stroke = 4.0f * scale
		val size = 2.0f * padding + 10.0f * scale * 2.0f + Math.max(textBounds.width(), textBounds.height())
		val center = size / 2.0f
		val radius = center - stroke / 2.0f - padding
		val markOffset = radius / Math.sqrt(2.0).toFloat()
		val sizePx = size.toInt()
		val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		val borderPaint = Paint()
		borderPaint.color = -14437808
		borderPaint.strokeWidth = stroke
		borderPaint.style = Paint.Style.STROKE
		borderPaint.flags = Paint.ANTI_ALIAS_FLAG
		borderPaint.setShadowLayer(shadow, 0.0f, shadow, 436207616)
		val fillPaint = Paint()
		fillPaint.color = Color.WHITE
		fillPaint.style = Paint.Style.FILL_AND_STROKE
		fillPaint.flags = Paint.ANTI_ALIAS_FLAG
		// The border is drawn with its shadow and then covered by the white fill, which hides the
		// shadow inside the circle and the inner half of the stroke before the border is drawn
		// again.
		canvas.drawCircle(center, center, radius, borderPaint)
		canvas.drawCircle(center, center, radius, fillPaint)
		// Border is drawn once more without shadow over the filled circle
		borderPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
		canvas.drawCircle(center, center, radius, borderPaint)
		val markX = center + markOffset - cachedPinMark.intrinsicWidth / 2
		val markY = center - markOffset - cachedPinMark.intrinsicHeight / 2
		val save = canvas.save()
		canvas.translate(markX, markY)
		try {
			cachedPinMark.draw(canvas)
		} finally {
			canvas.restoreToCount(save)
		}
		// Adding half the text height to the center puts the baseline so the digits sit roughly
		// centred vertically.
		canvas.drawText(text, center, textBounds.height() / 2 + center, textPaint)
		return bitmap
	}

	/**
	 * Keeps only the request items that also appear in the given map items, in the order of
	 * getRequestItems, each with the count from the first matching map item. Items with no match
	 * are dropped.
	 */
	fun buildPaymentParams(
		items: List<ApiMapCartItem>,
		pharmacyId: Long,
		fromExtendedPickup: Boolean,
		extendedPickupId: Long?,
	): TargetScreen.Payment.Params {
		val cart = getRequestItems().mapNotNull { item ->
			val mapItem = items.firstOrNull { it.productId == item.productId }
			if (mapItem != null) item.copy(count = mapItem.count) else null
		}
		return TargetScreen.Payment.Params(cart, pharmacyId, multiSelect, fromExtendedPickup, extendedPickupId)
	}

	/**
	 * Called last in onResume, after the loader and the hidden controls are set up.
	 */
	abstract fun onMapScreenResumed()

	/**
	 * A non-null result is added after the built-in chips, just before the counter.
	 */
	open fun extraFilterOption(): FilterOption? = null

	/**
	 * isUpdating wraps setText so the text watcher ignores it. A null fullTitle is reported but
	 * not fatal: the field is cleared and the cursor goes to 0. An address without coordinates
	 * takes the selected region's latitude and longitude, which are null when no region is set.
	 * The address is then stored in preferences, the sheet is hidden and the filters are reapplied
	 * with a camera move.
	 */
	fun onAddressSelected(address: ApiSuggestAddress) {
		isUpdating = true
		val fullTitle = address.fullTitle
		if (fullTitle == null) {
			ErrorLog.report(Throwable("NULL in fullTitle field"), "Got NULL in fullTitle field of address object %s", address)
		}
		val input = binding.searchInput
		input.setText(fullTitle)
		input.setSelection(fullTitle?.length ?: 0)
		isUpdating = false
		val resolved = if (ModelUtils.isWithoutLocation(address)) {
			val longitude = ServiceLocator.preferences.selectedRegion?.longitude
			address.copy(latitude = ServiceLocator.preferences.selectedRegion?.latitude, longitude = longitude)
		} else {
			address
		}
		selectedAddress = resolved
		suggestAdapter.update(emptyList())
		hideKeyboardFromFragment()
		val current = selectedAddress
		if (current != null) {
			ServiceLocator.preferences.setSuggestAddress(current)
		}
		hideSheet(false)
		applyFilters(true)
	}

	/**
	 * False when the view is not attached, because there are no insets to read.
	 */
	fun isKeyboardVisible(): Boolean =
		view?.let { ViewCompat.getRootWindowInsets(it) }?.isVisible(WindowInsetsCompat.Type.ime()) == true

	fun yandexMap(): com.yandex.mapkit.map.Map = binding.mapView.mapWindow.map

	fun mapObjects(): RootMapObjectCollection = yandexMap().mapObjects

	/**
	 * Copies the address coordinates into a new Location with the provider "MyLocation"; without
	 * an address it returns the user location, which may be null.
	 */
	val locationInCurrentCity: Location?
		get() {
			val address = selectedAddress
			if (address != null) {
				val location = address.toLocation()
				val result = Location("MyLocation")
				result.latitude = location.latitude
				result.longitude = location.longitude
				return result
			}
			return userLocation
		}

	/**
	 * Region mode sends no token; every other mode sends the selected region's alias, or null when
	 * no region is set.
	 */
	fun selectionToken(): String? = when (usedPickUpKind) {
		PickupMode.Region -> null
		else -> ServiceLocator.preferences.selectedRegion?.alias
	}

	/**
	 * force hides the sheet even when no sheet kind is tracked.
	 */
	fun hideSheet(force: Boolean) {
		if (force || currentSheet != null) {
			sheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
		}
	}

	abstract fun setupMapScreen(binding: MapScreenBinding)

	/**
	 * When not in a programmatic update, it shows the address title in the search field and
	 * launches a map task. The start time goes to the loaded handler. A repeat call reloads
	 * pharmacies, while the first call logs the distinct product ids being shown.
	 */
	fun initializeMap() {
		if (!isUpdating) {
			val input: TextView = binding.searchInput
			input.setText(selectedAddress?.title)
			ScopeLauncher.launch(launchScope(), MapTask(this, null, 0))
		}
		Log.d(logTag, "Begin map initialization")
		val startTime = System.currentTimeMillis()
		binding.mapView.visibility = View.VISIBLE
		yandexMap().setMapStyle(getString(R.string.map_style))
		val listener = MapLoadedHandler(this, startTime)
		mapLoadedListener = listener
		yandexMap().setMapLoadedListener(listener)
		if (initializedMap) {
			reloadPharmacies(this)
		} else {
			val analytics = ServiceLocator.analytics()
			val productIds = getRequestItems().map { it.productId }.distinct()
			analytics.runInScope(ProductsShownTask(productIds, analytics, null, 2))
		}
		initializedMap = true
	}

	/**
	 * A change of region info since the last build, compared by equals, resets the screen through
	 * onChangeCity before the reload, which runs in both cases.
	 */
	fun invalidate() {
		Log.d(logTag, "Invalidate requested (used context $usedPickUpKind)")
		val info = lastGeoInfo
		val prefs = ServiceLocator.preferences
		if (info != prefs.regionInfo) {
			onChangeCity()
		}
		Log.d(logTag, "Invalidate started (used context $usedPickUpKind)")
		reloadPharmacies(this)
	}

	val isUsedFavorites: Boolean
		get() = usedPickUpKind == PickupMode.AllFavorites || usedPickUpKind == PickupMode.SingleFavorite

	/**
	 * Loads clusters and pharmacies for the visible region and syncs the placemarks on the map.
	 */
	suspend fun onLoadMap(moveCamera: Boolean, skipEmptyState: () -> Boolean) {
		Log.d(logTag, "Load cluster (used context $usedPickUpKind)")
		binding.emptyPanel.visibility = View.GONE
		binding.mapHint.visibility = View.GONE
		updateUserLocationPin(userLocation)
		removeMarkerSafe(this, cachedAddressPin)
		cachedAddressPin = null
		val address = selectedAddress
		if (address != null) {
			// A failure to build the address pin is logged and the load continues without it.
			try {
				val point = Converters.toPoint(address.toLocation())
				val bitmap = drawableToBitmap(R.drawable.ic_map_address_location)
				val collection = mapObjects()
				cachedAddressPin = if (collection.isValid) addPlacemark(collection, point, bitmap, PinStyle.AddressLocation) else null
			} catch (e: Exception) {
				SentryLogcatAdapter.e(logTag, "Failed to set address PlacemarkMapObject", e)
			}
		}
		val filters = filter
		val visibleRegion = yandexMap().visibleRegion
		val location = locationInCurrentCity
		val zoom = yandexMap().cameraPosition.zoom.toInt()
		val view = MapViewMapper.toApiMapView(visibleRegion, location, zoom, selectedPharmacy?.pharmacyId)
		val api = ServiceLocator.api
		val list = getRequestItems()
		val pharmacyId = selectedPharmacy?.pharmacyId
		val token = selectionToken()
		val response = api.getMapClusters(list, pharmacyId, filters, view, null, token)
		// The fragment may have been detached while the request was suspended; in that case it
		// returns without touching the UI.
		if (!isAdded) {
			return
		}
		if (response == null) {
			showMapError()
			return
		}
		val previousSelection = selectedPharmacy
		val isEmpty = response.count == 0
		cachedLookupPharmacyCount = response.statistics.countInView
		cachedTotalPharmacyCount = response.statistics.count
		if (isEmpty) {
			// An empty result with the favorites filter on, while the response hides the favorites
			// button, drops that filter and loads again. That second pass has favoritesOnly null,
			// so it recurses only once. Any other empty result goes to the empty state below.
			if (filters.favoritesOnly != true || response.statistics.showFavoritesButton) {
				if (!skipEmptyState()) {
					cachedTotalPharmacyCount = 0
					invalidateSheetUi(false)
					val statistics = defaultStatistics
					val currentFilters = filter
					// Any active filter counts, but a price bound counts only when it differs from
					// the statistics bound: with filter.maxPrice 500 and statistics max 500, it
					// does not. Active filters show the overlay over the chips; otherwise the
					// empty panel with a retry button is shown.
					val hasUnavailableFilters = statistics != null && (
						(currentFilters.maxPrice != null && currentFilters.maxPrice != statistics.maxPrice) ||
							(currentFilters.minPrice != null && currentFilters.minPrice != statistics.minPrice) ||
							currentFilters.pickupOnly == true ||
							currentFilters.pickupTomorrowOnly == true ||
							currentFilters.discountPriceOnly == true ||
							currentFilters.fullCartOnly == true ||
							currentFilters.pickup1hOnly == true ||
							currentFilters.favoritesOnly == true ||
							currentFilters.partnerId != null ||
							currentFilters.aboveMinPriceOnly == true ||
							currentFilters.workingNowOnly == true ||
							currentFilters.is24hourOnly == true)
					if (hasUnavailableFilters) {
						binding.unavailableFiltersOverlay.visibility = View.VISIBLE
						binding.filterOptionsList.visibility = View.VISIBLE
						logEvent("unavailable filters shown")
					} else {
						binding.emptyPanel.visibility = View.VISIBLE
						binding.emptyPanelSubtitle.visibility = View.GONE
						ExternalImage.MapNoPharmacies.loadInto(binding.emptyPanelImage)
						val title = binding.emptyPanelTitle
						title.setTextOrHide(title.context.getString(R.string.map_nothing_in_region, ServiceLocator.preferences.selectedRegion?.title), false)
						binding.emptyPanelButton.setText(R.string.map_action_retry)
						binding.emptyPanelButton.setOnClickListener(MapScreenClicks(this, 17))
					}
					// Cancels the delayed loader, clears every map object and ends the loading
					// state.
					cancelPending("Loader")
					val collection = mapObjects()
					if (collection.isValid) {
						collection.clear()
					}
					setLoading(false)
				}
				// Placemarks are removed even when skipEmptyState vetoed the empty-state UI, so no
				// stale pins outlive an empty result.
				for (pin in clusterPins.map { it.key }) {
					removeMarkerSafe(this, pin)
				}
				for (pin in pharmacyPins.map { it.key }) {
					removeMarkerSafe(this, pin)
				}
				clusterPins.clear()
				pharmacyPins.clear()
				loadedMarkerMap.clear()
				return
			}
			Log.v(logTag, "Reset favorite filters as they not applied anymore")
			filter = filters.copy(favoritesOnly = null)
			onLoadMap(moveCamera, skipEmptyState)
			return
		}
		// When the load was not meant to move the camera and nothing is in view, it moves to the
		// pharmacy region instead and stops. A pending cluster zoom takes priority over this.
		if (pendingClusterId == null && !moveCamera && response.statistics.countInView == 0) {
			moveCameraToRegion(false)
			return
		}
		onClustersLoaded()
		binding.unavailableFiltersOverlay.visibility = View.GONE
		val clusterId = pendingClusterId
		if (clusterId != null) {
			val marker = response.map.clusters?.firstOrNull { it.id == clusterId }
			if (marker != null) {
				// Zoom into the cluster that was tapped before the reload
				val cameraPosition = yandexMap().cameraPosition
				val point = Point(marker.lat, marker.lon)
				yandexMap().move(CameraPosition(point, cameraPosition.zoom + 2.0f, cameraPosition.azimuth,
					cameraPosition.tilt), animSlowMark, null)
				return
			}
		}
		pendingClusterId = null
		// The pin bitmaps and data are built on the IO dispatcher. Placemarks are changed only
		// inside the synchronized block, which shares the fragment's monitor with
		// updateUserLocationPin, so the two never edit map objects at the same time.
		val pins = withContext(Dispatchers.IO) { ClusterMarkersLoader(previousSelection, this@AMapScreen, response)() }
		val redraw = forceRedraw
		val updated: MapPharmacyInfo? = synchronized(this) {
			// staleClusters starts with every existing cluster id, and each id found in the
			// response is removed from it; whatever is left is removed from the map. For example,
			// with A and B on the map and B and C in the response, B is reused, C is created and A
			// is removed.
			val staleClusters = HashMap<String?, PlacemarkMapObject>()
			staleClusters.putAll(clusterPins.map { it.value.id to it.key })
			val currentClusters = HashMap<String?, Pair<PlacemarkMapObject, ApiMapClusterMarker>>()
			currentClusters.putAll(clusterPins.map { it.value.id to (it.key to it.value) })
			val clusters = response.map.clusters
			if (clusters != null) {
				for (marker in clusters) {
					val id = marker.id
					val pin = currentClusters[id]?.first
					// A placemark the map has invalidated is treated as missing and a new one is
					// created.
					if (pin != null && pin.isValid) {
						staleClusters.remove(id)
						if (redraw) {
							pin.setIcon(ImageProvider.fromBitmap(createClusterBitmap(marker)))
						}
					} else {
						val bitmap = createClusterBitmap(marker)
						val collection = mapObjects()
						if (collection.isValid) {
							val created = addPlacemark(collection, Point(marker.lat, marker.lon), bitmap, PinStyle.Cluster)
							currentClusters[id] = created to marker
						}
					}
				}
			}
			currentClusters.keys.removeAll(staleClusters.keys)
			for (pin in staleClusters.values) {
				removeMarkerSafe(this, pin)
			}
			clusterPins.clear()
			clusterPins.putAll(currentClusters.values)

			// Pharmacy pins use the same stale-set method on a snapshot. The snapshot is written
			// to pharmacyPins and loadedMarkerMap only at the end, so both stay consistent with
			// each other.
			val pinsSnapshot = HashMap(pharmacyPins)
			val byPharmacyId = pinsSnapshot.entries.associate { it.value.pharmacyId to it.key }
			val markerById = LinkedHashMap(byPharmacyId)
			val staleMarkers = HashMap(markerById)
			if (pins != null) {
				for ((key, data) in pins) {
					val id = data.pharmacyId
					val current = selectedPharmacy
					val selected = current != null && id == current.pharmacyId
					val existing = markerById[id]
					val point = key.point
					val bitmap = key.pin
					if (existing != null && existing.isValid) {
						staleMarkers.remove(id)
						val previous = pinsSnapshot[existing]
						// Data equal to what was drawn, with no forced redraw, keeps the current
						// icon. Otherwise the icon and style are replaced to match the selected
						// state.
						if (!redraw && previous == data) {
							continue
						}
						val type = when (selected) {
							true -> PinStyle.SelectedPharmPin
							false -> PinStyle.PharmPin
						}
						existing.setIcon(ImageProvider.fromBitmap(bitmap), type.iconStyle)
						pinsSnapshot[existing] = data
						continue
					}
					val collection = mapObjects()
					if (collection.isValid) {
						// New placemarks are added with the PharmPin style, whatever their
						// selection.
						val created = addPlacemark(collection, point, bitmap, PinStyle.PharmPin)
						pinsSnapshot[created] = data
						markerById[id] = created
					}
				}
			}
			markerById.keys.removeAll(staleMarkers.keys)
			for (pin in staleMarkers.values) {
				pinsSnapshot.remove(pin)
				removeMarkerSafe(this, pin)
			}
			pharmacyPins.clear()
			pharmacyPins.putAll(pinsSnapshot)
			loadedMarkerMap.clear()
			loadedMarkerMap.putAll(markerById)
			// The result is the previous selection rebuilt from this response's items, or null
			// when there was no selection or the pharmacy is gone.
			if (previousSelection == null) {
				null
			} else {
				val id = previousSelection.pharmacyId
				val marker = response.map.items?.firstOrNull { id == it.pharmacyId }
				if (marker != null) toPharmacyMarkerData(marker, response) else null
			}
		}
		forceRedraw = false
		// A selection that is gone is cleared, and its sheet hidden. Otherwise the sheet is
		// refreshed only when the user has not picked another pharmacy during the load: changed
		// data is stored and shown again, and unchanged data reopens the sheet if another kind is
		// showing.
		if (updated == null) {
			selectedPharmacy = null
			if (previousSelection != null) {
				showPharmacySheet(null)
			}
		} else {
			val currentId = selectedPharmacy?.pharmacyId
			val previousId = previousSelection?.pharmacyId
			if (currentId == previousId) {
				if (previousSelection != updated) {
					selectedPharmacy = updated
					showPharmacySheet(updated)
				} else if (currentSheet != MapSheet.Pharmacy) {
					showPharmacySheet(updated)
				}
			}
		}
		cancelPending("Loader")
		setLoading(false)
		// Partners are taken from the response before the chips are rebuilt, so the partner chip
		// reflects this load.
		availablePartners = response.partners ?: emptyMap()
		val statistics = defaultStatistics
		if (statistics != null) {
			updateFilterOptions(statistics)
		}
		updateControlsVisibility(this)
	}

	open fun onClustersLoaded() {}

	/**
	 * Clears the search, address and filters and re-derives the pickup mode from the cart before
	 * launching a map task. Subclasses may extend this.
	 */
	open fun onChangeCity() {
		binding.searchInput.text.clear()
		selectedAddress = null
		val prefs = ServiceLocator.preferences
		lastGeoInfo = prefs.regionInfo
		usedPickUpKind = ModelUtils.pickupModeOf(ServiceLocator.preferences.userCart)
		filter = ApiMapFilters()
		ScopeLauncher.launch(launchScope(), MapTask(this, null, 2))
	}

	/**
	 * Caches colours, sizes, typeface, pin bitmaps and chip titles for the drawing code. API 28
	 * and above get a weight-500 sans serif; earlier versions use a font family by name. The
	 * cluster mark is bounded to its intrinsic size so it draws there at the translated origin.
	 * lastGeoInfo is filled only when restoreState did not supply one.
	 */
	final override fun onAttach(context: Context) {
		super.onAttach(context)
		selectedPinColor = context.getColor(R.color.map_pin_selected)
		partialPinColor = context.getColor(R.color.map_pin_partial)
		context.getColor(R.color.text_primary_dark)
		pinColor = context.getColor(R.color.accent)
		selectedTextColor = context.getColor(R.color.text_on_accent)
		partialTextColor = context.getColor(R.color.map_pin_partial)
		textColor = context.getColor(R.color.text_primary_dark)
		selectedPinTextSize = resources.getDimension(R.dimen.map_pin_selected_text_size)
		pinTextSize = resources.getDimension(R.dimen.map_pin_text_size)
		clusterTextSize = resources.getDimension(R.dimen.map_cluster_text_size)
		density = resources.displayMetrics.density
		cachedTypeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Typeface.create(Typeface.SANS_SERIF, 500, false)
		} else {
			Typeface.create("sans-serif-medium", Typeface.NORMAL)
		}
		val drawable = context.getDrawable(R.drawable.pin_cluster)?.apply {
			setBounds(0, 0, intrinsicWidth, intrinsicHeight)
		}
		cachedPinMark = drawable!!
		cachedPinEmptyPharm = drawableToBitmap(R.drawable.pin_empty_pharmacy)
		cachedPinRegionPharm = drawableToBitmap(R.drawable.pin_region_pharmacy)
		cachedPinEmptyPharmSelected = drawableToBitmap(R.drawable.pin_empty_pharmacy_selected)
		cachedOptionTitleFavorite = Converters.htmlWithImages(context.getString(R.string.map_option_favorite), HtmlImageGetter(context))
		cachedOptionTitleFavoriteSelected = Converters.htmlWithImages(context.getString(R.string.map_option_favorite_selected), HtmlImageGetter(context))
		if (lastGeoInfo == null) {
			val prefs = ServiceLocator.preferences
			lastGeoInfo = prefs.regionInfo
		}
	}

	/**
	 * Hides the sheet and keyboard and saves the camera only when a camera listener is registered.
	 * It then unregisters the listeners, clears every map object and all pin maps, so the next
	 * load starts from an empty map. currentSheet is reset so the next sheet is inflated again.
	 */
	final override fun onPause() {
		super.onPause()
		setSearchClearVisible(false)
		if (currentSheet != null) {
			sheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
		}
		hideKeyboardFromFragment()
		Log.d(logTag, "Invoke on pause listener")
		val map = yandexMap()
		if (cameraListener != null) {
			val cameraPosition = map.cameraPosition
			val prefs = ServiceLocator.preferences
			val state = MapState(cameraPosition.target, cameraPosition.zoom)
			prefs.lastMapState = state
		}
		Log.d(logTag, "Cleanup the map")
		val camera = cameraListener
		if (camera != null) {
			map.removeCameraListener(camera)
		}
		val tap = tapListener
		if (tap != null) {
			map.mapObjects.removeTapListener(tap)
		}
		val input = inputListener
		if (input != null) {
			map.removeInputListener(input)
		}
		val collection = mapObjects()
		if (collection.isValid) {
			collection.clear()
		}
		Log.d(logTag, "Map was cleared")
		clusterPins.clear()
		roundPinLoadErrors.clear()
		pharmacyPins.clear()
		loadedMarkerMap.clear()
		cameraListener = null
		tapListener = null
		inputListener = null
		currentSheet = null
	}

	/**
	 * Each resume starts hidden and loading: the sheet is hidden, the loader shown with firstLoad
	 * true, the controls hidden and the map hint shown until onLoadMap hides it. The price hint
	 * follows isPriceHintVisible and is logged when shown.
	 */
	final override fun onResume() {
		super.onResume()
		binding.priceHintButton.visibility = if (isPriceHintVisible()) View.VISIBLE else View.GONE
		if (isPriceHintVisible()) {
			logEvent("view toast valid prices")
		}
		sheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
		binding.sheetShade.visibility = View.GONE
		setSearchClearVisible(false)
		setLoading(true)
		invalidateSheetUi(false)
		binding.mapHint.visibility = View.VISIBLE
		onMapScreenResumed()
	}

	/**
	 * MapKit and the map view must be started before the map is used. Resetting initializedMap
	 * makes the next initializeMap count as a first run.
	 */
	final override fun onStart() {
		super.onStart()
		AnalyticsTracker.activateExperiment(ServiceLocator.analytics, TestConfig.Name.MapRedesign)
		MapKitFactory.getInstance().onStart()
		binding.mapView.onStart()
		// Forces the next initializeMap to treat the map as newly initialized.
		initializedMap = false
	}

	/**
	 * Mirrors onStart in reverse: the view is stopped first, then MapKit. The map view stays
	 * hidden until initializeMap shows it again.
	 */
	final override fun onStop() {
		super.onStop()
		val mapView = binding.mapView
		mapView.onStop()
		mapView.visibility = View.GONE
		MapKitFactory.getInstance().onStop()
	}

	open fun onMapIdle() {}

	/**
	 * Draws a price pin for the pharmacy, with the partner logo when it can be loaded.
	 */
	suspend fun createPinBitmap(pinData: ApiMapPinData, data: MapPharmacyInfo, selected: Boolean): Bitmap {
		val text = if (pinData.isPartial) {
			getString(R.string.map_pin_partial, pinData.inStockCount, pinData.totalCount)
		} else {
			Format.formatNumber(pinData.price, false)
		}
		var logoUrl = pinData.logoUrl
		val drawable: Drawable? = if (logoUrl != null && !logoUrl.isBlank() && (!pinData.isPartial || data.isFavorite)) {
			try {
				if (!logoUrl.startsWith("http", false)) {
					logoUrl = "https://api.app.example".plus("/rpc/" + logoUrl.trimStart('/'))
				}
				// Glide's Int.MIN_VALUE override asks for the image at its original size; it is
				// scaled when drawn.
				val request = Glide.with(requireActivity()).load(Uri.parse(logoUrl)).override(Int.MIN_VALUE, Int.MIN_VALUE)
				withContext(Dispatchers.IO, LoadDrawableTask(request, null, 0)) as Drawable?
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				SentryLogcatAdapter.w(logTag, "Failed to load image for pin of pharmacy #" + data.pharmacyId, e)
				null
			}
		} else {
			null
		}
		val partial = pinData.isPartial
		val shadow = density * 2.0f
		val textBounds = Rect()
		val textPaint = Paint()
		textPaint.flags = Paint.ANTI_ALIAS_FLAG
		textPaint.typeface = cachedTypeface
		textPaint.textSize = if (selected) selectedPinTextSize else pinTextSize
		textPaint.color = if (selected) selectedTextColor else if (partial) partialTextColor else textColor
		textPaint.getTextBounds(text, 0, text.length, textBounds)
		val backgroundPaint = Paint()
		backgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
		val style = Paint.Style.FILL
		backgroundPaint.style = style
		backgroundPaint.color = if (selected) selectedPinColor else if (partial) partialPinColor else pinColor
		backgroundPaint.setShadowLayer(shadow, 0.0f, shadow, 436207616)
		val scale = density
		val verticalPadding = 6.0f * scale
		val logoSize: Float
		val logoPadding: Float
		val horizontalPadding: Float
		val arrowSize: Float
		if (selected) {
			logoSize = 28.0f * scale
			logoPadding = 4.0f * scale
			horizontalPadding = 12.0f * scale
			arrowSize = verticalPadding
		} else {
			logoSize = 24.0f * scale
			arrowSize = 4.0f * scale
			logoPadding = 2.0f * scale
			horizontalPadding = 8.0f * scale
		}
		// For example, unselected at density 2 with text 40×20 px: height = max(12·2 + 20, 2·4 +
		// 48) = 56, arrow 8, bottom 64, width without a logo 2·16 + 40 = 72. With the 4 px shadow
		// on each side the bitmap is 80×72.
		val height = Math.max(verticalPadding * 2.0f + textBounds.height(), 2.0f * logoPadding + logoSize)
		val bottom = arrowSize + height
		val width = if (drawable == null) {
			2.0f * horizontalPadding + textBounds.width()
		} else {
			// With a logo only half the horizontal padding sits on each side of the text, and the
			// logo with its padding takes the left end.
			1.5f * horizontalPadding + textBounds.width() + logoSize + logoPadding
		}
		val shadowSpace = shadow * 2.0f
		val bitmapWidth = width + shadowSpace
		val cornerRadius = height / 2.0f
		val centerX = bitmapWidth / 2.0f
		val bitmap = Bitmap.createBitmap(bitmapWidth.toInt(), (bottom + shadowSpace).toInt(), Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		val right = shadow + width
		val bottomEdge = shadow + height
		val bubble = RectF(shadow, shadow, right, bottomEdge)
		canvas.drawRoundRect(bubble, cornerRadius, cornerRadius, backgroundPaint)
		// Arrow under the bubble pointing at the pharmacy
		val arrow = Path()
		// The triangle's tip is at the bottom center; its base lies on the bubble's bottom edge,
		// since bottom + shadow − arrowSize = bottomEdge.
		arrow.moveTo(centerX, bottom + shadow)
		val arrowStep = -arrowSize
		arrow.rLineTo(arrowStep, arrowStep)
		arrow.rLineTo(2.0f * arrowSize, 0.0f)
		arrow.close()
		canvas.drawPath(arrow, backgroundPaint)
		// Drawing the bubble again without a shadow covers the arrow's shadow where the two shapes
		// meet.
		backgroundPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
		canvas.drawRoundRect(bubble, cornerRadius, cornerRadius, backgroundPaint)
		if (!selected && partial) {
			val inset = shadow + shadow
			val innerRect = RectF(inset, inset, right - shadow, bottomEdge - shadow)
			val innerRadius = height - shadowSpace
			val innerPaint = Paint()
			innerPaint.flags = Paint.ANTI_ALIAS_FLAG
			innerPaint.style = style
			innerPaint.color = textColor
			canvas.drawRoundRect(innerRect, innerRadius, innerRadius, innerPaint)
		}
		// The baseline is placed so the text is roughly centred within the bubble height.
		val textY = (height + textBounds.height()) / 2.0f
		if (drawable == null) {
			canvas.drawText(text, shadow + horizontalPadding, shadow + textY, textPaint)
		} else {
			val logoStart = shadow + logoPadding
			val logoEnd = logoStart + logoSize
			// The text starts half a horizontal padding after the logo. The logo sits on a white
			// circle and is clipped to it.
			canvas.drawText(text, horizontalPadding / 2.0f + logoEnd, shadow + textY, textPaint)
			val clip = Path()
			val logoRadius = logoSize / 2.0f
			val logoCenter = logoStart + logoRadius
			clip.addCircle(logoCenter, logoCenter, logoRadius, Path.Direction.CW)
			val circlePaint = Paint()
			circlePaint.color = Color.WHITE
			circlePaint.style = style
			circlePaint.flags = Paint.ANTI_ALIAS_FLAG
			canvas.drawPath(clip, circlePaint)
			val logoRect = RectF(logoStart, logoStart, logoEnd, logoEnd)
			if (drawable is BitmapDrawable) {
				val logo = drawable.bitmap
				val source = Rect(0, 0, logo.width - 1, logo.height - 1)
				val save = canvas.save()
				canvas.clipPath(clip)
				try {
					val logoPaint = Paint()
					logoPaint.flags = Paint.ANTI_ALIAS_FLAG
					canvas.drawBitmap(logo, source, logoRect, logoPaint)
				} finally {
					canvas.restoreToCount(save)
				}
			} else {
				// Other drawables are scaled so their longer side equals logoSize. The translation
				// is divided by the scale because postScale applies after it: a point p ends at
				// p·scale + logoStart.
				drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
				val logoScale = logoSize / Math.max(drawable.intrinsicWidth, drawable.intrinsicHeight)
				val matrix = Matrix()
				val translate = logoStart / logoScale
				matrix.setTranslate(translate, translate)
				matrix.postScale(logoScale, logoScale)
				val save = canvas.save()
				canvas.clipPath(clip)
				try {
					val innerSave = canvas.save()
					canvas.concat(matrix)
					try {
						drawable.draw(canvas)
					} finally {
						canvas.restoreToCount(innerSave)
					}
				} finally {
					canvas.restoreToCount(save)
				}
			}
		}
		return bitmap
	}

	/**
	 * Hook run by refreshMap before the statistics and clusters are requested.
	 */
	open suspend fun beforeReload() {}

	/**
	 * Stores the text, logs the typed address and launches a suggestion task that passes its
	 * results to callback.
	 */
	fun onSuggestsRequested(text: String, callback: (List<ApiSuggestAddress>) -> Unit) {
		lastAddress = text
		logEvent("type in", "address" to text)
		val analytics = ServiceLocator.analytics()
		analytics.runInScope(AnalyticsTask(analytics, null, 5))
		ScopeLauncher.launch(launchScope(), SuggestTask(this, text, callback, null, 1))
	}

	/**
	 * Returns false only when the pharmacy already selected is tapped again with full details;
	 * every other call returns true. Deselecting a pharmacy whose round pin failed to load
	 * schedules a refresh of its pin. null clears the selection; otherwise the select task
	 * receives the previous selection and the loaded placemark, which is null when no pin is
	 * loaded for that id.
	 */
	fun selectPharmacy(data: MapPharmacyInfo?): Boolean {
		val current = selectedPharmacy
		val selectedIds = cachedClusteredMarkers
		if (current != null) {
			val currentId = current.pharmacyId
			if (data?.pharmacy != null && data.pharmacyId == currentId) {
				return false
			}
			selectedIds.clear()
			cachedListPharmacies = null
			if (roundPinLoadErrors.contains(currentId)) {
				ScopeLauncher.launch(launchScope(), PinRefreshTask(this, current, null, 1))
			}
		}
		if (data == null) {
			selectedPharmacy = null
			selectedIds.clear()
			cachedListPharmacies = null
		} else {
			val pin = loadedMarkerMap[data.pharmacyId]
			ScopeLauncher.launch(launchScope(), PinSelectTask(this, current, pin, data, null, 1))
		}
		return true
	}

	/**
	 * Shows the sheet with the offers of the selected pharmacy, or hides it when nothing is selected.
	 */
	fun showPharmacySheet(data: MapPharmacyInfo?) {
		if (view != null && isAdded) {
			if (data?.pharmacy != null) {
				val offers = ArrayList<PickupPharm>()
				val pharmacy = data.requirePharmacy()
				val cart = data.cart
				// The main offer is added only when there is a cart and a positive price or
				// minimum price; extended pickup offers follow it.
				if ((data.price > 0.0f || data.minPrice > 0.0f) && cart != null) {
					val title = requireActivity().getString(R.string.map_order_title)
					offers.add(PickupPharm(title, data.hasDiscountCard, data.hasDiscountPrice, null,
						data.requirePharmacy().pickupText, data.active, data.price, data.minPrice, data.priceAlt,
						data.partnerId, data.requirePharmacy(), data.isPartial, cart, null))
				}
				val extendedPickups = data.extendedPickups
				if (extendedPickups != null) {
					for (price in extendedPickups) {
						offers.add(PickupPharm(price.network.title, false, price.hasDiscountPrice,
							price.network.image, price.pickupDateText, price.active, price.price, price.minPrice, 0.0f,
							price.partnerId, pharmacy, price.isPartial, price.cart, price))
					}
				}
				val items: List<PickupPharm> = if (offers.isEmpty()) {
					emptyList()
				} else {
					// Drops offers that have pickup info while the pickup filter is on, and
					// partial offers while the full-cart filter is on. Partial offers are listed
					// before full ones, and each group is sorted by its own keys.
					val filtered = offers.filterNot { item ->
						(filter.pickupOnly == true && item.pickupInfo != null) ||
							(filter.fullCartOnly == true && item.isPartial)
					}
					val (partialOffers, fullOffers) = filtered.partition { it.isPartial }
					val sortedFull = fullOffers.sortedWith(compareBy(Selectors(12), Selectors(13)))
					partialOffers.sortedWith(compareBy(Selectors(14), Selectors(15), Selectors(16))) + sortedFull
				}
				onEnableBottomSheet(MapSheet.Pharmacy, PharmacySheetBinder(pharmacy, this, items, 0))
				return
			}
			if (currentSheet == MapSheet.Pharmacy) {
				hideSheet(false)
			}
		}
	}

	@Synchronized
	fun updateUserLocationPin(location: Location?) {
		removeMarkerSafe(this, cachedCursorPin)
		if (location != null) {
			try {
				val point = Converters.toPoint(location)
				val bitmap = drawableToBitmap(R.drawable.ic_user_location)
				val collection = mapObjects()
				cachedCursorPin = if (collection.isValid) addPlacemark(collection, point, bitmap, PinStyle.UserLocation) else null
			} catch (e: Throwable) {
				SentryLogcatAdapter.w(logTag, "Failed to change location PlacemarkMapObject", e)
			}
		}
	}

	/**
	 * Shifts the point down so that it stays visible above the opened sheet.
	 */
	fun shiftedPoint(point: Point): Point {
		val visibleRegion = yandexMap().visibleRegion
		val height = visibleRegion.topLeft.latitude - visibleRegion.bottomLeft.latitude
		return Point(point.latitude - height * 0.18, point.longitude)
	}

	/**
	 * Reopening the same non-pharmacy sheet does nothing. Reopening the pharmacy sheet rebinds the
	 * existing view through the generated ViewBinding's static bind method, logging and rethrowing
	 * any failure; any other kind inflates a new layout into the cleared container. The sheet is
	 * expanded, the shade follows the sheet kind, and block runs last with the binding and a
	 * controller.
	 */
	fun onEnableBottomSheet(state: MapSheet, block: (ViewBinding, SheetController) -> Unit) {
		if (currentSheet == state && state != MapSheet.Pharmacy) {
			return
		}
		val childAt = binding.sheetContainer.getChildAt(0)
		val binding: ViewBinding
		if (state == currentSheet && childAt != null) {
			// Reuse the already inflated sheet layout
			val result = runCatching { state.bindingClass.getMethod("bind", View::class.java).invoke(null, childAt) as ViewBinding }
			val error = result.exceptionOrNull()
			if (error != null) {
				SentryLogcatAdapter.e("Util", "Failed to initialize layout", error)
			}
			binding = result.getOrThrow()
		} else {
			binding = inflateBinding(layoutInflater, state.bindingClass)
			val container = this.binding.sheetContainer
			container.removeAllViews()
			container.addView(binding.root)
			val layoutParams = container.layoutParams
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			container.layoutParams = layoutParams
			currentSheet = state
		}
		sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
		this.binding.sheetShade.visibility = if (state.showShade) View.VISIBLE else View.GONE
		binding.root.setOnClickListener(NoOpClickListener(0))
		updateControlsVisibility(this)
		block(binding, SheetController(this, 0))
	}

	/**
	 * The statistics controls need both showControls and a positive total, and the list button
	 * needs a positive in-view count. The compass also hides when the map is not rotated.
	 * INVISIBLE keeps each control's space in the layout.
	 */
	open fun invalidateSheetUi(showControls: Boolean) {
		val hidden = !(showControls && cachedTotalPharmacyCount > 0)
		val binding = binding
		binding.statisticsPanel.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
		binding.statsButton.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
		binding.pharmacyListButton.visibility =
			if (showControls && cachedLookupPharmacyCount > 0) View.VISIBLE else View.INVISIBLE
		binding.filterOptionsList.visibility = if (!showControls) View.INVISIBLE else View.VISIBLE
		binding.mapTypeControlButton.visibility = if (!showControls) View.INVISIBLE else View.VISIBLE
		binding.compassButton.visibility =
			if (hidden || yandexMap().cameraPosition.azimuth == 0.0f) View.INVISIBLE else View.VISIBLE
	}

	companion object {

		/**
		 * Sorts by the int key in descending order, then by the double key in descending order,
		 * then by the comparable key in ascending order.
		 */
		@JvmField
		val PARTNER_COMPARATOR = Comparator.comparingInt(IntKeys(0)).reversed()
			.thenComparing(Collections.reverseOrder(Comparator.comparingDouble(DoubleKeys(0, Selectors(7)))))
			.thenComparing(Comparator.comparing(ComparableKeys(0)))

		@JvmStatic
		fun updateControlsVisibility(screen: AMapScreen) {
			val sheet = screen.currentSheet
			screen.invalidateSheetUi((sheet == null || sheet.showControls) && !screen.firstLoad && !screen.isKeyboardVisible())
		}

		@JvmStatic
		fun setPriceRangeText(binding: FiltersSheetBinding, minPrice: Number, maxPrice: Number) {
			val view = binding.priceRangeText
			val context = view.context
			view.setTextOrHide(Converters.html(formatPriceRange(context, minPrice, maxPrice, R.string.map_price_range)), false)
		}

		@JvmStatic
		fun bindFilterOption(
			available: List<DeliveryDay>,
			selection: CameraStateHolder,
			screen: AMapScreen,
			listener: SortChangeListener,
			options: List<*>,
			binding: FiltersSheetBinding,
			controller: SheetController,
			itemBinding: SortOptionBinding,
			option: DeliveryDay,
		) {
			val view = itemBinding.root
			view.visibility = if (available.contains(option)) View.VISIBLE else View.GONE
			val context = view.context
			view.text = context.getString(option.titleRes)
			view.isActivated = selection.value == option
			view.setOnClickListener(SortOptionClick(view, option, screen, selection, listener, options, binding, controller))
		}

		@JvmStatic
		fun scheduleFilterCountersUpdate(
			screen: AMapScreen,
			binding: FiltersSheetBinding,
			controller: SheetController,
			filters: ApiMapFilters,
		) {
			screen.postDelayed("UpdateFilterCounters", 500L, FilterCountersUpdate(filters, screen, binding, controller, 0))
		}

		@JvmStatic
		fun toPharmacyMarkerData(marker: ApiMapPharmacyMarker, response: ApiMapClusterResponse): MapPharmacyInfo {
			val extendedPickups = marker.extendedPickups
			val list = marker.extendedPickupIds?.mapNotNull { id ->
				val price = response.extendedPickups[id]
				val pickupText = extendedPickups?.firstOrNull { it.id == id }?.pickupText
				if (price != null && !pickupText.isNullOrEmpty()) price.copy(pickupDateText = pickupText) else price
			}
			val pharmacy = response.pharmacies[marker.pharmacyId]
			return MapPharmacyInfo(marker.pharmacyId, marker.price, marker.minPrice, marker.partnerId,
				marker.priceAlt, marker.active, marker.hasDiscountCard, marker.hasDiscountPrice, list, pharmacy,
				marker.pinData, marker.isPartial, marker.isFavorite, marker.cart)
		}

		/**
		 * Moves the camera to the area of the selected address when it is not a single building.
		 */
		@JvmStatic
		suspend fun moveToAddressArea(screen: AMapScreen): Boolean {
			val address = screen.selectedAddress
			Log.v(screen.logTag, "!!!!! Address: $address")
			if (address == null || address.title.contains(", \u0434 ", true) || ModelUtils.isPreciseAddress(address)) {
				return false
			}
			Log.v(screen.logTag, "Is area")
			val bounds = address.bounds
			Log.v(screen.logTag, "Bounds: $bounds")
			if (bounds == null) {
				return false
			}
			val api = ServiceLocator.api
			val list = screen.getRequestItems()
			val pharmacyId = screen.selectedPharmacy?.pharmacyId
			val filters = screen.filter
			val token = screen.selectionToken()
			val location = screen.locationInCurrentCity
			val view = MapViewMapper.toApiMapView(bounds, location, 16, screen.selectedPharmacy?.pharmacyId)
			val response = api.getMapClusters(list, pharmacyId, filters, view, null, token)
				?: return false
			val clusters = response.map.clusters
			val items = response.map.items
			Log.v(screen.logTag, "Cluster for area: clusters = " + (clusters?.size ?: 0) + ", pharms = " + (items?.size ?: 0))
			if (response.map.clusters.isNullOrEmpty() && response.map.items.isNullOrEmpty()) {
				Log.v(screen.logTag, "No items in area")
				return false
			}
			val builder = PolylineBuilderFactory.create()
			builder.append(bounds.topRight)
			builder.append(bounds.bottomLeft)
			builder.append(bounds.topLeft)
			builder.append(bounds.bottomRight)
			val polyline = builder.build()
			val position = screen.yandexMap().cameraPosition(Geometry.fromPolyline(polyline))
			screen.yandexMap().move(position, screen.animFastMark, null)
			Log.v(screen.logTag, "Done region")
			return true
		}

		@JvmStatic
		suspend fun pinBitmapFor(screen: AMapScreen, selected: Boolean, data: MapPharmacyInfo): Bitmap {
			val pinData = data.pinData
			if (pinData.isRegionPharmacy) {
				return screen.cachedPinRegionPharm
			}
			if (pinData.isPartial && pinData.inStockCount <= 0) {
				if (selected) {
					return screen.cachedPinEmptyPharmSelected
				}
				return screen.cachedPinEmptyPharm
			}
			return screen.createPinBitmap(pinData, data, selected)
		}

		@JvmStatic
		suspend fun refreshMap(screen: AMapScreen, moveCamera: Boolean, skipEmptyState: () -> Boolean) {
			screen.binding.emptyPanel.visibility = View.GONE
			screen.binding.unavailableFiltersOverlay.visibility = View.GONE
			screen.beforeReload()
			if (!moveCamera) {
				screen.loadDefaultStatistics()
			}
			screen.onLoadMap(moveCamera, skipEmptyState)
		}

		@JvmStatic
		fun addPlacemark(collection: MapObjectCollection, point: Point, bitmap: Bitmap, type: PinStyle): PlacemarkMapObject =
			collection.addPlacemark(point, ImageProvider.fromBitmap(bitmap), type.iconStyle)

		@JvmStatic
		fun isPriceHintVisible(): Boolean =
			!ServiceLocator.preferences.isPricesHintClosed &&
				(!ServiceLocator.preferences.isPagedListEnabled() ||
					ServiceLocator.preferences.isPriceHintForced())

		@JvmStatic
		fun partnerFilterStatus(filters: ApiMapFilters): Array<Pair<String, Any?>> {
			val status = when (filters.partnerId != null) {
				true -> "on"
				false -> "off"
			}
			return arrayOf("status" to status)
		}

		@JvmStatic
		suspend fun loadMapDefault(screen: AMapScreen) = screen.onLoadMap(false, LoadMapBlocks(3))

		@JvmStatic
		fun removeMarkerSafe(screen: AMapScreen, placemark: PlacemarkMapObject?) {
			val collection = screen.mapObjects()
			if (placemark != null && placemark.isValid) {
				try {
					if (collection.isValid) {
						collection.remove(placemark)
					}
				} catch (e: Exception) {
					SentryLogcatAdapter.w(screen.logTag, "Miserable Yandex maps\u2026", e)
				}
			}
		}
	}
}
