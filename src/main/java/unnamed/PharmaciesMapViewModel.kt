/*
 * Loads pharmacy clusters and pins for the map's visible region, turns them into pin lists and
 * selection state, and sends camera commands. Region changes go through postMapAction to the
 * lazily created launcher, which runs loadClusters; each result is stored in clusterData and drawn
 * by showClusters. The favorites collector, presetCameraPosition and clearSelection redraw or read
 * from that stored data. When a non-forced load finds nothing, zoomToRegion asks the API for a
 * pharmacy region and moves the camera there.
 */
package unnamed

import android.location.Location
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.drop
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.PolylineBuilderFactory
import com.yandex.mapkit.map.VisibleRegion
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyMarker
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.App
import ru.talvira.app.api.toLocation
import ru.talvira.app.R

class PharmaciesMapViewModel(stateHandle: SavedStateHandle) :
    MapSearchPresenter(stateHandle, ScreenId.SelectPharmaciesMap) {

    companion object {
        // Factory that creates this view model
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { PharmaciesMapViewModel(createSavedStateHandle()) }
        }
    }

    // Cluster to zoom into once it appears in loaded data
    @Volatile
    var selectedClusterId: String? = null

    /**
     * Latest successful cluster load, null until the first one; a null response leaves the
     * previous value in place.
     */
    @Volatile
    var clusterData: ClusterState? = null

    /**
     * Created on first use; every map action, including each cluster load triggered by a region
     * change, is launched through it.
     */
    private val mapActionLauncher by lazy { DebouncedJobLauncher(scopeOf(this)) }

    val mapState = MutableState<Any>()
    val selectedPharmacyState = MutableState<SelectedPharmacy?>()
    val loadingState = MutableState<List<Any>>(emptyList())

    init {
        // drop(1) skips the first favorites emission, so only later changes redraw pins with new
        // favorite flags; while clusterData is null nothing is drawn.
        collectIn(session().favoritesStore.items.drop(1), scopeOf(this)) {
            clusterData?.let { state -> showClusters(state, selectedPharmacyId) }
        }
    }

    suspend fun loadClusters(region: VisibleRegion, zoom: Float, force: Boolean) {
        Log.d(logTag(), "Load cluster")
        // Read once so the request, the highlighted pin and the selected pharmacy all use the same
        // id even if it changes during the request.
        val selectedId = selectedPharmacyId
        val api = api()
        // Math.nextUp adds one float step before truncation, so the float just below 12 becomes 12
        // and the zoom sent is 12, not 11; 11.7 still gives 11.
        val view = MapViewMapper.toApiMapView(region, currentLocation, Math.nextUp(zoom).toInt(), selectedId)
        val response = api.getPharmacyClusters(view)
        if (response == null) {
            mapState.post(MapErrorState)
            return
        }
        Log.v(
            logTag(),
            "Loaded clusters: " + response.map.clusterMarkers?.size +
                ", pharmacies: " + response.map.pharmacyMarkers?.size
        )
        // Three lookups: pharmacy id to pharmacy, pharmacy id to marker id, and marker id to
        // marker; in the first two a repeated pharmacy id keeps the last marker's values.
        val pharmacies = HashMap<Long, ApiPharmacy>()
        val markerIds = HashMap<Long, String>()
        val pharmacyMarkers = HashMap<String, ApiPharmacyMarker>()
        response.map.pharmacyMarkers?.forEach { marker ->
            val id = marker.pharmacy.id
            pharmacies[id] = marker.pharmacy
            markerIds[id] = marker.id
            pharmacyMarkers[marker.id] = marker
        }
        val count = response.count
        // associateBy keeps the last cluster for a repeated id; a missing list gives an empty map.
        val clusters = response.map.clusterMarkers?.associateBy { it.id } ?: emptyMap()
        val state = ClusterState(pharmacies, markerIds, count, clusters, pharmacyMarkers)
        // Stored before the count check, so an empty result also replaces older data.
        clusterData = state
        // Forced loads draw even an empty result; otherwise a zero count skips drawing and falls
        // through to zoomToRegion.
        if (force || response.count != 0) {
            showClusters(state, selectedId)
            val clusterId = selectedClusterId
            if (clusterId != null) {
                // A pending cluster is zoomed into only when this response contains it; it stays
                // pending after the request and is cleared by the first load that lacks it.
                val marker = clusters[clusterId]
                if (marker != null) {
                    Log.v(logTag(), "Zoom in to cluster $clusterId")
                    val point = Point(marker.latitude, marker.longitude)
                    commands.send(CameraMoveAction(ZoomRequest(MapAnimation.Normal, point, 2.0f)))
                    return
                }
                selectedClusterId = null
            }
            return
        }

        // Nothing found here: report which pins are inside the visible area and move to the user's region
        val latitudes = listOf(
            region.topRight.latitude,
            region.topLeft.latitude,
            region.bottomRight.latitude,
            region.bottomLeft.latitude
        )
        val longitudes = listOf(
            region.topRight.longitude,
            region.topLeft.longitude,
            region.bottomRight.longitude,
            region.bottomLeft.longitude
        )
        // The visible region's corners need not be axis-aligned, so the box spans the smallest and
        // largest of all four latitudes and longitudes.
        val maxLatitude = latitudes.max()
        val maxLongitude = longitudes.max()
        val minLatitude = latitudes.min()
        val minLongitude = longitudes.min()
        val bounds = { lat: Double, lon: Double -> lat in minLatitude..maxLatitude && lon in minLongitude..maxLongitude }
        // These flags are only logged; zoomToRegion runs either way, with the current location and
        // selected address.
        val hasVisibleClusters = response.map.clusterMarkers?.any { bounds(it.latitude, it.longitude) } ?: false
        val hasVisiblePharmacies = response.map.pharmacyMarkers?.any { bounds(it.latitude, it.longitude) } ?: false
        Log.v(
            logTag(),
            "None of pins are visible in area (clusters: $hasVisibleClusters, pharmacies: $hasVisiblePharmacies)"
        )
        zoomToRegion()
    }

    /**
     * The selected pharmacy is built only when its id is among the loaded pharmacies; any other id
     * yields null.
     */
    fun showClusters(state: ClusterState, selectedId: Long) {
        val favoriteIds = session().favoritePharmacyIds()
        val pharmacy = state.pharmacies[selectedId]
        val selected = if (pharmacy != null) SelectedPharmacy(pharmacy, favoriteIds.contains(pharmacy.id)) else null
        val pins = buildList<Any> {
            for (marker in state.clusters.values) {
                add(PinCluster(marker.id, marker.count, Point(marker.latitude, marker.longitude)))
            }
            for (marker in state.pharmacyMarkers.values) {
                val id = marker.pharmacy.id
                add(
                    PharmacyPin(
                        marker.id,
                        id,
                        selectedId == id,
                        favoriteIds.contains(id),
                        Point(marker.latitude, marker.longitude)
                    )
                )
            }
        }
        // Posted only when different from the current value, so an equal selection does not notify
        // observers again.
        if (selectedPharmacyState.value != selected) selectedPharmacyState.post(selected)
        loadingState.post(pins)
        // The first flag is true only when the loaded count is positive; the second is always true
        // here.
        mapState.post(MapLoadedState(state.count > 0, true))
    }

    override fun onMapReady(map: com.yandex.mapkit.map.Map) {
        super.onMapReady(map)
        mapState.set(LoadingMapState)
    }

    override fun postMapAction(block: suspend () -> Unit) {
        mapActionLauncher.launch { block() }
    }

    override fun onVisibleRegionChanged(region: VisibleRegion, zoom: Float, force: Boolean, finished: Boolean) {
        // The finished flag is not used; every region change requests a load through the launcher.
        postMapAction { loadClusters(region, zoom, force) }
    }

    /**
     * Camera starts at the selected pharmacy's marker without animation, found via markerIds then
     * pharmacyMarkers; null when nothing is loaded or the selection has no marker.
     */
    override val presetCameraPosition: MapCameraRequest?
        get() {
        val state = clusterData
        if (state != null) {
            val markerId = state.markerIds[selectedPharmacyId]
            val marker = if (markerId != null) state.pharmacyMarkers[markerId] else null
            val point = if (marker != null) Point(marker.latitude, marker.longitude) else null
            if (point != null) {
                return MapCameraRequest(MapAnimation.None, point)
            }
        }
        return null
        }

    override fun logEvent(event: String, vararg params: Pair<String, Any?>) {
        App.events.logScreenAction(ScreenId.SelectPharmaciesMap, event, mapOf(*params))
    }

    override suspend fun onLocationCallback() {
        zoomToRegion()
    }

    /**
     * Unlike onLocationCallback, which zooms directly, a new location is zoomed to through the
     * launcher.
     */
    override fun setCurrentLocation(location: Location) {
        postMapAction { zoomToRegion(location) }
    }

    override suspend fun setRegion(address: ApiSuggestAddress) {
        zoomToRegion(address = address)
    }

    override fun hideSearchButton() {
        mapState.post(MapLoadedState(false, true))
    }

    fun clearSelection() {
        // 0L marks no selection, so a repeated call does nothing; otherwise pins are redrawn with
        // no highlight.
        if (selectedPharmacyId != 0L) {
            selectedPharmacyId = 0L
            selectedPharmacyState.post(null)
            clusterData?.let { showClusters(it, 0L) }
        }
    }

    fun selectPharmacy(state: ClusterState, pharmacy: ApiPharmacy) {
        // Selection state and pins change only for a new pharmacy, but the camera moves to it on
        // every call.
        if (pharmacy.id != selectedPharmacyId) {
            selectedPharmacyId = pharmacy.id
            val isFavorite = session().favoritePharmacyIds().contains(pharmacy.id)
            selectedPharmacyState.post(SelectedPharmacy(pharmacy, isFavorite))
            showClusters(state, pharmacy.id)
        }
        commands.send(CameraMoveAction(PointMoveAction(Point(pharmacy.latitude, pharmacy.longitude))))
    }

    suspend fun zoomToRegion(
        location: Location? = currentLocation,
        address: ApiSuggestAddress? = selectedAddress,
        force: Boolean = false
    ) {
        val addressLocation = address?.toLocation()
        val api = api()
        // An address location takes priority over the device location; the second argument is true
        // when forced or when an address is used.
        val region = api.getPharmacyRegion(
            addressLocation ?: location,
            force || addressLocation != null,
            2
        )
        // A failed request shows the general error and leaves the camera where it is.
        if (region == null) {
            commands.showMessage(R.string.error_general)
            return
        }

        // The polyline runs through (neLat, neLon), (neLat, swLon), (swLat, neLon), (swLat, swLon)
        // in that order, and its geometry is sent in a RegionShape.
        val builder = PolylineBuilderFactory.create()
        builder.append(Point(region.neLat, region.neLon))
        builder.append(Point(region.neLat, region.swLon))
        builder.append(Point(region.swLat, region.neLon))
        builder.append(Point(region.swLat, region.swLon))
        val geometry = Geometry.fromPolyline(builder.build())
        commands.send(CameraMoveAction(RegionShape(geometry, true)))
    }
}
