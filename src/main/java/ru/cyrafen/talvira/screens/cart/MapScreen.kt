/*
 * Shows pharmacies on a Google map for picking where to collect a cart. The fragment tracks the
 * user's location, asks App.data for clusters and pharmacy pins in the visible region, draws them
 * as custom bitmap markers, and lists the chosen pharmacy's pickup options in a bottom list.
 * Lifecycle methods drive it: onStart and onResume start location updates, onResume loads networks
 * and hands the map to a ready callback, and onPause drops the map and every marker table.
 * pinToPharm, pharmToPin and clusterToPin mirror what is on the map, and loadCluster diffs each
 * response against them so unchanged markers stay put.
 */
package ru.cyrafen.talvira.screens.cart

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Deferred

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.WRAP_CONTENT
import ru.cyrafen.talvira.model.PharmFilter
import ru.cyrafen.talvira.model.PharmListType
import ru.cyrafen.talvira.model.Pharmacy
import ru.cyrafen.talvira.model.PharmacyInfo
import ru.cyrafen.talvira.model.PharmacyNetwork
import ru.cyrafen.talvira.model.PickUp
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.model.isZdravCity
import ru.cyrafen.talvira.utils.DialogHelper
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.async
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeInvisible
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.setAsyncOnClickListener
import ru.cyrafen.talvira.utils.ofDp
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.openRouteMapIntent
import ru.cyrafen.talvira.utils.changeControlEnable
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.priceToString

/**
 * Extends APharmSelectorScreen with the screen_map layout. Each MapView lifecycle call (onCreate,
 * onStart, onResume, onPause, onStop, onDestroy, onLowMemory) is forwarded from the matching
 * fragment method.
 */
class MapScreen : APharmSelectorScreen(R.layout.screen_map, "MapScreen") {

    //region Cached rendering params
    private lateinit var cachedFormatString: String
    /**
     * Text colour used by buildPharmPin for the price on a selected pin when the pharmacy is
     * closed.
     */
    private var cachedColor = 0
    /**
     * Text sizes in pixels: the big one is for selected pins and cluster counts, the normal one
     * for unselected pins.
     */
    private var cachedTextSizeBig = 0f
    private var cachedTextSizeNormal = 0f
    /**
     * Pixels per dp, used to scale pin and cluster geometry; e.g. a 6 dp corner radius is 12 px at
     * density 2.
     */
    private var cachedDensity = 0f
    private lateinit var cachedTypeface: Typeface
    //endregion

    //region Cached UI views
    internal lateinit var container: ViewGroup
    /**
     * Shown or hidden by CustomOnLayoutChangeListener according to its measured height; that
     * listener is attached in onStart and detached in onStop.
     */
    internal lateinit var mapConfigurator: ViewGroup
    internal lateinit var resetCompass: View
    //endregion

    private val TAG = "MapScreen"

    private var isDataLoaded: Boolean = false
    private var isZoomed: Boolean = false

    /**
     * Set to null in onPause. Click handlers and setUserLocation copy it to a local and skip their
     * work while it is null.
     */
    internal var map: GoogleMap? = null
    private var mapView: MapView? = null
    private var myPositionMarker: Marker? = null
    private var locationProviderClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var addressPositionMarker: Marker? = null
    /**
     * userPosition and userLocation hold the same fix. setUserLocation treats a null userPosition
     * as the sign of the first fix.
     */
    private var userPosition: LatLng? = null
    private var userLocation: Location? = null
    /**
     * Fallback returned by lastLocation while there is no user fix; replaced with the city
     * coordinates from App.data on every onResume.
     */
    private var cityLocation: Location = Location("No info")
    /**
     * chosenPharm comes in through with() and is cleared when a filter is applied. selectedPharm
     * is the pharmacy currently drawn with the highlighted pin held in selectedPharmPin.
     */
    internal var chosenPharm: PharmacyInfo? = null
    internal var selectedPharmPin: Marker? = null
    internal var selectedPharm: PharmacyInfo? = null
    /**
     * Pharmacy networks by id, used for logos in setContainerContent. Emptied in onPause, so
     * onResume loads them again.
     */
    internal var networks: Map<Long, PharmacyNetwork> = emptyMap()
    /**
     * Mirrors the loading indicator; onBackPressed reads it.
     */
    private var loading: Boolean = false

    override val needBottomShadow: Boolean
        get() = false

    override val filter: PharmFilter = PharmFilter()
    /**
     * pinToPharm maps a marker to its pharmacy and pharmToPin maps a pharmacy id to its marker,
     * both for regular pins. loadCluster, selectPharm and onPause update the two together.
     */
    internal val pinToPharm = HashMap<Marker, PharmacyInfo>()
    private val pharmToPin = HashMap<Long, Marker>()
    /**
     * Pharmacy ids whose regular pin selectPharm recreates when they lose the selection; other ids
     * get no pin back from selectPharm.
     */
    internal val singlePharmIds = HashSet<Long>()
    /**
     * Cluster markers keyed by the cluster id from the server response.
     */
    private val clusterToPin = HashMap<String, Marker>()
    internal var lastZoom: Float = 14f

    /**
     * Built during construction, so the binders receive this fragment before onCreate runs.
     */
    private val pharmListAdapter = buildAdapter()

    /**
     * Fluent setup called before the screen is shown. The filter is copied into this screen's own
     * instance, so later changes here do not touch the caller's object.
     */
    fun with(cart: List<ShortCart>, chosen: PharmacyInfo?, filter: PharmFilter, isFromDetail: Boolean = false): MapScreen {
        super.with(cart, isFromDetail)
        this.chosenPharm = chosen
        this.filter.copyFrom(filter)
        return this
    }

    /**
     * Reads the resource values used by the pin renderers once, instead of once per marker. On
     * KitKat the bold font comes from a bundled asset; on other versions the system bold
     * sans-serif is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        cachedFormatString = getString(R.string.common_price_single)
        cachedColor = ContextCompat.getColor(requireContext(), R.color.map_content_gray)
        cachedTextSizeBig = resources.getDimension(R.dimen.textDefault)
        cachedTextSizeNormal = resources.getDimension(R.dimen.textSmall)
        cachedDensity = resources.displayMetrics.density
        cachedTypeface = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Typeface.createFromAsset(requireActivity().assets, "fonts/roboto_bold.ttf")
        } else {
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }
        super.onCreate(savedInstanceState)
        locationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * On API 23 and above, sets the light-status-bar flag (dark icons) when asked. Below 23 that
     * flag does not exist, so the custom_status_bar view is painted highlightDark whatever the
     * argument.
     */
    private fun changeStatusBarTint(shouldChangeStatusBarTintToDark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = requireActivity().window
            val view = window.decorView
            if (shouldChangeStatusBarTintToDark) {
                view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                view.systemUiVisibility = view.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            view?.findViewById<View>(R.id.custom_status_bar)?.let {
                it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.highlightDark))
            }
        }
    }

    /**
     * Keeps the loading view and the loading flag in step.
     */
    private fun showLoading(show: Boolean) {
        childShow(R.id.loading, show)
        loading = show
    }

    /**
     * Caches the container views and wires the map controls. Each camera handler reads map at
     * click time, so clicks before the map is set or after onPause do nothing.
     */
    override fun createView(): View {
        val v = super.createView()
        container = v.findViewById(R.id.container)
        mapConfigurator = v.findViewById(R.id.map_configurator)

        childOnClickListener(v, R.id.back_button) { goBack() }
        childOnClickListener(v, R.id.list, createViewListAction(this))

        childOnClickListener(v, R.id.position) {
            val position = userPosition
            val theMap = map
            if (position != null && theMap != null) {
                // Recentres on the last user fix at the current zoom, or at zoom 15 if the camera
                // has no position.
                theMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, theMap.cameraPosition?.zoom ?: 15f))
            }
        }

        resetCompass = v[R.id.reset_compass]

        resetCompass.setAsyncOnClickListener {
            val theMap = map
            if (theMap != null) {
                // Only the bearing is reset; target, zoom and tilt are kept from the current
                // camera.
                theMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder(theMap.cameraPosition).bearing(0f).build()))
            }
        }

        v[R.id.zoom_in].setAsyncOnClickListener {
            val theMap = map
            if (theMap != null) {
                // Steps one level from the current zoom, e.g. 14.3 becomes 15.3, and keeps target
                // and bearing.
                theMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder(theMap.cameraPosition).zoom(theMap.cameraPosition!!.zoom + 1).build()))
            }
        }

        v[R.id.zoom_out].setAsyncOnClickListener {
            val theMap = map
            if (theMap != null) {
                theMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder(theMap.cameraPosition).zoom(theMap.cameraPosition!!.zoom - 1).build()))
            }
        }

        v.findViewById<RecyclerView>(R.id.pharm_list)?.let {
            it.adapter = pharmListAdapter
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        return v
    }

    /**
     * The MapView must receive onCreate with the saved state before its other lifecycle calls. If
     * that call throws, the view is still stored in mapView, because let receives the view that
     * also returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MapView>(R.id.map)?.also {
            try {
                it.onCreate(savedInstanceState)
            } catch (exception: Exception) {
                // Map initialization failures are ignored here
            }

        }.let {
            mapView = it
        }
        mainUI?.moveProblemsUp()
    }

    /**
     * Starts the map, attaches the configurator listener, darkens the status bar icons and starts
     * location updates. On API 23+ without a location grant it asks for fine and coarse access
     * instead. The answer arrives in onRequestPermissionsResult under request code 1000.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
        mapConfigurator.addOnLayoutChangeListener(onLayoutChangeListener)
        changeStatusBarTint(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLocationPermisionGranted()) {
                doLocationRequest()
            } else {
                ActivityCompat.requestPermissions(requireActivity(), listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).toTypedArray(), 1000)
            }
        } else {
            doLocationRequest()
        }
    }

    /**
     * Undoes onStart. The map view is also hidden, so it stays out of sight until onResume makes
     * it visible again.
     */
    override fun onStop() {
        super.onStop()
        mapConfigurator.removeOnLayoutChangeListener(onLayoutChangeListener)
        mapView?.also {
            makeGone(it)
            it.onStop()
        }
        changeStatusBarTint(false)
    }

    /**
     * Restores the last known fix and the city fallback, then checks for Play services. Without
     * them it shows an error dialog and replaces this screen with PharmListScreen. With them it
     * shows the loading views, starts loading networks if none are cached, and passes that
     * deferred to the map-ready callback.
     */
    override fun onResume() {
        super.onResume()
        App.data.lastUserLocation?.let {
            userLocation = it
            userPosition = LatLng(it.latitude, it.longitude)
        }
        cityLocation = Location("City").also {
            it.latitude = App.data.cityLatitude
            it.longitude = App.data.cityLongitude
        }
        mapView?.onResume()
        val gmsAvaliable = isGApiAvailable()
        if (!gmsAvaliable) {
            mapView?.let {
                makeGone(it)
            }
            DialogHelper.showSimpleDialog(requireContext(), R.string.services_error, R.string.services_error_message).show()
            goTo(PharmListScreen().with(cart, lastLocation, isFromDetail), true)
            return
        }

        // gmsAvaliable is always true at this point, so the loader is always shown and
        // isDataLoaded is set.
        showLoading(gmsAvaliable)
        view?.findViewById<View>(R.id.loading_frame)?.let {
            makeVisible(it)
        }
        isDataLoaded = gmsAvaliable
        // The else branch wraps the cached map in a deferred, so the callback gets the same type
        // either way.
        val networksDeferred = if (networks.isEmpty()) async { loadNetworks() }.apply { start() } else async { networks }
        mapView?.let(::makeVisible)
        mapView?.getMapAsync(onResumeMapReadyCallback(this, networksDeferred))
        // True when the GPS or the network provider is enabled; otherwise a snackbar links to
        // the location settings and the city centre is used as the user location.
        val isZero = isLocationEnabled(requireContext())
        if (isZero) {
            // Without a grant nothing starts here; on API 23+ the request made in onStart leads to
            // doLocationRequest once it is granted.
            if (isLocationPermisionGranted()) doLocationRequest()
        } else {
            view?.let {
                // The snackbar action opens the system location settings in a new task, kept out
                // of history and recents.
                Snackbar.make(it.findViewById(R.id.main_root), "Отключены настройки геолокации", Snackbar.LENGTH_LONG).setAction(getString(R.string.settings_item)) {
                    activity?.startActivity(Intent().apply {
                        action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    })
                }.show()
            }
            setLocationByCity()
        }
    }

    /**
     * Either grant is enough, so coarse access alone still lets updates start.
     */
    private fun isLocationPermisionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests high-accuracy fixes every 30 s, at most every 15 s, and only after at least 1 m of
     * movement. Results go to locationCallback on the calling thread's looper. A new request
     * object is built on each call.
     */
    private fun doLocationRequest() {
        locationRequest = LocationRequest().also {
            it.interval = 30 * 1000L
            it.fastestInterval = 15 * 1000L
            it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            it.smallestDisplacement = 1f
        }
        this.locationProviderClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    /**
     * Stores the fix in both fields and in App.data, then replaces the my-location marker. Only
     * the first fix, and only when no pharmacy is selected, moves the map through
     * setUserLocationOnMap; later fixes only move the marker.
     */
    private fun setUserLocation(loc: Location) {
        val first = userPosition == null
        val newLatLng = LatLng(loc.latitude, loc.longitude)
        this.userPosition = newLatLng
        this.userLocation = loc
        App.data.lastUserLocation = loc
        val theMap = map
        if (theMap != null) {
            try {
                if (myPositionMarker != null) myPositionMarker?.remove()
                myPositionMarker = addMarkerBitmap(theMap, newLatLng, R.drawable.ic_my_location)
            } catch (exception: Exception) {
                Log.w(TAG, "Failed to change location marker", exception)
            }
            if (first && selectedPharm == null) {
                asyncUI {
                    setUserLocationOnMap(theMap, this@MapScreen, newLatLng, first)
                }
            }
        }
    }

    /**
     * Builds a location from the city coordinates in App.data and feeds it through setUserLocation
     * as if it were a fix. onResume ignores the returned value.
     */
    private fun setLocationByCity(): Location {
        return Location("Location from city").also {
            it.latitude = App.data.cityLatitude
            it.longitude = App.data.cityLongitude
            setUserLocation(it)
        }
    }

    /**
     * Frames the camera around a centre point and the two nearest pharmacies. The centre is the
     * filter's selected address if there is one, otherwise lastLocation. The pharmacies come from
     * a byDistance list query around that centre.
     */
    internal suspend fun showTwoClosestPharmsOnMap(m: GoogleMap) {
        val selectedAddressLoc = filter.selectedAddress?.location
        val myLoc = lastLocation.let { LatLng(it.latitude, it.longitude) }
        val boundsBuilder = LatLngBounds.Builder()
        val nearestLoc = Location("MyLocation")
        if (selectedAddressLoc == null) {
            boundsBuilder.include(myLoc)
            nearestLoc.latitude = myLoc.latitude
            nearestLoc.longitude = myLoc.longitude
        } else {
            boundsBuilder.include(selectedAddressLoc)
            nearestLoc.latitude = selectedAddressLoc.latitude
            nearestLoc.longitude = selectedAddressLoc.longitude
        }
        val twoClosestPharms = App.data.getPharmList(cart, PharmListType.byDistance, filter, nearestLoc, 0, 10).await()
        val included = HashSet<Long>()
        twoClosestPharms?.byDistance?.forEach {
            // included.add fails for a repeated id, so duplicates are skipped. An id whose
            // pharmacy is missing from the map still uses up one of the two slots.
            if (included.size < 2 && included.add(it.id)) {
                twoClosestPharms.pharmacies[it.id]?.pharmacy?.also {
                    val pharmPoint = LatLng(it.latitude, it.longitude)
                    boundsBuilder.include(pharmPoint)
                }
            }
        }
        // With an address, each bounds corner is mirrored through the address and added. This
        // makes the bounds symmetric about the address, so it sits in the middle. E.g. address
        // latitude 55.0 with northeast 55.2 adds 54.8, and southwest 54.9 adds 55.1.
        if (selectedAddressLoc != null) {
            val bounds = boundsBuilder.build()
            val northOcean = 2 * selectedAddressLoc.latitude - bounds.northeast.latitude
            val eastOcean = 2 * selectedAddressLoc.longitude - bounds.northeast.longitude
            boundsBuilder.include(LatLng(northOcean, eastOcean))
            val southOcean = 2 * selectedAddressLoc.latitude - bounds.southwest.latitude
            val westOcean = 2 * selectedAddressLoc.longitude - bounds.southwest.longitude
            boundsBuilder.include(LatLng(southOcean, westOcean))
        }
        // Padding is cleared first, so the 100 dp margin given to newLatLngBounds is measured from
        // the map edges.
        m.setPadding(0, 0, 0, 0)
        m.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100.ofIntDp()))
    }

    /**
     * Drops any selection and reloads through onApplyFilterOnMap. The spinner is posted with a 1 s
     * delay. loadCluster removes every pending loaderHandler callback when it ends, so if it ends
     * within that second the spinner never appears.
     */
    override fun onApplyFilter() {
        selectedPharmPin?.remove()
        selectedPharm = null
        chosenPharm = null
        loaderHandler.postDelayed({ showLoading(true) }, 1000L)
        val theMap = map
        if (theMap != null) {
            asyncUI {
                onApplyFilterOnMap(theMap, this@MapScreen)
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment;
     * removeCallbacksAndMessages(null) in loadCluster cancels the delayed spinner.
     */
    private val loaderHandler = Handler()

    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val loc = locationResult.lastLocation
            App.data.lastUserLocation = loc
            setUserLocation(loc)
        }
    }

    /**
     * Refreshes everything drawn for the current camera: the my-location and address markers, then
     * clusters and pharmacy pins from getMapCluster, then the bottom list for the selection. If
     * the request returns null, the loader is stopped and the existing markers are left as they
     * are.
     */
    internal suspend fun loadCluster(m: GoogleMap) {
        view?.findViewById<View>(R.id.loading_frame)?.also {
            makeGone(it)
        }
        if (myPositionMarker != null) myPositionMarker?.remove()
        myPositionMarker = null
        // lastLocation falls back to the city centre, so a my-location marker is drawn even
        // without a fix.
        val lastLocation = lastLocation
        try {
            myPositionMarker = addMarkerBitmap(m, LatLng(lastLocation.latitude, lastLocation.longitude), R.drawable.ic_my_location)
        } catch (exception: Exception) {
            Log.e(TAG, "Failed to set user marker", exception)
        }

        if (addressPositionMarker != null) addressPositionMarker?.remove()
        addressPositionMarker = null
        filter.selectedAddress?.also {
            try {
                addressPositionMarker = addMarkerBitmap(m, it.location, R.drawable.ic_address_location_marker)
            } catch (exception: Exception) {
                Log.e(TAG, "Failed to set address marker", exception)
            }

        }
        // The zoom is truncated to an integer, e.g. 14.7 asks for level 14.
        val mapData = App.data.getMapCluster(cart, filter, m.projection.visibleRegion.latLngBounds, m.cameraPosition.zoom.toInt()).await()
        if (mapData == null) {
            loaderHandler.removeCallbacksAndMessages(null)
            showLoading(false)
            return
        }
        // Read once, so the pin loading and the list rebuild below use the same selection.
        val selectedPharmacy = this.selectedPharm
        val pharmLocations = async { loadedPharmPins(this@MapScreen, selectedPharmacy, mapData) }.await()


        //Adding clusters
        val prevClusters = HashMap<String, Marker>(clusterToPin)
        // Both maps start as copies of the current clusters. A response id that is already present
        // is kept by removing it from prevClusters; a new id gets a marker in nextClusters.
        // Afterwards prevClusters holds only ids the response lacks, and their markers are
        // removed. An existing id keeps its old marker and count icon.
        val nextClusters = HashMap<String, Marker>(clusterToPin)
        mapData.map.clusters?.forEach { cluster ->
            if (nextClusters.containsKey(cluster.id)) {
                prevClusters.remove(cluster.id)
            } else {
                val marker = m.addMarker(MarkerOptions()
                        .position(LatLng(cluster.lat, cluster.lon))
                        .zIndex(5f)
                        .icon(buildClusterPin(cluster.count)))
                nextClusters[cluster.id] = marker
            }
        }

        nextClusters.keys.removeAll(prevClusters.keys)
        prevClusters.values.forEach {
            it.remove()
        }

        // clusterToPin is a val, so it is refilled in place rather than replaced.
        clusterToPin.clear()
        clusterToPin.putAll(nextClusters)


        //Adding pins
        val prevMarkers = HashMap<Marker, PharmacyInfo>(pinToPharm)
        // prevPharms indexes the current pins by pharmacy id, and nextMarkers is that same map
        // object, so new pins added to nextMarkers also land in prevPharms. nextPharms starts as a
        // copy and loses each id found in the response, so it ends with only the stale ids.
        val prevPharms = prevMarkers.entries.fold(HashMap<Long, Marker>()) { acc, i ->
            acc[i.value.pharmacy.id] = i.key
            acc
        }
        val nextMarkers = prevPharms
        val nextPharms = HashMap<Long, Marker>(prevPharms)

        pharmLocations?.entries?.forEach {
            val pharmId = it.value.pharmacy.id
            // Because prevPharms also receives new ids, a pharmacy repeated in the response gets
            // only one marker.
            if (prevPharms.containsKey(pharmId)) {
                nextPharms.remove(pharmId)
            } else {
                val marker = m.addMarker(it.key)
                prevMarkers[marker] = it.value
                nextMarkers[pharmId] = marker
            }
        }

        // Stale ids leave the id map, and their markers leave prevMarkers and the map. pinToPharm
        // and pharmToPin then hold the kept and new pins.
        nextMarkers.keys.removeAll(nextPharms.keys)
        nextPharms.values.onEach { prevMarkers.remove(it) }.forEach {
            it.remove()
        }

        pinToPharm.clear()
        pinToPharm.putAll(prevMarkers)

        pharmToPin.clear()
        // prevPharms is the same object as nextMarkers, so this copies the updated id map.
        pharmToPin.putAll(prevPharms)

        // The selection survives only if its pharmacy is still among the response items. It is
        // rebuilt with the fresh prices and pickups, and mapNotNull drops pickup ids missing from
        // extendedPickups. Otherwise the highlighted pin is removed and the selection cleared.
        val selectedPharmacyInfo = selectedPharmacy?.let { sp ->
            mapData.map.items?.firstOrNull { sp.pharmacy.id == it.pharmacyId }?.let { pin ->
                @Suppress("USELESS_CAST") val expressPickups = pin.extendedPickupIds?.mapNotNull(mapData.extendedPickups::get) as? List<PickUp>
                PharmacyInfo(pin.price, pin.minPrice, pin.active, expressPickups, mapData.pharmacies[pin.pharmacyId]!!)
            }
        }

        setContainerContent(selectedPharmacyInfo)
        if (selectedPharmacyInfo == null) {
            selectedPharmPin?.remove()
            selectedPharm = null
        }
        // Cancels a spinner still waiting in loaderHandler before hiding the loader.
        loaderHandler.removeCallbacksAndMessages(null)
        showLoading(false)
    }

    /**
     * Moves the highlight to pharm, or clears it when pharm is null; returns false only when pharm
     * is already the selection. The old selection gets a regular pin back only if its id is in
     * singlePharmIds. The new one loses its regular pin from both maps before its selected pin is
     * added at z-index 999, above clusters (5) and restored pins (10). The previous selected
     * marker is removed last.
     */
    internal suspend fun selectPharm(m: GoogleMap, pharm: PharmacyInfo?): Boolean {
        val nextPharmacy = pharm
        selectedPharm?.also {
            if (nextPharmacy != null && nextPharmacy.pharmacy.id == it.pharmacy.id) {
                return false
            }
            val pickupId = it.pharmacy.id
            if (singlePharmIds.contains(pickupId)) {
                val pin = buildPharmPin(false, it).await()
                val deselectMarker = m.addMarker(MarkerOptions()
                        .position(LatLng(it.pharmacy.latitude, it.pharmacy.longitude))
                        .zIndex(10f)
                        .icon(pin)
                )
                pinToPharm[deselectMarker] = it
                pharmToPin[pickupId] = deselectMarker
            }
        }
        val deselectMarker = selectedPharmPin
        if (nextPharmacy == null) {
            selectedPharmPin = null
            selectedPharm = null
        } else {
            pharmToPin.remove(nextPharmacy.pharmacy.id)?.also {
                it.remove()
                pinToPharm.remove(it)
            }
            val pin = buildPharmPin(true, nextPharmacy).await()
            selectedPharmPin = m.addMarker(MarkerOptions()
                    .position(LatLng(nextPharmacy.pharmacy.latitude, nextPharmacy.pharmacy.longitude))
                    .zIndex(999f)
                    .icon(pin)
            )
            selectedPharm = nextPharmacy
        }
        deselectMarker?.remove()
        return true
    }

    /**
     * Forgets the map and every marker table, and stops location updates. The markers themselves
     * are not removed here, so the tables start empty on the next resume.
     */
    override fun onPause() {
        super.onPause()
        isDataLoaded = false
        isZoomed = false
        mapView?.onPause()
        map = null
        networks = emptyMap()
        clusterToPin.clear()
        singlePharmIds.clear()
        pinToPharm.clear()
        pharmToPin.clear()
        locationProviderClient?.removeLocationUpdates(locationCallback)
    }


    /**
     * Decodes the resource into a mutable ARGB_8888 copy for the icon. Z-index 1 puts these
     * markers under clusters and pharmacy pins.
     */
    private fun addMarkerBitmap(googleMap: GoogleMap, latLng: LatLng, res: Int): Marker {
        val bitmap = BitmapFactory.decodeResource(resources, res).copy(Bitmap.Config.ARGB_8888, true)
        return googleMap.addMarker(MarkerOptions()
                .position(latLng)
                .zIndex(1f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)))
    }

    /**
     * Fills the bottom card and rebuilds the list rows. There is one express row when the price or
     * the minimum price is above zero. Then, unless the filter is pickup-only, there is one row
     * per extended pickup, sorted by pickupComparator. With null info or no rows, the list is
     * emptied and the container height is set to 0, which collapses it. Returns at once if the
     * view is gone or the fragment is detached.
     */
    internal fun setContainerContent(info: PharmacyInfo?) {
        if (view == null || !isAdded) return
        val pharmInfos = ArrayList<PickupPharm>()
        if (info != null) {
            view?.findViewById<View>(R.id.secondary_title)?.visibility = View.GONE
            val pharm = info.pharmacy
            if (info.price > 0f || info.minPrice > 0f) {
                pharmInfos.add(PickupPharm(
                        type = PickupPharmType.ExpressPickup,
                        title = requireActivity().getString(R.string.express_pickup_title),
                        imageUrl = null,
                        pickupDate = "today",
                        pickupText = pharm.pickupText,
                        active = info.active,
                        price = info.price,
                        minPrice = info.minPrice,
                        pharmInfo = pharm,
                        pickupInfo = null
                ))
            }
            container.findViewById<TextView>(R.id.pharmacy_name)?.text = pharm.title
            container.findViewById<TextView>(R.id.pharmacy_address)?.text = pharm.address
            container.findViewById<ImageView>(R.id.pharmacy_logo)?.also {
                val networkId = pharm.pharmacyNetworkId
                // A network with no image, or an id missing from networks, gets the grey logo.
                if (!TextUtils.isEmpty(networks[networkId]?.image)) {
                    Log.v(TAG, "Logo for network #$networkId")
                    Glide.with(it.context).load(Uri.parse(networks[networkId]!!.image))
                            .apply(RequestOptions.circleCropTransform())
                            .into(it)
                } else
                    it.setImageResource(R.drawable.ic_logo_grey)
            }
            container.findViewById<TextView>(R.id.pharmacy_worktime)?.text = toSpanned(pharm.openCloseText)
            container.findViewById<TextView>(R.id.distance)?.also {
                // Values of 1 or more use the large format as they are. Below 1, the value is
                // multiplied by 1000 and truncated, e.g. 0.4567 becomes 456 in the short format.
                val distance = getDistance(pharm.latitude, pharm.longitude)
                if (distance >= 1f) {
                    it.text = getString(R.string.order_detail_distance_large, distance)
                } else {
                    it.text = getString(R.string.order_detail_distance_short, (distance * 1000).toInt())
                }
                it.setOnClickListener {
                    activity?.also {
                        // The filter's selected address location, or null, is passed along with
                        // the pharmacy point.
                        openRouteMapIntent(it, LatLng(pharm.latitude, pharm.longitude), pharm.address, filter.selectedAddress?.location)
                    }
                }
            }
            val pickups = info.extendedPickups
            if (!filter.pickupOnly && pickups != null) {
                pickups
                        .sortedWith(pickupComparator())
                        .forEach { pickup ->
                            pharmInfos.add(PickupPharm(
                                    type = PickupPharmType.Pickup,
                                    title = pickup.network.title,
                                    imageUrl = pickup.network.image,
                                    pickupDate = pickup.pickupDate,
                                    pickupText = pickup.pickupDateText,
                                    active = pickup.active,
                                    price = pickup.price,
                                    minPrice = pickup.minPrice,
                                    pharmInfo = pharm,
                                    pickupInfo = pickup
                            ))
                        }
            }
        }
        pharmListAdapter.data = pharmInfos
        pharmListAdapter.notifyDataSetChanged()

        val lParams: ViewGroup.LayoutParams = container.layoutParams
        lParams.height = if (pharmInfos.isNotEmpty()) WRAP_CONTENT else 0
        container.layoutParams = lParams
    }

    /**
     * The user's last fix, or the city location set in onResume when there is none; never null.
     */
    override val lastLocation: Location
        get() {
            return userLocation ?: cityLocation
        }

    /**
     * A provider check that throws counts as that provider being off.
     */
    private fun isLocationEnabled(ctx: Context): Boolean {
        return (ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let { lm ->
            val isGpsEnabled = try {
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (exception: Exception) {
                false
            }
            val isNetworkEnabled = try {
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (exception: Exception) {
                false
            }
            isGpsEnabled || isNetworkEnabled
        }
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        isDataLoaded = false
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * Renders a price-tag marker icon inside async and returns it as a Deferred; the result is
     * null when neither the pharmacy nor any pickup has a price. The shown price is the lowest of
     * the pharmacy price and, unless the filter is pickup-only, each pickup price; a price of 0
     * counts as missing. E.g. a pharmacy price of 0 with pickups at 120 and 90 shows 90 and uses
     * the network of the 90 pickup.
     */
    internal fun buildPharmPin(selected: Boolean, chosen: PharmacyInfo): Deferred<BitmapDescriptor?> {
        return async {
            val pickups = chosen.extendedPickups
            var minPrice = chosen.price
            val pharm = chosen.pharmacy
            if (minPrice == 0f) minPrice = Float.MAX_VALUE
            val pickup: PickUp? = if (filter.pickupOnly || pickups == null) {
                null
            } else {
                var theEnd: PickUp? = null
                var acc = minPrice
                pickups.forEach {
                    // Strict less-than keeps the first of several equal prices, and a pickup that
                    // only equals the pharmacy price is not chosen.
                    if (it.price < acc) {
                        acc = it.price
                        theEnd = it
                    }
                }
                minPrice = acc
                theEnd
            }

            if (minPrice == Float.MAX_VALUE) {
                return@async null
            }
            val priceString = String.format(cachedFormatString, priceToString(minPrice))
            val isZdrav = pickup?.network?.isZdravCity() ?: false

            var image: Drawable? = null
            // A logo is drawn only for networks passing isZdravCity that have an image.
            // submit().get() waits for Glide's load; a failed load leaves image null, so the pin
            // is drawn with text only.
            if (isZdrav && !TextUtils.isEmpty(pickup?.network?.image)) {
                try {
                    image = Glide.with(requireActivity())
                            .load(Uri.parse(pickup!!.network.image))
                            .submit()
                            .get()
                } catch (exception: Exception) {
                    Log.w(TAG, "Failed to load image for network ${pickup?.network?.id}", exception)
                }
            }
            val isPharmOpen = pharm.isOpen == true

            val bounds = Rect()
            val textPaint = Paint()
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
            textPaint.typeface = cachedTypeface
            // Selected pins use bigger text, black when open and the cached map_content_gray
            // colour when closed; unselected pins use smaller white text.
            if (selected) {
                textPaint.textSize = cachedTextSizeBig
                textPaint.color = if (isPharmOpen) Color.BLACK else cachedColor
            } else {
                textPaint.textSize = cachedTextSizeNormal
                textPaint.color = Color.WHITE
            }
            textPaint.getTextBounds(priceString, 0, priceString.length, bounds)

            val paint = Paint()
            paint.flags = Paint.ANTI_ALIAS_FLAG
            paint.setStyle(Paint.Style.FILL)
            // The closed fill wins even for a selected pin, because that branch is checked first.
            when {
                !isPharmOpen -> paint.color = 0xFF8C8C8CL.toInt()
                selected -> paint.color = 0xFFFDC13DL.toInt()
                else -> paint.color = 0xFF23B250L.toInt()
            }

            // Geometry is in pixels. At density 2, an unselected pin with 40 × 20 px text and no
            // image has radius 12, stroke 10, height 24 + 10 + max(20, 28) = 62 and width 24 + 40
            // = 64.
            val radius = 6 * cachedDensity
            val stroke = 5 * cachedDensity
            val imageSize = (if (selected) 24 else 14) * cachedDensity
            val paddingSideWidth = 2f * radius
            val paddingTopHeight = paddingSideWidth + stroke
            val height: Float = paddingTopHeight + Math.max(bounds.height().toFloat(), imageSize)
            val width: Float = if (image != null && image is BitmapDrawable) {
                paddingSideWidth + radius + bounds.width() + imageSize
            } else {
                paddingSideWidth + bounds.width()
            }
            // The body is a rounded rect from the top down to height minus stroke. The triangle
            // below it has its tip at the bottom centre, the point the marker's default
            // bottom-centre anchor places on the pharmacy.
            val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
            val centerX: Float = width / 2f
            val old = Canvas(bitmap)
            val left = 0f
            val top = 0f
            val right: Float = width
            val bottom: Float = height - stroke

            old.drawRoundRect(RectF(left, top, right, bottom), radius, radius, paint)
            val mPath = Path()
            mPath.moveTo(centerX, height)
            mPath.lineTo(centerX - stroke, bottom)
            mPath.lineTo(centerX + stroke, bottom)
            mPath.close()
            old.drawPath(mPath, paint)
            // The baseline is halfway between the body bottom and the text height; in the example
            // above, (52 + 20) / 2 = 36.
            val center = top + (bottom + bounds.height()) / 2f
            // With a logo, the image is drawn in a white circle at the left and clipped to that
            // circle, and the text starts one radius after it.
            if (image is BitmapDrawable) {

                val bmp = (image as BitmapDrawable).bitmap
                val imageSrc = Rect(0, 0, bmp.width - 1, bmp.height - 1)
                val imageLeft: Float = left + radius
                val imageDst = RectF(imageLeft, top + radius, imageLeft + imageSize, top + radius + imageSize)
                old.drawText(priceString, left + radius + imageSize + radius, center, textPaint)

                val centeredCircle = Path()
                centeredCircle.addCircle(imageLeft + imageSize / 2f, top + radius + imageSize / 2f, imageSize / 2f, Path.Direction.CW)

                val clip = Paint()
                clip.color = 0xFFFFFFFFL.toInt()
                clip.style = Paint.Style.FILL
                clip.flags = Paint.ANTI_ALIAS_FLAG


                old.drawPath(centeredCircle, clip)
                old.clipPath(centeredCircle)

                val paintImg = Paint()
                paintImg.flags = Paint.ANTI_ALIAS_FLAG
                old.drawBitmap(bmp, imageSrc, imageDst, paintImg)
            } else {
                old.drawText(priceString, left + radius, center, textPaint)
            }
            return@async BitmapDescriptorFactory.fromBitmap(bitmap)
        }

    }


    /**
     * Draws a white disc with a ring and the count centred inside; fillPaint (STROKE style) draws
     * the ring and strokePaint draws the white fill. At density 2 with 20 × 16 px text: border 8,
     * padding 6, size 32 + 12 + 20 = 64 px, and circles of radius 24. The 8 px ring then reaches
     * 28, inside the 32 px half-size.
     */
    private fun buildClusterPin(amount: Int): BitmapDescriptor {
        val amountString = amount.toString()
        val bounds = Rect()
        val textPaint = Paint()
        textPaint.typeface = cachedTypeface
        textPaint.textSize = cachedTextSizeBig
        textPaint.color = Color.BLACK
        textPaint.getTextBounds(amountString, 0, amountString.length, bounds)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG)

        val borderWidth: Float = 4 * cachedDensity
        val padding: Float = 3 * cachedDensity
        val size: Float = 4 * borderWidth + 2 * padding + Math.max(bounds.width(), bounds.height())
        val radius: Float = size / 2
        val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
        val center: Float = size / 2
        val canvas = Canvas(bitmap)
        val fillPaint = Paint()
        fillPaint.color = 0xFF23B250L.toInt()
        fillPaint.strokeWidth = borderWidth
        fillPaint.style = Paint.Style.STROKE
        fillPaint.flags = Paint.ANTI_ALIAS_FLAG
        val strokePaint = Paint()
        strokePaint.color = 0xFFFFFFFFL.toInt()
        strokePaint.style = Paint.Style.FILL
        canvas.drawCircle(center, center, radius - borderWidth, strokePaint)
        canvas.drawCircle(center, center, radius - borderWidth, fillPaint)
        // Adding half the text height to the centre places the digits vertically in the middle;
        // Align.CENTER centres them horizontally.
        canvas.drawText(amountString, center, center + bounds.height() / 2, textPaint)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * While loading is set, returns false without asking the base class.
     */
    override fun onBackPressed(): Boolean {
        if (loading) return false
        return super.onBackPressed()
    }

    /**
     * Handles only request code 1000 from onStart and checks only the first result; the grant is
     * checked again before updates start. The toast appears only while the fragment is visible.
     */
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1000 -> if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (isLocationPermisionGranted()) {
                    doLocationRequest()
                }
            } else if (isVisible) {
                Toast.makeText(requireContext(), "Нет разрешений на локацию", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * One presenter per row type, each with its own layout and a binder that receives this
     * fragment.
     */
    fun buildAdapter(): CommonRecyclerViewAdapter<PickupPharm> {
        return CommonRecyclerViewAdapter(emptyList(),
                CommonRecyclerViewAdapter.StrictPresenter(ExpressPickupSelector, R.layout.item_map_pharm_express_pickup, binder = ExpressPickupBinder(this)),
                CommonRecyclerViewAdapter.StrictPresenter(PickupSelector, R.layout.item_map_pharm_pickup, binder = PickupBinder(this)))
    }

    /**
     * One row in the pickup list. ExpressPickup rows carry the pharmacy's own price with
     * pickupInfo null; Pickup rows carry the extended pickup they describe.
     */
    data class PickupPharm(
            val type: PickupPharmType,
            val title: String,
            val imageUrl: String?,
            val pickupDate: String,
            val pickupText: String?,
            val active: Boolean,
            val price: Float,
            val minPrice: Float,
            val pharmInfo: Pharmacy,
            val pickupInfo: PickUp?
    )

    enum class PickupPharmType {
        ExpressPickup,
        Pickup
    }


    private val onLayoutChangeListener = CustomOnLayoutChangeListener()

    /**
     * Shows and enables the configurator only while its measured height is at least 169 dp. It is
     * made invisible rather than gone, so it keeps being laid out and measured and can reappear on
     * a later layout pass.
     */
    private class CustomOnLayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            (v as LinearLayout?)?.let {
                val isVisible = it.measuredHeight >= 169.ofDp()
                if (isVisible) makeVisible(it) else makeInvisible(it)
                it.isEnabled = isVisible
                it.changeControlEnable(isVisible)
            }
        }

    }

}
