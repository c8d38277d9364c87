/*
 * Shows a pharmacy map where the user picks a pharmacy, optionally narrowed by a delivery address
 * chosen from search suggestions. Each reload asks the API for cluster and pharmacy markers in the
 * visible region. loadClusters then reconciles them with the placemarks already drawn, using the
 * shared maps placemarkToMarker, pharmacyPlacemarks and clusterPlacemarks to add, re-icon or
 * remove placemarks. The pin bitmaps, typeface and mark drawable are prepared in onAttach and must
 * exist before any pin or cluster icon is drawn. onPause clears every map object, those maps and
 * the map listeners, and onResume installs a new map-loaded listener. When a non-forced load
 * reports zero pharmacies, fitRegion moves the camera to a region returned by the API.
 */
package ru.talvira.app.screens.pharmacies

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.withTranslation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.PolylineBuilderFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RootMapObjectCollection
import com.yandex.runtime.image.ImageProvider
import io.sentry.android.core.SentryLogcatAdapter
import ru.talvira.api.model.ApiMapArea
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyClusterMarker
import ru.talvira.api.model.ApiPharmacyMarker
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.MainUI
import ru.talvira.app.model.storable.MapState
import unnamed.AddressUtils
import unnamed.AppServices
import unnamed.BitmapUtils
import unnamed.BottomTab
import unnamed.BundleJson
import unnamed.ClickBlocker
import unnamed.ClusterPlacemarkInit
import unnamed.ClusterReloadTask
import unnamed.Drawables
import unnamed.EmptyStateArt
import unnamed.ErrorReporter
import unnamed.FavoritesEvent
import unnamed.FavoritesListener
import unnamed.GeoUtils
import unnamed.KeyboardUtils
import unnamed.LaunchedTask
import unnamed.LayoutBinding
import unnamed.MapCameraListener
import unnamed.MapInputListener
import unnamed.MapLoadListener
import unnamed.MapRegionTask
import unnamed.MapScreenAction
import unnamed.MapScreenClickListener
import unnamed.MapSheet
import unnamed.MapTapListener
import unnamed.NavigationAction
import unnamed.NumberFormats
import unnamed.PharmacyPlacemarkInit
import unnamed.PharmacySheetBinder
import unnamed.PinStyle
import unnamed.PlacemarkTapHandler
import unnamed.PointPlacemarkInit
import unnamed.ResourcePlacemarkInit
import unnamed.ScopeLauncher
import unnamed.ScreenName
import unnamed.SearchActionListener
import unnamed.SearchFocusListener
import unnamed.SearchTouchListener
import unnamed.SelectPharmMapBinding
import unnamed.SettingsStoreImpl
import unnamed.SheetBehaviorCallback
import unnamed.SheetCloser
import unnamed.SuggestAddressAdapter
import unnamed.SuggestAddressBundleType
import unnamed.SuggestionClickHandler
import unnamed.WindowInsetsUtils
import java.util.Objects
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Map screen for choosing a pharmacy; it also listens for favorite changes so pin icons can be
 * repainted.
 */
class SelectPharmMapScreen : AnUserLocationTrackScreen<SelectPharmMapBinding>(
    SelectPharmMapBinding::class.java,
    ScreenName.SelectPharmaciesMap,
    BottomTab.Favorites
), FavoritesListener {

    var counter = 0

    // Delivery address to which this view is filtering
    var selectedAddress: ApiSuggestAddress? = null

    // A number of loaded pharmacies
    var pharmacyCount = 0

    // Cluster ID that must be 'zoomed' after it loaded
    var clusterIdToZoom: String? = null

    // Primary model

    val placemarkToMarker = HashMap<PlacemarkMapObject, ApiPharmacyMarker>()
    /**
     * Pharmacy id to its placemark. It is rebuilt together with placemarkToMarker in loadClusters,
     * and updatePharmacyPin uses it to find an existing pin to re-icon.
     */
    val pharmacyPlacemarks = HashMap<Long, PlacemarkMapObject>()
    /**
     * Ids of the pharmacy markers in the last successful response. selectMarker uses it to decide
     * whether the previously selected pin is still on the map and can be repainted.
     */
    val pharmacyIds = HashSet<Long>()
    /**
     * Placemark to the cluster it shows. loadClusters indexes it by cluster id to decide which
     * cluster placemarks to keep, add or remove.
     */
    val clusterPlacemarks = HashMap<PlacemarkMapObject, ApiPharmacyClusterMarker>()
    /**
     * Currently selected pharmacy. Its id is sent with each cluster request and decides which pins
     * use the selected bitmaps.
     */
    var selectedMarker: ApiPharmacyMarker? = null

    /**
     * Placemark for the user's own location, replaced on every call to updateLocationPlacemark.
     */
    var locationPlacemark: PlacemarkMapObject? = null
    /**
     * Placemark for the selected address, recreated at the start of every loadClusters call.
     */
    var addressPlacemark: PlacemarkMapObject? = null

    // Resources

    var textSize: Float = 0f
    /**
     * Display density, read in onAttach, used to scale the cluster icon geometry and the pin
     * bitmaps.
     */
    var density: Float = 0f

    /**
     * The four pharmacy pin bitmaps cover the combinations of selected and favorite. They are
     * created in onAttach, so any pin drawn before attach would fail on an uninitialized lateinit.
     */
    lateinit var cachedPinPharmacy: Bitmap
    lateinit var cachedPinPharmacyFavorite: Bitmap
    lateinit var cachedPinPharmacySelected: Bitmap
    lateinit var cachedPinPharmacySelectedFavorite: Bitmap
    lateinit var cachedPinMark: Drawable
    lateinit var cachedTypeface: Typeface

    // Coroutine job that reloads the clusters
    var reloadJob: LaunchedTask? = null

    // Initial (or last saved) zoom level
    var defaultZoom: Float = 16f

    // Listeners

    var mapLoadedListener: MapLoadListener? = null
    /**
     * Map listeners that onPause unregisters and nulls. A non-null cameraListener is also what
     * onUserLocationChanged and onPause check before touching the map.
     */
    var inputListener: MapInputListener? = null
    var tapListener: MapTapListener? = null
    var cameraListener: MapCameraListener? = null

    // State

    var wasStopped = false
    var searchText = ""

    // Animations

    val linearAnimation = Animation(Animation.Type.LINEAR, 0.3f)

    /**
     * Used when zooming into a clicked cluster, with twice the duration of linearAnimation.
     */
    val smoothAnimation = Animation(Animation.Type.LINEAR, 0.6f)

    // Bottom sheet

    var isIdle = true
    /**
     * Behavior created in initViews; hideSheet and showSheet drive the sheet only through its
     * state.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Sheet currently inflated into the bottom sheet container, or null when none is. onPause
     * resets it, so the next showSheet inflates a fresh layout.
     */
    var sheetState: MapSheet? = null

    /**
     * Created on first access and shared by initViews, applySelectedAddress and onBack through
     * suggestAdapter().
     */
    private val adapter: SuggestAddressAdapter by lazy(MapScreenAction(this, 1))

    val placemarkTapListener = PlacemarkTapHandler(this, 12)

    ///////////////////////////////////////////////////////////////////////////

    // Moves the camera to the bounds of the selected address if it is an area with pharmacies
    suspend fun fitToAddressArea(): Boolean {
        // Works on a snapshot so the checks below and the bounds come from the same address even
        // if selectedAddress changes during the suspend.
        val address = selectedAddress
        Log.v(logTag(), "!!!!! Address: $address")
        // Only area-like addresses go on: null, exact addresses, and titles containing this
        // substring return false, so the caller can fall back to another camera strategy.
        if (address == null || address.title.contains(", \u0434 ", ignoreCase = true) || AddressUtils.isExactAddress(address)) {
            return false
        }
        Log.v(logTag(), "Is area")
        val bounds = AddressUtils.getBounds(address)
        Log.v(logTag(), "Bounds: $bounds")
        if (bounds == null) {
            return false
        }
        val location = currentLocation()
        val selectedId = selectedMarker?.pharmacy?.id
        val api = AppServices.api()
        val settings = api.settings
        // The request uses the area bounds and a fixed zoom of 16 rather than the camera, only to
        // learn whether the area holds anything; a null response counts as failure.
        val response = api.loadClusters(location, bounds, 16, selectedId, settings.getCityId(), settings.getPharmacyFilter())
            ?: return false

        val clusters = response.map.clusterMarkers?.size ?: 0
        val pharmacies = response.map.pharmacyMarkers?.size ?: 0
        Log.v(logTag(), "Cluster for area: clusters = $clusters, pharms = $pharmacies")
        // An area with neither clusters nor pharmacies is not worth framing, so false is returned
        // and the camera stays put.
        if (response.map.clusterMarkers.isNullOrEmpty() && response.map.pharmacyMarkers.isNullOrEmpty()) {
            Log.v(logTag(), "No items in area")
            return false
        }

        // A polyline through the four corners gives a geometry whose bounding box equals the
        // bounds, so cameraPosition(Geometry) returns a camera that shows the whole area.
        val builder = PolylineBuilderFactory.create()
        builder.append(bounds.topRight)
        builder.append(bounds.bottomLeft)
        builder.append(bounds.topLeft)
        builder.append(bounds.bottomRight)
        val polyline = builder.build()
        val position = map().cameraPosition(Geometry.fromPolyline(polyline))
        map().move(position, linearAnimation, null)
        Log.v(logTag(), "Done region")
        return true
    }

    /**
     * Tolerates null or no-longer-valid placemarks and an invalid root collection. An exception
     * thrown by the map is logged as a warning and not rethrown, so callers can pass stale
     * placemarks freely.
     */
    fun removePlacemark(placemark: PlacemarkMapObject?) {
        val mapObjects = mapObjects()
        if (placemark != null && placemark.isValid) {
            try {
                if (mapObjects.isValid) {
                    mapObjects.remove(placemark)
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.w(logTag(), "Miserable Yandex maps\u2026", e)
            }
        }
    }

    /**
     * The bitmap is chosen from four combinations, e.g. selected and favorite gives
     * cachedPinPharmacySelectedFavorite, neither gives cachedPinPharmacy. The icon style follows
     * the selection alone.
     */
    fun updatePharmacyPin(marker: ApiPharmacyMarker, selected: Boolean) {
        val isFavorite = marker.pharmacy.isFavorite
        val pharmacy = marker.pharmacy
        val id = pharmacy.id
        val previousPlacemark = pharmacyPlacemarks[pharmacy.id]
        val hint = if (selected) PinStyle.SelectedPharmPin else PinStyle.PharmPin
        val iconStyle = hint.iconStyle
        val bitmap = if (selected && isFavorite) {
            cachedPinPharmacySelectedFavorite
        } else if (selected) {
            cachedPinPharmacySelected
        } else if (isFavorite) {
            cachedPinPharmacyFavorite
        } else {
            cachedPinPharmacy
        }

        // An existing valid placemark only gets its icon swapped, so its entries in both maps stay
        // correct.
        if (previousPlacemark?.isValid == true) {
            previousPlacemark.setIcon(ImageProvider.fromBitmap(bitmap), iconStyle)
            return
        }
        // Otherwise a new placemark is added and registered in both maps; if the collection is
        // invalid, nothing is drawn or recorded.
        val mapObjects = mapObjects()
        if (mapObjects.isValid) {
            val placemark = mapObjects.addPlacemark(PharmacyPlacemarkInit(pharmacy, bitmap, iconStyle, 16))
            placemarkToMarker[placemark] = marker
            pharmacyPlacemarks[id] = placemark
        }
    }

    override fun onLocationUnavailable() {
        // Hands camera placement to a region task when no location fix is available.
        ScopeLauncher.launch(scope(), MapRegionTask(this, null, 1))
    }

    override fun onMapAreaSelected(area: ApiMapArea?) {
        updateLocationPlacemark(userLocation)
        // Zoom falls back to 16 when no area is given; azimuth and tilt are reset to 0.
        map().move(CameraPosition(GeoUtils.toPoint(focusLocation), area?.zoomLevel ?: 16f, 0f, 0f))
    }

    override fun onUserLocationChanged(location: Location, changed: Boolean) {
        // Nothing happens until the map listeners are installed, since cameraListener stays null
        // before that and after onPause.
        if (cameraListener != null) {
            updateLocationPlacemark(location)

            // The camera is only re-fitted for a new location while no pharmacy is selected, so an
            // open selection is not moved away from.
            if (changed && selectedMarker == null) {
                ScopeLauncher.launch(scope(), MapRegionTask(this, null, 2))
            }
        }
    }

    /**
     * Shows the loader under the key "Loader", which loadClusters hides with the same key after a
     * successful load, then starts a cluster reload with the given reset flag.
     */
    fun applyFilter(reset: Boolean) {
        Log.d(logTag(), "Apply filter")
        showLoader("Loader", 1000L, MapScreenAction(this, 0))
        ScopeLauncher.launch(scope(), ClusterReloadTask(this, reset, null, 0))
    }

    // Draws a round cluster icon with the pharmacy count and a pin mark
    fun createClusterIcon(count: Int): Bitmap {
        val text = NumberFormats.format(count, false)
        val bounds = Rect()
        val textPaint = Paint()
        textPaint.typeface = cachedTypeface
        textPaint.textSize = textSize
        textPaint.color = -16777216
        // Bounds are measured before alignment is set; only their width and height feed the
        // diameter and the baseline below.
        textPaint.getTextBounds(text, 0, text.length, bounds)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.flags = 1

        val shadowRadius = 2.67f * density
        val border = 3f * density
        val strokeWidth = 4f * density

        // The larger text dimension plus 10 dp padding on each side and a border on each side sets
        // the bitmap size, so longer counts give bigger badges.
        val diameter = 2f * border + 10f * density * 2f + max(bounds.width(), bounds.height())
        val radius = diameter / 2f
        // The circle is inset by half the stroke and by the border, so the stroke and its shadow
        // stay inside the bitmap.
        val pieRadius = radius - strokeWidth / 2f - border
        val diagonal = pieRadius / sqrt(2.0).toFloat()
        val size = diameter.toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val shadowPaint = Paint()
        shadowPaint.color = -14437808
        shadowPaint.strokeWidth = strokeWidth
        shadowPaint.style = Paint.Style.STROKE
        shadowPaint.flags = 1
        shadowPaint.setShadowLayer(shadowRadius, 0f, shadowRadius, 436207616)

        val circlePaint = Paint()
        circlePaint.color = -1
        circlePaint.style = Paint.Style.FILL_AND_STROKE
        circlePaint.flags = 1

        // The stroked circle is drawn with its shadow, the fill then covers the shadow inside, and
        // the stroke is drawn again without shadow so the ring is not dimmed by it.
        canvas.drawCircle(radius, radius, pieRadius, shadowPaint)
        canvas.drawCircle(radius, radius, pieRadius, circlePaint)
        shadowPaint.setShadowLayer(0f, 0f, 0f, 0)
        canvas.drawCircle(radius, radius, pieRadius, shadowPaint)

        // intrinsicWidth / 2 is integer division, so the mark can land up to half a pixel off
        // centre.
        val markLeft = radius + diagonal - cachedPinMark.intrinsicWidth / 2
        val markTop = radius - diagonal - cachedPinMark.intrinsicHeight / 2
        canvas.withTranslation(markLeft, markTop) {
            cachedPinMark.draw(this)
        }

        // Centre alignment puts the text at the horizontal centre, and adding half the text height
        // to the radius centres the baseline vertically.
        canvas.drawText(text, radius, bounds.height() / 2 + radius, textPaint)

        return bitmap
    }

    override fun initViews(binding: SelectPharmMapBinding, inflater: LayoutInflater) {
        WindowInsetsUtils.applyToolbar(binding.toolbar, activity as MainUI)
        val showListButton = binding.buttonShowList
        WindowInsetsUtils.applyBottomMargin(showListButton)
        val sheet = binding.sheet
        WindowInsetsUtils.applyBottomPadding(sheet)
        WindowInsetsUtils.applyTopPadding(binding.topPanel)

        val search = binding.search
        val city = (AppServices.settings() as SettingsStoreImpl).getCity()
        // The search hint depends on whether the stored city has a metro.
        search.setHint(if (city != null && city.hasMetro) 2131953590 else 2131953589)
        search.setOnEditorActionListener(SearchActionListener(this, search, 11))
        search.setOnTouchListener(SearchTouchListener(3, this, binding))
        search.onFocusChangeListener = SearchFocusListener(this, search, 8)
        binding.buttonBack.setOnClickListener(MapScreenClickListener(this, 8))
        binding.buttonApply.setOnClickListener(MapScreenClickListener(this, 9))

        // Setup the list of address suggestions
        val searchResults = binding.searchResults
        val suggestions = suggestAdapter()
        // A tapped suggestion is handed to a handler built with the binding and this screen.
        suggestions.setOnItemClick(SuggestionClickHandler(2, binding, this))
        searchResults.adapter = suggestions

        binding.noPharmaciesPanel.setOnClickListener(ClickBlocker(14))

        // Bottom sheet

        val behavior = BottomSheetBehavior.from(sheet)
        behavior.I(true)
        behavior.n = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.J = true
        behavior.addBottomSheetCallback(SheetBehaviorCallback(this, 2))
        sheetBehavior = behavior

        // Wrap-content height lets the sheet fit whichever layout showSheet puts into it.
        val layoutParams = sheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        sheet.layoutParams = layoutParams

        binding.zoomInControl.button.setOnClickListener(MapScreenClickListener(this, 0))
        binding.zoomOutControl.button.setOnClickListener(MapScreenClickListener(this, 1))
        showListButton.setOnClickListener(MapScreenClickListener(this, 2))
        binding.buttonMyLocation.setOnClickListener(MapScreenClickListener(this, 3))
        binding.buttonFilter.setOnClickListener(MapScreenClickListener(this, 5))
        binding.buttonFavorites.setOnClickListener(MapScreenClickListener(this, 6))
        binding.buttonLayers.setOnClickListener(MapScreenClickListener(this, 7))

        EmptyStateArt.MapNoPharmacies.show(AppServices.images(), binding.noPharmaciesImage)
    }

    /**
     * Cancels a still-active previous reload before starting a new one, so an older response
     * cannot overwrite the markers from a newer request. The new job is kept for the next call.
     */
    fun reload(force: Boolean) {
        val previousJob = reloadJob
        if (previousJob != null) {
            Log.v(logTag(), "Cancel previous reload job $previousJob")
            if (previousJob.isActive) {
                previousJob.cancel(null)
            }
        }
        val job = ScopeLauncher.launch(scope(), ClusterReloadTask(this, force, null, 1))
        Log.v(logTag(), "Start reload job $job")
        reloadJob = job
    }

    fun suggestAdapter(): SuggestAddressAdapter = adapter

    /**
     * A missing fullTitle is reported but not fatal: the field is cleared and the cursor goes to
     * position 0.
     */
    fun applySelectedAddress(address: ApiSuggestAddress) {
        val title = address.fullTitle
        if (title == null) {
            ErrorReporter.error(Throwable("NULL in fullTitle field"), "Got NULL in fullTitle field of address object %s", address)
        }

        val search = binding.search
        search.setText(title)
        search.setSelection(title?.length ?: 0)

        var value = address
        // A city-only address gets its coordinates from the stored city, so the address pin and
        // region fitting have a point to use.
        if (AddressUtils.isCityOnly(value)) {
            val longitude = AppServices.settings().getCityLongitude()
            value = value.copy(
                latitude = AppServices.settings().getCityLatitude(),
                longitude = longitude
            )
        }
        selectedAddress = value

        adapter.setItems(emptyList())
        KeyboardUtils.hide(this)

        // The chosen address is persisted, then the sheet is hidden and a forced reload is started
        // through applyFilter(true).
        selectedAddress?.let { (AppServices.settings() as SettingsStoreImpl).setSelectedAddress(it) }

        hideSheet()
        applyFilter(true)
    }

    override fun onBack(): Boolean {
        // While isIdle is true (from onResume until the first successful load), back is not
        // consumed here.
        if (isIdle) {
            return false
        }
        // An open sheet is closed first and the back press is consumed.
        if (sheetState != null) {
            hideSheet()
            return true
        }

        // With no address and no visible suggestions there is nothing to undo, so the screen
        // navigates away and leaves the press unconsumed.
        if (selectedAddress == null && binding.searchResults.visibility != View.VISIBLE) {
            router().perform(NavigationAction(2))
            return false
        }

        // Otherwise the address filter is dropped and the map is reloaded without it.
        KeyboardUtils.hide(this)
        selectedAddress = null
        binding.search.setText(null)

        adapter.setItems(emptyList())
        selectedAddress?.let { (AppServices.settings() as SettingsStoreImpl).setSelectedAddress(it) }
        hideSheet()
        applyFilter(true)
        return true
    }

    fun map(): Map {
        return binding.mapView.mapWindow.map
    }

    fun mapObjects(): RootMapObjectCollection = map().mapObjects

    fun hideSheet() {
        // Only changes the behavior state; sheetState itself is left as it is.
        if (sheetState != null) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Full reload cycle: redraw the location and address pins, request markers for the visible
     * region, then reconcile placemarks or, when nothing is found and the load isn't forced,
     * re-fit the camera.
     */
    suspend fun loadClusters(force: Boolean) {
        Log.d(logTag(), "Load cluster")

        binding.errorPanel.visibility = View.GONE
        binding.initialLoader.visibility = View.GONE

        updateLocationPlacemark(userLocation)
        // The address pin is removed and recreated on every load, so it always matches the current
        // selectedAddress; a failure only logs and leaves it null.
        removePlacemark(addressPlacemark)
        addressPlacemark = null
        val address = selectedAddress
        if (address != null) {
            try {
                val point = GeoUtils.toPoint(AddressUtils.toLocation(address))
                val hint = PinStyle.AddressLocation
                val mapObjects = mapObjects()
                addressPlacemark = if (mapObjects.isValid) {
                    mapObjects.addPlacemark(ResourcePlacemarkInit(point, this, 2131231346, hint))
                } else {
                    null
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.e(logTag(), "Failed to set address PlacemarkMapObject", e)
            }
        }

        val region = map().visibleRegion
        val location = currentLocation()
        // Zoom is truncated to an integer for the request, e.g. 15.7 becomes 15.
        val zoom = map().cameraPosition.zoom.toInt()
        val selectedId = selectedMarker?.pharmacy?.id
        val api = AppServices.api()
        val settings = api.settings
        val response = api.loadClusters(location, region, zoom, selectedId, settings.getCityId(), settings.getPharmacyFilter())

        // The screen may be detached while loading
        if (!isAdded) return

        if (response == null) {
            showLoadError()
            return
        }

        Log.v(logTag(), "Loaded clusters: ${response.map.clusterMarkers?.size}, pharmacies: ${response.map.pharmacyMarkers?.size}")

        val selMarker = selectedMarker

        // Check if there are any pins within view to determine if the region should be expanded.
        val latitudes = listOf(region.topRight.latitude, region.topLeft.latitude, region.bottomRight.latitude, region.bottomLeft.latitude)
        val longitudes = listOf(region.topRight.longitude, region.topLeft.longitude, region.bottomRight.longitude, region.bottomLeft.longitude)
        val latMin = latitudes.min()
        val lonMin = longitudes.min()
        val latMax = latitudes.max()
        val lonMax = longitudes.max()

        val inRegion = { lat: Double, lon: Double -> lat in latMin..latMax && lon in lonMin..lonMax }
        val hasClusters = response.map.clusterMarkers?.any { inRegion(it.latitude, it.longitude) } ?: false
        val hasPharmacies = response.map.pharmacyMarkers?.any { inRegion(it.latitude, it.longitude) } ?: false

        pharmacyCount = response.count
        // Placemarks are updated when the load is forced or the API counted any pharmacies;
        // otherwise control falls through to fitRegion(false) at the end.
        if (force || response.count != 0) {
            binding.noPharmaciesPanel.visibility = View.GONE
            binding.errorPanel.visibility = View.GONE

            // Zoom to clicked cluster
            val clusterId = clusterIdToZoom
            // If the clicked cluster is in the response, the camera zooms two levels in on it and
            // returns before placemarks are touched and before clusterIdToZoom is cleared.
            if (clusterId != null) {
                Log.v(logTag(), "Zoom in to cluster ".plus(clusterId))
                val cluster = response.map.clusterMarkers?.firstOrNull { it.id == clusterId }
                if (cluster != null) {
                    val cameraPosition = map().cameraPosition
                    val to = Point(cluster.latitude, cluster.longitude)
                    map().move(
                        CameraPosition(to, cameraPosition.zoom + 2f, cameraPosition.azimuth, cameraPosition.tilt),
                        smoothAnimation, null
                    )
                    return
                }
            }
            clusterIdToZoom = null

            pharmacyIds.clear()
            response.map.pharmacyMarkers?.forEach {
                pharmacyIds.add(it.pharmacy.id)
            }

            // Runs under the same monitor as the @Synchronized updateLocationPlacemark, so both
            // never change map objects at the same time.
            val selectedWasUpdated = synchronized(this) {
                // Clusters: placemarks that are no longer present get removed, new ones get added
                val exists = clusterPlacemarks
                    .map { (placemark, cluster) -> cluster.id to placemark }
                    .toMap(HashMap<String, PlacemarkMapObject>())

                val current = clusterPlacemarks
                    .map { it.value.id to (it.key to it.value) }
                    .toMap(HashMap<String, Pair<PlacemarkMapObject, ApiPharmacyClusterMarker>>())

                // Clusters already shown keep their placemark and icon. For shown {a, b} and
                // response {b, c}, c is added, exists ends as {a}, current becomes {b, c}, and
                // placemark a is removed.
                response.map.clusterMarkers?.forEach { cluster ->
                    if (current.containsKey(cluster.id)) {
                        exists.remove(cluster.id)
                        return@forEach
                    }
                    val bitmap = createClusterIcon(cluster.count)
                    val mapObjects = mapObjects()
                    if (mapObjects.isValid) {
                        val id = cluster.id
                        val placemark = mapObjects.addPlacemark(ClusterPlacemarkInit(25, cluster, bitmap))
                        current[id] = placemark to cluster
                    }
                }

                current.keys.removeAll(exists.keys)

                exists.values.forEach { placemark ->
                    removePlacemark(placemark)
                }

                clusterPlacemarks.clear()
                clusterPlacemarks.putAll(current.values)

                // Pharmacies: placemarks to markers and pharmacy ids to placemarks
                val placemarks = HashMap(placemarkToMarker)
                val created = placemarks.entries
                    .associate { it.value.pharmacy.id to it.key }
                    .toMutableMap()
                val stale = HashMap(created)

                response.map.pharmacyMarkers?.forEach { marker ->
                    val id = marker.pharmacy.id

                    val selected = selMarker?.pharmacy?.id == id
                    val isFavorite = marker.pharmacy.isFavorite

                    val placemark = created[id]
                    val point = Point(marker.pharmacy.latitude, marker.pharmacy.longitude)

                    val bitmap = if (selected && isFavorite) {
                        cachedPinPharmacySelectedFavorite
                    } else if (selected) {
                        cachedPinPharmacySelected
                    } else if (isFavorite) {
                        cachedPinPharmacyFavorite
                    } else {
                        cachedPinPharmacy
                    }
                    val selectedHint = if (selected) PinStyle.SelectedPharmPin else PinStyle.PharmPin

                    // A valid existing pin is kept, and its icon and marker are replaced only when
                    // the stored marker differs from the new one.
                    if (placemark?.isValid == true) {
                        stale.remove(id)
                        if (placemarks[placemark] != marker) {
                            placemark.setIcon(ImageProvider.fromBitmap(bitmap), selectedHint.iconStyle)
                            placemarks[placemark] = marker
                        }
                        return@forEach
                    }

                    val mapObjects = mapObjects()
                    if (mapObjects.isValid) {
                        // An invalid placemark for this id is dropped from the working map before
                        // its replacement is added.
                        stale.remove(id)?.let { placemarks.remove(it) }
                        val newPlacemark = mapObjects.addPlacemark(PointPlacemarkInit(point, bitmap, selectedHint, 1))
                        placemarks[newPlacemark] = marker
                        created[id] = newPlacemark
                    }
                }

                // Leftover stale pins are dropped from both working maps and from the map itself
                // before the shared maps are replaced.
                created.keys.removeAll(stale.keys)

                stale.values.forEach { placemark ->
                    placemarks.remove(placemark)
                    removePlacemark(placemark)
                }

                placemarkToMarker.clear()
                placemarkToMarker.putAll(placemarks)

                pharmacyPlacemarks.clear()
                pharmacyPlacemarks.putAll(created)

                // The selected pharmacy is looked up in the new response; the sheet is shown for
                // it, or the pharmacy sheet is hidden when it is gone.
                val updated = if (selMarker != null) {
                    response.map.pharmacyMarkers?.firstOrNull { selMarker.pharmacy.id == it.pharmacy.id }
                } else {
                    null
                }

                showPharmacySheet(updated?.pharmacy)
                updated
            }

            // The selection is cleared when the pharmacy vanished. A changed object for the same
            // pharmacy replaces selectedMarker only if the selection didn't change during the
            // load.
            if (selectedWasUpdated == null) {
                selectedMarker = null
            } else {
                // Same id may come with a changed marker object
                val currentId = selectedMarker?.pharmacy?.id
                val requestedId = selMarker?.pharmacy?.id
                if (currentId == requestedId && selMarker != selectedWasUpdated) {
                    selectedMarker = selectedWasUpdated
                }
            }

            hideLoader("Loader")
            // Clears the progress overlay and isIdle, so onBack starts handling presses.
            setIdle(false)

            // The list button only makes sense when the API counted at least one pharmacy.
            binding.buttonShowList.visibility = if (pharmacyCount > 0) View.VISIBLE else View.GONE
            return
        }

        Log.v(logTag(), "None of pins are visible in area (clusters: $hasClusters, pharmacies: $hasPharmacies)")
        fitRegion(false)
    }

    override fun restoreState(bundle: Bundle) {
        val cityId = AppServices.settings().getCityId()
        // An address saved under another city is discarded. A missing key defaults to the current
        // city, so it counts as a match.
        if (bundle.getLong("SelectedCityId", cityId) != cityId) {
            selectedAddress = null
            return
        }

        // Only a readable stored address replaces the current one; null leaves selectedAddress
        // untouched.
        val restored: ApiSuggestAddress? = BundleJson.read(bundle, "ShownFilterAddress", SuggestAddressBundleType())
        if (restored != null) {
            selectedAddress = restored
        }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        // The city id is saved alongside the address so restoreState can reject an address from
        // another city.
        selectedAddress?.let { BundleJson.write("ShownFilterAddress", bundle, it) }

        bundle.putLong("SelectedCityId", AppServices.settings().getCityId())
        return bundle
    }

    /**
     * Returns false and changes nothing when the same pharmacy is chosen again. Otherwise the old
     * pin is repainted as unselected only if it was in the last response, the new pin is painted
     * selected, and true is returned.
     */
    fun selectMarker(value: ApiPharmacyMarker?): Boolean {
        val prev = selectedMarker
        if (prev != null) {
            val previousId = prev.pharmacy.id
            if (value != null && value.pharmacy.id == previousId) {
                return false
            }

            if (pharmacyIds.contains(previousId)) {
                updatePharmacyPin(prev, false)
            }
        }
        if (value != null) {
            updatePharmacyPin(value, true)
        }

        selectedMarker = value
        return true
    }

    /**
     * Does nothing once the view is gone or the screen is detached. A null pharmacy hides the
     * sheet only when the pharmacy sheet is the one shown.
     */
    fun showPharmacySheet(selectedPharmacy: ApiPharmacy?) {
        if (view != null && isAdded) {
            if (selectedPharmacy != null) {
                showSheet(MapSheet.Pharmacy, PharmacySheetBinder(8, selectedPharmacy, this))
                return
            }
            if (sheetState == MapSheet.Pharmacy) {
                hideSheet()
            }
        }
    }

    /**
     * Always removes the previous location pin first, then adds one at the new location. A null
     * location or a map error leaves no pin drawn.
     */
    @Synchronized
    fun updateLocationPlacemark(location: Location?) {
        removePlacemark(locationPlacemark)

        if (location != null) {
            try {
                val point = GeoUtils.toPoint(location)
                val hint = PinStyle.UserLocation
                val mapObjects = mapObjects()
                locationPlacemark = if (mapObjects.isValid) {
                    mapObjects.addPlacemark(ResourcePlacemarkInit(point, this, 2131231643, hint))
                } else {
                    null
                }
            } catch (e: Throwable) {
                SentryLogcatAdapter.w(logTag(), "Failed to change location PlacemarkMapObject", e)
            }
        }
    }

    // Shifts the point down so that it stays visible above the bottom sheet
    fun shiftForSheet(point: Point): Point {
        // The visible latitude span is taken along the left edge. For a view spanning 55.70 to
        // 55.80, d = 0.1 and a point at 55.75 becomes 55.732.
        val region = map().visibleRegion
        val d = region.topLeft.latitude - region.bottomLeft.latitude
        return Point(point.latitude - d * 0.18, point.longitude)
    }

    fun showSheet(sheet: MapSheet, bind: (LayoutBinding, SheetCloser) -> Unit) {
        // A non-pharmacy sheet already shown is left as it is. The pharmacy sheet is rebound each
        // time so a different pharmacy can be shown in the same layout.
        if (sheetState == sheet && sheet != MapSheet.Pharmacy) {
            return
        }

        val container = binding.sheet
        val child = container.getChildAt(0)
        val sheetBinding: LayoutBinding
        // The current child is reused when it already holds this sheet; otherwise a new layout is
        // inflated, replaces the container's content and becomes sheetState.
        if (sheet == sheetState && child != null) {
            sheetBinding = ViewBindings.bind(child, sheet.bindingClass)
        } else {
            sheetBinding = ViewBindings.inflate(layoutInflater, sheet.bindingClass)
            val frame = binding.sheet
            frame.removeAllViews()
            frame.addView(sheetBinding.root)
            val layoutParams = frame.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            frame.layoutParams = layoutParams
            sheetState = sheet
        }

        // The backdrop only shows for sheets that request it. Clicks on the sheet root are
        // intercepted, and the caller's bind receives the binding and a closer.
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.sheetShade.visibility = if (!sheet.showsBackdrop) View.GONE else View.VISIBLE
        sheetBinding.root.setOnClickListener(ClickBlocker(14))
        bind(sheetBinding, SheetCloser(this, 2))
    }

    fun showLoadError() {
        binding.errorPanel.visibility = View.VISIBLE
        binding.errorIcon.visibility = View.VISIBLE
        binding.errorMessage.setText(2131952441)
        // The retry button is rewired each time the error panel appears.
        binding.errorRetry.setOnClickListener(MapScreenClickListener(this, 4))
    }

    /**
     * Raises or lowers the progress overlay and keeps isIdle in step with it; onBack passes
     * presses through while it is true.
     */
    fun setIdle(show: Boolean) {
        binding.progressOverlay.visibility = if (show) View.VISIBLE else View.GONE
        isIdle = show
    }

    fun setApplyVisible(show: Boolean) {
        binding.buttonApply.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Moves the camera to the region around the selected address or the current location
    suspend fun fitRegion(force: Boolean) {
        // The target is the selected address if one is set, else the current location. A wide
        // region is requested when forced or when an address is set.
        val addr = selectedAddress

        val addressLocation = if (addr != null) {
            AddressUtils.toLocation(addr)
        } else null

        val current = currentLocation()
        val target = addressLocation ?: current

        val wide = force || addressLocation != null

        val api = AppServices.api()
        val settings = api.settings
        val mapRegion = api.loadMapRegion(target, wide, 2, settings.getCityId(), settings.getPharmacyFilter())
        if (mapRegion == null) {
            showLoadError()
            return
        }

        // Corner points of the returned NE/SW box give a geometry from which cameraPosition
        // computes a camera that fits it.
        val builder = PolylineBuilderFactory.create()

        builder.append(Point(mapRegion.neLat, mapRegion.neLon))
        builder.append(Point(mapRegion.neLat, mapRegion.swLon))
        builder.append(Point(mapRegion.swLat, mapRegion.neLon))
        builder.append(Point(mapRegion.swLat, mapRegion.swLon))

        val take = map().cameraPosition(Geometry.fromPolyline(builder.build()))

        val azimuth = if (force) 0f else take.azimuth
        // One zoom level is subtracted for a margin, e.g. 14.5 becomes 13.5; the azimuth is reset
        // to 0 only when forced.
        map().move(CameraPosition(take.target, take.zoom - 1f, azimuth, take.tilt), linearAnimation, null)
    }

    override fun onRefresh() {
        reload(false)
    }

    ///////////////////////////////////////////////////////////////////////////

    override fun onAttach(context: Context) {
        // Resources are cached here because createClusterIcon and every pin draw rely on these
        // lateinit fields.
        super.onAttach(context)
        textSize = resources.getDimension(2131166300)
        density = resources.displayMetrics.density

        // A numeric weight of 500 is used where Typeface.create supports it (API 28 and later),
        // else the named medium family.
        cachedTypeface = if (Build.VERSION.SDK_INT >= 28) {
            Typeface.create(Typeface.SANS_SERIF, 500, false)
        } else {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }

        // Bounds are set so draw() in createClusterIcon paints the mark at its intrinsic size; a
        // missing drawable throws here.
        cachedPinMark = Drawables.get(2131231622, requireContext())?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }!!
        cachedPinPharmacy = BitmapUtils.fromDrawable(this, 2131231623, density)
        cachedPinPharmacyFavorite = BitmapUtils.fromDrawable(this, 2131231619, density)
        cachedPinPharmacySelected = BitmapUtils.fromDrawable(this, 2131231625, density)
        cachedPinPharmacySelectedFavorite = BitmapUtils.fromDrawable(this, 2131231620, density)
    }

    override fun onFavoritesChanged(event: FavoritesEvent) {
        // Every known pin is repainted so favorite icons follow the change; a pin counts as
        // selected when its marker equals selectedMarker.
        for (marker in placemarkToMarker.values) {
            updatePharmacyPin(marker, marker == selectedMarker)
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the MapView need matching onStart and onStop calls; onStop makes the matching
        // calls.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
        wasStopped = false
    }

    override fun onResume() {
        super.onResume()
        // Resets the screen to its loading state: overlay up, apply button hidden, initial loader
        // shown.
        binding.sheetShade.visibility = View.GONE
        setApplyVisible(false)
        setIdle(true)
        binding.initialLoader.visibility = View.VISIBLE

        binding.search.setText(selectedAddress?.title)

        Log.d(logTag(), "Begin map initialization")
        binding.mapView.visibility = View.VISIBLE

        // The map style and a fresh map-loaded listener are set on every resume, because onPause
        // drops the map state.
        map().setMapStyle(getString(2131953786))

        mapLoadedListener = MapLoadListener(this, 1)
        map().setMapLoadedListener(mapLoadedListener)

        // wasStopped is false right after onStart, so this reload only runs when the screen
        // resumes after a pause without going through onStart.
        if (wasStopped) {
            reload(false)
        }

        wasStopped = true
    }

    override fun onPause() {
        super.onPause()
        setApplyVisible(false)
        if (sheetState != null) {
            hideSheet()
        }

        KeyboardUtils.hide(this)
        Log.d(logTag(), "Invoke on pause listener")
        val map = map()
        // The camera is saved only when the listeners were set up, i.e. the map had been
        // initialized.
        if (cameraListener != null) {
            // Save last position
            val position = map.cameraPosition
            val settings = AppServices.settings()
            (settings as SettingsStoreImpl).setMapState(MapState(Objects.requireNonNull(position.target), position.zoom))
        }

        Log.d(logTag(), "Cleanup the map")
        // Listeners are removed and every map object cleared, and the four collections are emptied
        // to match, so the next load rebuilds all placemarks.
        cameraListener?.let { map.removeCameraListener(it) }
        tapListener?.let { map.mapObjects.removeTapListener(it) }
        inputListener?.let { map.removeInputListener(it) }

        val mapObjects = mapObjects()
        if (mapObjects.isValid) {
            mapObjects.clear()
        }
        Log.d(logTag(), "Map was cleared")

        clusterPlacemarks.clear()
        pharmacyIds.clear()
        placemarkToMarker.clear()
        pharmacyPlacemarks.clear()

        cameraListener = null
        tapListener = null
        inputListener = null
        // Forgetting the sheet makes the next showSheet inflate a new layout.
        sheetState = null
    }

    override fun onStop() {
        super.onStop()
        val mapView = binding.mapView
        mapView.onStop()
        // The map view is hidden while stopped; onResume makes it visible again.
        mapView.visibility = View.GONE
        MapKitFactory.getInstance().onStop()
    }
}
