/*
 * Shared presenter logic for a map screen with address search. It keeps the query, the picked
 * address and the picked pharmacy id in saved state, turns loaded addresses into suggestion items,
 * and moves the camera to a picked address. A pick goes through selectAddress, which stores it,
 * resets suggestions and queues showAddress. showAddress frames the pharmacies found inside the
 * address bounds, or else falls back to setRegion. Finished camera moves update lastVisibleRegion
 * and call the subclass's onVisibleRegionChanged, and a change of city clears the picked address.
 */
package unnamed

import android.location.Location
import android.util.Log
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.lifecycle.SavedStateHandle
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.PolylineBuilderFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.VisibleRegion
import ru.talvira.api.model.ApiMapArea
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.R
import ru.talvira.app.api.bounds
import ru.talvira.app.api.isHouse
import ru.talvira.app.api.isStation
import ru.talvira.app.api.toLocation
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.ScreenParams

abstract class MapSearchPresenter(stateHandle: SavedStateHandle, screenId: ScreenId) : BasePresenter(ScreenParams.Simple(screenId)) {

    /**
     * Written by finished camera moves and read by reloadVisibleRegion; it stays null until the
     * first move finishes.
     */
    @Volatile
    var lastVisibleRegion: VisibleRegion? = null

    protected val store = StateStore(stateHandle)

    /**
     * Created on the first search, so coroutineScope is only touched then.
     */
    private val searchRunner by lazy { KeyedJobRunner(coroutineScope) }

    /**
     * Persisted through the store in stateHandle. Only this class assigns it.
     */
    var selectedAddress: ApiSuggestAddress? by ObjectStringSerializer(store, SuggestAddressType(), stateHandle)
        private set

    /**
     * Persisted query that publishSuggests compares against suggestion titles.
     */
    private var lastSearchQuery: String by BooleanPreference(store, stateHandle, "")

    /**
     * 0 means no pharmacy is picked; onLocationUpdated starts the location flow only in that case.
     */
    var selectedPharmacyId: Long by BooleanPreference(store, stateHandle, 0L)

    val lastLocation = MutableState<LocationInfo?>(null)
    val selectedAddressItem = MutableState<LocationInfo?>(null)

    /**
     * Hint of the address search input.
     */
    val searchHint = MutableState<Text>(Text.fromResource(R.string.map_search_hint))

    /**
     * Emits the selected region each time the cart context changes, dropping repeats.
     */
    protected val cityUpdates = ServiceLocator.settings.cartContextFlow.map { ServiceLocator.settings.selectedRegion }.distinctUntilChanged()

    /** The map search field's text: the persisted query, a picked address's title, "" after a reset. */
    val searchQueryState = MutableState<String>()
    val suggestsState = MutableState<ListResult>(SuggestsIdle)
    val pharmacySuggestions = MutableState<ListResult>(SuggestsIdle)

    init {
        // Seeded with the current region, so an emission of the same city does not clear the
        // address.
        var lastCity = ServiceLocator.settings.selectedRegion
        collectIn(cityUpdates, scopeOf(this)) { city ->
            // При смене города выбранный адрес сбрасывается
            if (city != lastCity) {
                lastCity = city
                clearSelectedAddress(true)
            }
        }
        // Restores the saved query and the address marker when the presenter is created.
        searchQueryState.post(lastSearchQuery)
        val address = selectedAddress
        selectedAddressItem.post(address?.toMapPoint())
    }

    private suspend fun showAddress(address: ApiSuggestAddress) {
        // The camera moves to the address region only when no pharmacies could be framed in the
        // address area.
        if (loadPharmaciesInArea(address, selectedPharmacyId)) {
            return
        }
        setRegion(address)
    }

    private fun publishSuggests(addresses: List<ApiSuggestAddress>) {
        // replaceQuery is true for stations, for houses, or when the title before the first ", "
        // equals the last query; for example, "Lenina, Moscow" matches the query "Lenina". checked
        // marks the item equal to the current pick. An empty list yields a single SuggestEmpty
        // item.
        this.suggestsState.post(ListResult(
            if (addresses.isNotEmpty()) {
                val selected = selectedAddress
                addresses
                    .sortedWith(lastInCategoryComparator { it.isStation })
                    .map { address ->
                        SuggestItem(
                            data = address,
                            replaceQuery = address.isStation ||
                                    address.isHouse ||
                                    address.fullTitle?.substringBefore(", ") == lastSearchQuery,
                            checked = selected == address,
                        )
                    }
                    .toList()
            } else {
                listOf(SuggestEmpty())
            }
        ))
    }

    fun reloadVisibleRegion() {
        // Returns without a finished camera move, because there is no region to reload yet.
        val region = lastVisibleRegion ?: return
        onVisibleRegionChanged(region, mapZoom, false, false)
    }

    override fun onMapReady(map: Map) {
        super.onMapReady(map)
        // Sets both values again once the map exists, so observers redraw the marker and the
        // location.
        selectedAddressItem.set(selectedAddressItem.value)
        lastLocation.set(lastLocation.value)
    }

    fun selectAddress(address: ApiSuggestAddress) {
        val title = address.fullTitle
        // A null title is reported, but the selection still goes ahead with an empty query.
        if (title == null) {
            ErrorReporter.report(Throwable("NULL in fullTitle field"), "Got NULL in fullTitle field of address object %s", address)
        }
        searchQueryState.post(title.orEmpty())
        // Delivery addresses take their coordinates from the saved settings location, and either
        // coordinate may be null.
        val realAddress = if (address.isDelivery) {
            address.copy(longitude = ServiceLocator.settings.location?.longitude, latitude = ServiceLocator.settings.location?.latitude)
        } else {
            address
        }
        selectedAddress = realAddress
        selectedAddressItem.post(realAddress.toMapPoint())
        resetSuggests()
        ServiceLocator.settings.setSuggestAddress(realAddress)
        // The camera work is queued through the subclass only after the pick is stored in state
        // and settings.
        postMapAction {
            showAddress(realAddress)
        }
    }

    // createEventHandlers: another version's list event binding; the screen's suggestion clicks call selectAddress.

    fun clearSelectedAddress(stillQuery: Boolean) {
        // Clears the pick, the marker, the suggestions and the query; stillQuery true also re-runs
        // the last visible region.
        selectedAddress = null
        selectedAddressItem.post(null)
        resetSuggests()
        searchQueryState.post("")
        if (stillQuery) {
            reloadVisibleRegion()
        }
    }

    suspend fun loadPharmaciesInArea(addressSuggest: ApiSuggestAddress?, pharmacyId: Long): Boolean {
        Log.v(tag, "!!!!! Address: $addressSuggest")
        // Null addresses, stations and titles containing ", д " (case-insensitive) are not treated
        // as areas, so the caller falls back to setRegion.
        if (addressSuggest == null || addressSuggest.title.contains(", д ", true) || addressSuggest.isStation) {
            return false
        }
        Log.v(tag, "Is area")
        val area = addressSuggest.bounds
        Log.v(tag, "Bounds: $area")
        if (area == null) {
            return false
        }
        val rpc = ServiceLocator.rpc
        // Requests clusters for the bounds at zoom 16, passing the picked pharmacy id.
        val view = MapViewMapper.toApiMapView(area, currentLocation, 16, pharmacyId)
        val mapData = rpc.getPharmacyClusters(view) ?: return false
        val mapParams = mapData.map
        Log.v(tag, "Cluster for area: clusters = ${mapParams.clusterMarkers?.size ?: 0}, pharms = ${mapParams.pharmacyMarkers?.size ?: 0}")
        // A false result makes showAddress fall back to setRegion.
        if (mapParams.clusterMarkers.isNullOrEmpty() && mapParams.pharmacyMarkers.isNullOrEmpty()) {
            Log.v(tag, "No items in area")
            return false
        }
        // Камера подгоняется под ломаную через углы области
        val builder = PolylineBuilderFactory.create()
        // All four corners are appended, so the polyline spans the whole bounds.
        builder.append(area.topRight)
        builder.append(area.bottomLeft)
        builder.append(area.topLeft)
        builder.append(area.bottomRight)
        val geometry = Geometry.fromPolyline(builder.build())
        commands.send(CameraMoveAction(RegionShape(geometry, false)))
        Log.v(tag, "Done region")
        return true
    }

    abstract fun postMapAction(action: suspend () -> Unit)

    abstract fun onVisibleRegionChanged(region: VisibleRegion, zoom: Float, byUser: Boolean, forced: Boolean)

    abstract val presetCameraPosition: MapCameraRequest?

    fun resetSuggests() {
        suggestsState.post(SuggestsIdle)
    }

    abstract fun logEvent(action: String, vararg params: Pair<String, Any?>)

    abstract suspend fun onLocationCallback()

    abstract fun setCurrentLocation(location: Location)

    // tracking: запрос введён пользователем вручную и отправляется в аналитику
    fun searchAddress(query: String, loadSuggests: suspend (String) -> List<ApiSuggestAddress>, tracking: Boolean) {
        // Stored before loading, so publishSuggests compares against this query.
        lastSearchQuery = query
        if (tracking) {
            logEvent("type in", "address" to query)
            val analytics = ServiceLocator.analytics
            analytics.launchTask { analytics.logAddressQueryFinish() }
        }
        // Launched with zero delay; the suggestions are published when loadSuggests returns.
        searchRunner.launchDelayed(this, 0L) {
            publishSuggests(loadSuggests(query))
        }
    }

    abstract suspend fun setRegion(address: ApiSuggestAddress)

    abstract fun hideSearchButton()

    final override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, finished: Boolean, byUser: Boolean) {
        // Unfinished moves are ignored, so region and zoom change only once the camera stops.
        if (!finished) return
        val region = map.visibleRegion
        val zoom = cameraPosition.zoom
        lastVisibleRegion = region
        onVisibleRegionChanged(region, zoom, byUser, false)
    }

    final override fun onLocationUpdated(location: Location, initial: Boolean, needStartFlow: Boolean) {
        // Posts the presenter's currentLocation rather than the location argument.
        currentLocation?.also { current ->
            lastLocation.post(LocationInfo(current.toPoint()))
        }
        // On the first fix, the camera follows the user only when no address is picked. This path
        // runs in launchScoped, while the needStartFlow path calls setCurrentLocation directly.
        if (initial) {
            if (selectedAddress == null) {
                launchScoped { setCurrentLocation(location) }
            }
        }
        // Both conditions can hold at once, so one update may call setCurrentLocation twice.
        if (needStartFlow && selectedPharmacyId == 0L) {
            setCurrentLocation(location)
        }
    }

    final override fun onMapInitialized() {
        hideSearchButton()
        val cachedParams = ServiceLocator.settings.lastMapState
        // The camera source is chosen in this order: the saved map state, then the preset
        // position, then the location callback.
        if (cachedParams != null) {
            commands.send(CameraMoveAction(MoveCameraCommand(cachedParams.position, cachedParams.zoom)))
            return
        }
        val fallback = presetCameraPosition
        if (fallback != null) {
            commands.send(CameraMoveAction(fallback))
            return
        }
        postMapAction {
            onLocationCallback()
        }
    }

    final override fun onAreaChanged(area: ApiMapArea?) {
        currentLocation?.also { current ->
            lastLocation.post(LocationInfo(current.toPoint()))
        }
        val point = defaultLocation.toPoint()
        // Zoom defaults to 16 without an area, and the camera always goes to defaultLocation.
        val zoom = area?.zoomLevel ?: 16f
        commands.send(CameraMoveAction(MoveCameraCommand(point, zoom)))
    }
}

private fun Location.toPoint() = Point(latitude, longitude)

/**
 * Converts an address to a map point through its Location.
 */
private fun ApiSuggestAddress.toMapPoint() = LocationInfo(toLocation().toPoint())

/**
 * Addresses of type "delivery" get the settings coordinates in selectAddress.
 */
private val ApiSuggestAddress.isDelivery get() = type == "delivery"
