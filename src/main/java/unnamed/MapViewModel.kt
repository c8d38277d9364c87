/*
 * Drives a pharmacy map that shows where the cart's items can be picked up. A change of visible
 * region sends `loadClusters` to the API, and the result is stored in `clusterData` as a
 * `MapInfo`. From there `updateState` builds the filter chips and `MapFiltersState`, and
 * `loadPins` builds cluster and pharmacy pins, the selected pharmacy's offers and the button
 * state, each pushed into its own `MutableState`. Filters, base statistics and an overriding cart
 * context are held through `ObjectStringSerializer` over `store` and the saved-state handle.
 * `cartCache.lock` guards the cart when offers are read and when an item is replaced.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.util.Log
import com.bumptech.glide.Glide
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.PolylineBuilderFactory
import com.yandex.mapkit.map.VisibleRegion
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapPharmacyMarker
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.toLocation
import ru.talvira.app.screens.pharmacies.MapFiltersState
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.Format
import ru.talvira.app.screens.pharmacies.MapCart

/**
 * Subclasses can hook in through `useDefaultFilters`, `onClustersLoaded` and `onCartItemReplaced`.
 * `fromPickup` is passed unchanged into delivery parameters, payment parameters and placement
 * analytics.
 */
abstract class MapViewModel(
    val fromPickup: Boolean,
    bundle: Bundle,
    stateHandle: SavedStateHandle,
) : MapSearchPresenter(stateHandle, ScreenId.Map) {
    val args = bundle

    /**
     * When non-null, this takes precedence in `usedContext`. `updateState` also compares it with
     * the session context to decide whether to show a "used context" line.
     */
    protected var _overriddenContext: CartContextState? by ObjectStringSerializer(
        store,
        OverriddenContextStore(),
        stateHandle
    )
    /**
     * Raw nullable value behind `filter`. `buildPharmacyOffers` reads this field directly, so
     * while it is null both the pickup-only and full-cart-only flags count as false there.
     */
    private var _filter: ApiMapFilters? by ObjectStringSerializer(
        store,
        FilterStore(),
        stateHandle
    )
    private var _baseStatistics: ApiMapStatistics? by ObjectStringSerializer(
        store,
        StatisticsStore(),
        stateHandle
    )

    /**
     * Non-null view of `_filter` with `ApiMapFilters()` as the default. `applyFilter` and
     * `loadPins` compare against that same default to tell "no filters" apart from narrowed ones.
     */
    var filter: ApiMapFilters by StateProperty(this::_filter, ApiMapFilters())

    /**
     * Only `loadStatistics` assigns this, from an unfiltered request, so chip visibility and the
     * price range reflect the whole offer. Until that succeeds, `EmptyStatistics` is used.
     */
    var baseStatistics: ApiMapStatistics by StateProperty(this::_baseStatistics, EmptyStatistics)
        private set

    // The overridden context wins over the session's current one
    val usedContext: CartContextState by CartContextStateHolder(
        14,
        arrayOf<() -> CartContextState?>(this::_overriddenContext),
        session()::cartContextState
    )

    /**
     * Lazy, so `store` is first touched on the first cart read. Its `lock` is taken for reading in
     * `buildPharmacyOffers` and for writing in `onCartItemReplaced`.
     */
    val cartCache: PharmacyCartCache by lazy { PharmacyCartCache(store) }

    /**
     * Every job in this map is cancelled and the map cleared when the map view detaches.
     */
    val activeJobs = HashMap<Any, Job>()

    /**
     * Holds one of `LoadingMapState`, `MapErrorState`, `MapLoadedState`, `UnavailableFiltersState`
     * or `NoOffersState`, hence the `Any` type.
     */
    val buttonsFlow = MutableState<Any>()
    val selectedPharmacyFlow = MutableState<PharmacyOffers?>()
    /**
     * Filled by `loadPins` with `Cluster` and `SelectedPharm` items, clusters first.
     */
    val mapItemsFlow = MutableState<List<Any>>(emptyList())
    /**
     * Filled by `updateState` with the visible chips, followed by a single `MapFilterInfo` that
     * carries the active-chip count.
     */
    val markersFlow = MutableState<List<Any>>()
    val uiStateFlow = MutableState<MapFiltersState>()

    /**
     * True while pins of the visible region load.
     */
    val loadingState = MutableState(false)

    /**
     * When set, `loadClusters` zooms the camera into this cluster once it appears in a response.
     * It is cleared only when a response no longer contains that id.
     */
    @Volatile
    var zoomClusterId: String? = null

    /**
     * Last successful cluster response. A failed load leaves the previous value in place.
     * Selection, camera preset, partner chips, filter updates and `proceed` all read from it.
     */
    @Volatile
    var clusterData: MapInfo? = null

    /**
     * Each of these three session streams reloads the visible region. The favorites stream drops
     * its first emission, so only later changes to favorites trigger a reload; the other two
     * streams are not trimmed.
     */
    init {
        collectIn(session().favoritesStore.items.drop(1), scopeOf(this)) { reloadVisibleRegion() }
        collectIn(session().authorizationFlow(), scopeOf(this)) { reloadVisibleRegion() }
        collectIn(session().cartContextFlow, scopeOf(this)) { reloadVisibleRegion() }
    }

    /**
     * Selection, filters and address are captured before the suspending request, so the request
     * and the handling of its response use the same values even if they change in the meantime. A
     * selected address takes precedence over the device location for the view, and the zoom is
     * truncated to an integer.
     */
    suspend fun loadClusters(region: VisibleRegion, zoom: Float, fromCache: Boolean) {
        Log.d(logTag(), "Load cluster (used context $usedContext)")
        val selectedId = selectedPharmacyId
        val filters = filter
        val address = selectedAddress
        val view = MapViewMapper.toApiMapView(
            region,
            if (address != null) address.toLocation() else currentLocation,
            zoom.toInt(),
            selectedId
        )
        val api = api()
        val cartItems = cartCache.requestItems
        val cityParam = cityParam()
        loadingState.post(true)
        val response = api.getMapClusters(
            cartItems,
            selectedId,
            filters,
            view,
            null,
            cityParam
        )
        loadingState.post(false)

        // On failure only the error state is shown. `clusterData`, chips and pins keep their
        // previous values.
        if (response == null) {
            buttonsFlow.set(MapErrorState)
            return
        }

        Log.v(logTag(), "Loaded clusters: ${response.map.clusters?.size}, pharmacies: ${response.map.items?.size}")

        // Two indexes are built: pharmacy to pin id, and pin id to marker. If two markers share a
        // pharmacy id, the later marker's pin wins in `pharmacyToPin`.
        val pharmacyToPin = HashMap<Long, String>()
        val pinsById = HashMap<String, ApiMapPharmacyMarker>()

        response.map.items?.forEach { marker ->
            pharmacyToPin[marker.pharmacyId] = marker.id
            pinsById[marker.id] = marker
        }

        val info = MapInfo(
            response.pharmacies,
            response.partners,
            pharmacyToPin,
            response.statistics.count,
            response.statistics.countInView,
            response.extendedPickups,
            response.map.clusters?.associateBy { it.id } ?: emptyMap(),
            pinsById,
        )

        // This must be stored before `updateState` below, which reads the partners from
        // `clusterData`.
        clusterData = info

        val inVision = response.statistics.countInView
        val inTotal = response.statistics.count

        var updateChips = false

        // An empty result while favorites-only is set, and the server no longer offers the
        // favorites button, drops that flag. `applyFilter` then reloads and this pass stops.
        // Otherwise chips are forced to refresh only when filters are non-default and the subclass
        // opts in.
        if (inTotal == 0) {
            if (filters.favoritesOnly == true && !response.statistics.showFavoritesButton) {
                Log.v(logTag(), "Reset favorite filters as they not applied anymore")
                applyFilter(filters.copy(favoritesOnly = null))
                return
            }
            updateChips = filters != ApiMapFilters() && useDefaultFilters()
        }

        // Example: count 12 and countInView 0 from a live (non-cache) load recentres the camera on
        // the region the API chooses, and chips and pins are left untouched for this pass.
        if (!fromCache && inTotal > 0 && inVision == 0) {
            Log.v(logTag(), "None of pins are visible in area")
            loadRegionWithDefaults()
            return
        }

        // The order is: subclass hook, then chips, then pins and button state.
        onClustersLoaded()
        updateState(inTotal, filters)
        loadPins(info, selectedId, filters, updateChips)

        // The return after the zoom request skips the reset, so the id stays set while the cluster
        // keeps appearing in responses.
        val clusterId = zoomClusterId
        if (clusterId != null) {
            val cluster = info.clusters[clusterId]
            if (cluster != null) {
                Log.v(logTag(), "Zoom in to cluster $clusterId")
                commands.send(
                    CameraMoveAction(
                        ZoomRequest(MapAnimation.Normal, Point(cluster.lat, cluster.lon), 2.0f)
                    )
                )
                return
            }
            zoomClusterId = null
        }
    }

    /**
     * Pins are rebuilt only when the selection changes. The camera moves only if the pharmacy is
     * in this response's pharmacy map.
     */
    suspend fun selectPharmacy(clusters: MapInfo, marker: ApiMapPharmacyMarker) {
        val pharmacyId = marker.pharmacyId

        if (pharmacyId != selectedPharmacyId) {
            selectedPharmacyId = pharmacyId
            loadPins(clusters, pharmacyId)
        }

        val pharmacy = clusters.pharmacies[pharmacyId] ?: return

        commands.send(
            CameraMoveAction(
                PointMoveAction(Point(pharmacy.latitude, pharmacy.longitude))
            )
        )
    }

    /**
     * Buttons are enabled when no region is loading and the user is either a guest or has picked a
     * region. An authorised user without a selected region therefore gets disabled buttons.
     */
    fun buildMapButtons(visible: Boolean): MapLoadedState {
        val enabled = !session().isRegionLoading() &&
            (!session().isAuthorized() || session().hasSelectedRegion())

        return MapLoadedState(visible, enabled)
    }

    /**
     * Statistics are required first: without them the message is shown and the camera stays put.
     * The button update is launched without being awaited, then the camera moves to the default
     * region.
     */
    suspend fun checkLocationEnabled() {
        if (!loadStatistics()) {
            commands.showMessage(R.string.map_error_location_not_available)
            return
        }

        launchOn(backgroundScope()) {
            buttonsFlow.set(buildMapButtons(true))
        }
        loadRegionWithDefaults()
    }

    /**
     * Each chip is added only when the statistics show its button, and the matching
     * `MapFiltersState` field is null when it is hidden or a boolean when shown. The vals can be
     * assigned inside `buildList` because its block runs exactly once in place. Defaults take the
     * current filter and `baseStatistics`.
     */
    fun updateState(
        pinCount: Int,
        filters: ApiMapFilters = filter,
        statistics: ApiMapStatistics = baseStatistics,
    ) {
        val favoritesActive: Boolean?
        val priceState: MapFiltersState.Price?
        val discountState: MapFiltersState.Referral?
        val fullCartActive: Boolean?
        val withAvailableExpressActive: Boolean?
        val withAvailableExpressTomorrowActive: Boolean?
        val partnerState: MapFiltersState.Partners?
        val workingNowActive: Boolean?
        val alwaysActive: Boolean?
        val aboveMinActive: Boolean?

        val rawItems = buildList<Any> {
            // Favorites-only has no meaning inside a favorites search context, so the chip is
            // hidden there.
            favoritesActive =
                if (usedContext !is CartContextState.FavoritesSearch && statistics.showFavoritesButton) {
                    val value = filters.favoritesOnly == true
                    add(FavoritesFilter(value))
                    value
                } else null

            // The price chip appears only when the statistics give a real range. Filter bounds are
            // clamped into that range for the state, while the label uses the unclamped values.
            priceState = if (statistics.minPrice != statistics.maxPrice) {
                val price = MapFiltersState.Price(
                    filters.minPrice?.coerceAtLeast(statistics.minPrice),
                    filters.maxPrice?.coerceAtMost(statistics.maxPrice),
                    statistics.minPrice,
                    statistics.maxPrice,
                )

                val minVal = filters.minPrice ?: statistics.minPrice
                val maxVal = filters.maxPrice ?: statistics.maxPrice

                // Example with statistics 100..500: a filter of 200..300 gives a range label,
                // 200..200 a single number, min 200 with no max a "from" label, and min 100 with
                // max 500 no label. A chip without a label counts as inactive.
                val label: Text? = when {
                    minVal > statistics.minPrice && maxVal < statistics.maxPrice -> {
                        if (minVal == maxVal) Text.Direct(Format.formatNumber(maxVal))
                        else Text.fromResource(
                            R.string.price_filter_range,
                            Format.formatNumber(minVal),
                            Format.formatNumber(maxVal)
                        )
                    }

                    minVal > statistics.minPrice -> {
                        if (minVal == statistics.maxPrice) Text.Direct(Format.formatNumber(maxVal))
                        else Text.fromResource(R.string.price_filter_from, Format.formatNumber(minVal))
                    }

                    maxVal < statistics.maxPrice -> {
                        if (maxVal == statistics.minPrice) Text.Direct(Format.formatNumber(maxVal))
                        else Text.fromResource(R.string.price_filter_to, Format.formatNumber(maxVal))
                    }

                    else -> null
                }

                add(PriceInfo2(label, price))
                price
            } else null

            // Showing the discount chip needs both the feature flag and the server's permission.
            // The chip and the state each get their own equal `Referral` instance.
            discountState = if (features().enableDiscount && statistics.showDiscountPriceButton) {
                val value = filters.discountPriceOnly == true
                add(MapFiltersState.Referral(cartCache.discountType, value))
                MapFiltersState.Referral(cartCache.discountType, value)
            } else null

            fullCartActive = if (statistics.showFullCartButton) {
                val value = filters.fullCartOnly == true
                add(ResetFilterRequest(FilterType.FullCart, value))
                value
            } else null

            // The today and tomorrow pickup chips are always shown or hidden together.
            if (statistics.showExpressButton) {
                val todayValue = filters.pickupOnly == true
                add(ResetFilterRequest(FilterType.Today, todayValue))

                val tomorrowValue = filters.pickupTomorrowOnly == true
                add(ResetFilterRequest(FilterType.OtherDay, tomorrowValue))

                withAvailableExpressActive = todayValue
                withAvailableExpressTomorrowActive = tomorrowValue
            } else {
                withAvailableExpressActive = null
                withAvailableExpressTomorrowActive = null
            }

            // Partners come from the last cluster response, not from the statistics, and the chip
            // appears only with at least two partners. A partner id missing from the map gets a
            // fixed placeholder title.
            val partners = clusterData?.partners ?: emptyMap()
            partnerState = if (partners.size > 1) {
                val partnerId = filters.partnerId
                val label = if (partnerId != null) {
                    Text.Direct(partners[partnerId]?.title ?: "<>")
                } else null

                add(PartnerInfo(filters.partnerId, label, partners.values.toList()))

                MapFiltersState.Partners(partners, filters.partnerId)
            } else null

            workingNowActive = if (statistics.showWorkingNowButton) {
                val value = filters.workingNowOnly == true
                add(ResetFilterRequest(FilterType.WorkingNow, value))
                value
            } else null

            alwaysActive = if (statistics.showIs24hourButton) {
                val value = filters.is24hourOnly == true
                add(ResetFilterRequest(FilterType.RoundTheClock, value))
                value
            } else null

            aboveMinActive = if (statistics.showAboveMinPriceButton) {
                val value = filters.aboveMinPriceOnly == true
                add(ResetFilterRequest(FilterType.WithoutMinLimit, value))
                value
            } else null

            // A link to delivery is offered only for a single product within its available count
            val cart = cartCache.baseCart
            // Example: a single item with count 2 and quantityDelivery 5 gives a delivery link,
            // while a count of 6 or a second cart item gives none.
            val linkToDelivery = if (cart.requestItems.size == 1) {
                cart.requestItems.firstOrNull()?.let { item ->
                    cart.products[item.productId]?.let { product ->
                        val count = item.count
                        if (1 <= count && count <= product.quantityDelivery) {
                            TargetScreen.Delivery.Params.of(product, count, fromPickup, false)
                        } else null
                    }
                }
            } else null

            if (linkToDelivery != null) {
                add(DeliveryRequest(linkToDelivery, cityParam()))
            }
        }

        val titleText = Text.fromPlural(R.plurals.pharmacies_filter_title, pinCount, pinCount)

        val regionContext = session().cartContextState
        // A search context is reduced to its base context, so the reset title and the context
        // title always describe a region or a city.
        val parentRegionContext = when (regionContext) {
            is CartContextState.GeneralContext -> regionContext
            is CartContextState.SearchContext -> regionContext.baseContext
        }

        val overriddenContext = _overriddenContext

        val resetTitle = when (parentRegionContext) {
            is CartContextState.Region -> Text.fromResource(R.string.pharmacies_filter_reset_free_region)
            is CartContextState.City -> Text.fromResource(R.string.pharmacies_filter_reset_free_city)
        }

        val contextTitle = Text.Direct(parentRegionContext.baseContextTitle)
        // The line appears only when the session context differs from the overridden one. A search
        // context shows its own region title, otherwise the overridden context's title is shown,
        // and with neither nothing is shown.
        val usedContextTitle = if (regionContext != overriddenContext) {
            if (regionContext is CartContextState.SearchContext) {
                Text.fromResource(R.string.pharmacies_filter_used_context, regionContext.regionContext.regionTitle)
            } else if (overriddenContext != null) {
                Text.fromResource(R.string.pharmacies_filter_used_context, overriddenContext.regionContext.regionTitle)
            } else null
        } else null

        val filterConfig = MapFiltersState(
            favoritesActive,
            priceState,
            discountState,
            fullCartActive,
            withAvailableExpressActive,
            withAvailableExpressTomorrowActive,
            partnerState,
            workingNowActive,
            alwaysActive,
            aboveMinActive,
            titleText,
            contextTitle,
            resetTitle,
            usedContextTitle,
        )

        // Only the chip items are counted, before `MapFilterInfo` is appended, so the summary item
        // never counts itself.
        val activeCount = rawItems.count { it.isActive() }

        markersFlow.update(rawItems + listOf(MapFilterInfo(activeCount, filterConfig)))

        uiStateFlow.update(filterConfig)
    }

    final override fun onMapAttached(map: com.yandex.mapkit.map.Map) {
        super.onMapAttached(map)
        buttonsFlow.post(LoadingMapState)
    }

    /**
     * Cancelling here stops the work tracked in `activeJobs` once the map is gone.
     */
    final override fun onMapDetached(map: com.yandex.mapkit.map.Map) {
        super.onMapDetached(map)
        for (job in activeJobs.values) {
            job.cancel(null)
        }
        activeJobs.clear()
    }

    /**
     * Each region change launches its own cluster load with the given zoom and cache flag.
     */
    final override fun onVisibleRegionChanged(
        region: VisibleRegion,
        zoom: Float,
        fromCache: Boolean,
        force: Boolean
    ) {
        launchScoped {
            loadClusters(region, zoom, fromCache)
        }
    }

    /**
     * Follows selected pharmacy to pin id to marker. It returns null when nothing is loaded or the
     * selected pharmacy has no pin in the last response, so no preset is applied.
     */
    final override val presetCameraPosition: MapCameraRequest?
        get() {
            val pinsData = clusterData ?: return null
            val pinId = pinsData.pharmacyToPin[selectedPharmacyId]
            val marker = pinId?.let { pinsData.pharmacyPins[it] }
            val point = marker?.let { Point(it.lat, it.lon) } ?: return null
            return MapCameraRequest(MapAnimation.None, point)
        }

    final override fun logEvent(eventName: String, vararg eventData: Pair<String, Any?>) {
        // The pairs become a map, so a repeated key keeps its last value.
        App.events.logScreenAction(ScreenId.Map, eventName, mapOf(*eventData))
    }

    final override suspend fun onLocationCallback() {
        checkLocationEnabled()
    }

    /**
     * Only the location is replaced. A non-null `selectedAddress` still takes precedence inside
     * `loadRegionWithDefaults`, and in that case this location is ignored.
     */
    final override fun setCurrentLocation(location: Location) {
        launchScoped {
            loadRegionWithDefaults(location)
        }
    }

    /**
     * Passing an address also allows the region to change, because `addressLocation` becomes
     * non-null.
     */
    final override suspend fun setRegion(address: ApiSuggestAddress) {
        loadRegionWithDefaults(address = address)
    }

    final override fun hideSearchButton() {
        val state = buildMapButtons(false)
        buttonsFlow.set(state)
    }

    /**
     * Setting an equal filter does nothing. A changed filter updates the chips at once, using the
     * last total count (0 before any load), and then reloads the region.
     */
    fun applyFilter(value: ApiMapFilters) {
        if (filter != value) {
            filter = value
            updateState(clusterData?.totalCount ?: 0, value)
            reloadVisibleRegion()
        }
    }

    /**
     * Guests get null for favorite status rather than false. The pickup-only and full-cart flags
     * are read from the raw `_filter`, and the cart-dependent points are built under the cache's
     * read lock.
     */
    fun buildPharmacyOffers(
        clusterInfo: MapInfo,
        marker: ApiMapPharmacyMarker,
        pharmacyId: Long
    ): PharmacyOffers? {
        val cache = cartCache
        val isFavorite = if (session().isAuthorized()) {
            session().favoritePharmacyIds().contains(pharmacyId)
        } else null
        val isPickup = _filter?.pickupOnly == true
        val withFullCart = _filter?.fullCartOnly == true
        val hideUnavailable = usedContext !is CartContextState.FavoritesSearch
        val discountsEnabled = features().enableDiscount

        return cache.lock.read {
            val pharmacy = clusterInfo.pharmacies[marker.pharmacyId] ?: return null

            val points = cache.buildMarkerPoints(clusterInfo, marker, pharmacy, discountsEnabled)

            // Offers with a provider are dropped when pickup-only is set, and partial offers when
            // full-cart-only is set. Partial offers come first, most products first, then offers
            // without a provider, then lower prices. Full-cart offers follow, those without a
            // provider first, then by price.
            val pharmacyOffers = if (points.isNotEmpty()) {
                val filtered = points.filterNot {
                    isPickup && it.providerInfo != null || withFullCart && it.partialInfo != null
                }
                val (fullCart, partialCart) = filtered.partition { it.partialInfo == null }

                val fullCartOrder = compareBy<PharmacyOffer>({ it.providerInfo != null }, { it.price })
                val partialCartOrder = compareBy<PharmacyOffer>(
                    { -it.productsAmount },
                    { it.providerInfo != null },
                    { it.price }
                )

                partialCart.sortedWith(partialCartOrder) + fullCart.sortedWith(fullCartOrder)
            } else {
                emptyList()
            }

            // An offer without a later pickup date is shown as the express one
            val firstIsExpress = pharmacyOffers.firstOrNull()?.providerInfo == null
            val size = pharmacyOffers.size

            // Example statuses: three offers with the first express give FirstExpress,
            // FirstAfterExpress, Last; two give FirstExpress, SingleAfterExpress. Three
            // non-express offers give First, Middle, Last.
            val positions = when {
                size == 0 -> emptyList()
                size == 1 && firstIsExpress ->
                    listOf(GeneralPosition(pharmacyOffers.single(), OfferStatus.SingleExpress))

                size == 1 ->
                    listOf(GeneralPosition(pharmacyOffers.single(), OfferStatus.Single))

                size == 2 && firstIsExpress -> pharmacyOffers.mapIndexed { index, offer ->
                    if (index == 0) {
                        FirstExpressOffer(offer)
                    } else {
                        GeneralPosition(offer, OfferStatus.SingleAfterExpress)
                    }
                }

                firstIsExpress -> pharmacyOffers.mapIndexed { index, offer ->
                    when (index) {
                        0 -> FirstExpressOffer(offer)
                        1 -> GeneralPosition(offer, OfferStatus.FirstAfterExpress)
                        size - 1 -> GeneralPosition(offer, OfferStatus.Last)
                        else -> GeneralPosition(offer, OfferStatus.Middle)
                    }
                }

                else -> pharmacyOffers.mapIndexed { index, offer ->
                    when (index) {
                        0 -> GeneralPosition(offer, OfferStatus.First)
                        size - 1 -> GeneralPosition(offer, OfferStatus.Last)
                        else -> GeneralPosition(offer, OfferStatus.Middle)
                    }
                }
            }

            // A marker whose pharmacy is missing from the response has already returned null
            // above, so this is reached only with pharmacy details available.
            PharmacyOffers(
                marker.pharmacyId,
                Text.Direct(pharmacy.title),
                Text.Direct(pharmacy.address),
                pharmacy.workingHoursText?.let { Text.Direct(it).spanned() },
                pharmacy.image,
                marker.distance.toDistanceText(),
                isFavorite,
                hideUnavailable,
                pharmacy.toPickupGroup(),
                positions
            )
        }
    }

    /**
     * 0 stands for "no selection". The pins are rebuilt in the background so the previous pin
     * loses its selected look.
     */
    fun clearSelection() {
        if (selectedPharmacyId != 0L) {
            selectedPharmacyId = 0L
            selectedPharmacyFlow.set(null)

            val info = clusterData
            if (info != null) {
                launchOn(backgroundScope()) {
                    loadPins(info, selectedPharmacyId)
                }
            }
        }
    }

    /**
     * A pharmacy picked from the list: selected as a pin tap selects it (pins redraw only when the
     * selection changes), and the camera always moves to its point.
     */
    fun setPharmacySelection(point: PharmacyPoint) {
        if (point.pharmacyId != selectedPharmacyId) {
            selectedPharmacyId = point.pharmacyId

            val info = clusterData
            if (info != null) {
                launchOn(backgroundScope()) {
                    loadPins(info, point.pharmacyId)
                }
            }
        }

        commands.send(CameraMoveAction(PointMoveAction(Point(point.latitude, point.longitude))))
    }

    /**
     * A region context sends no city, and every other context sends the session's selected city.
     * Every API call in this class uses this value.
     */
    fun cityParam(): String? =
        if (usedContext is CartContextState.Region) {
            null
        } else session().selectedCityParam()

    /**
     * The request deliberately uses empty filters, so the stored statistics describe every offer.
     * Chips are refreshed with the total count, and the return value reports whether the request
     * succeeded.
     */
    suspend fun loadStatistics(): Boolean {
        val api = api()
        val cartItems = cartCache.requestItems
        val filters = ApiMapFilters()
        val cityParam = cityParam()
        val statistics = api.getMapStatistics(cartItems, filters, cityParam, null)

        if (statistics != null) {
            baseStatistics = statistics
            updateState(statistics.count, statistics = statistics)
        }

        return statistics != null
    }

    /**
     * Returning true makes an empty, filtered result refresh chips and show the map buttons,
     * rather than the "unavailable" or "nothing in region" state.
     */
    open fun useDefaultFilters(): Boolean = false

    /** 1500 m reads "1.5 km", shorter distances in metres (as setDistanceText). */
    private fun Int.toDistanceText(): Text =
        if (this >= 1000) Text.fromResource(R.string.b4, this / 1000.0f) else Text.fromResource(R.string.c4, this)

    /** Both pickups -> the favourite asks which one (as the order card's toggle). */
    private fun ru.talvira.api.model.ApiPharmacy.toPickupGroup(): PickupGroup =
        if (hasPickup && hasExtendedPickup) PickupGroup.AnyPickup else PickupGroup.OnlyExpressPickup

    /** A chip counts as active while its filter is set. */
    private fun Any.isActive(): Boolean = when (this) {
        is FavoritesFilter -> selected
        is ResetFilterRequest -> selected
        is MapFiltersState.Referral -> selected
        is PriceInfo2 -> rangeText != null
        is PartnerInfo -> partnerId != null
        else -> false
    }

    /**
     * Called after every cluster load that is not cut short by a filter reset, a recentre or an
     * error.
     */
    open fun onClustersLoaded() {}

    /**
     * Logs the proceed event, sends tracking and placement analytics, then opens the pickup screen
     * with payment parameters. The analytics network id is taken from the last cluster response
     * and is 0 when that pharmacy is unknown, while the partner flag comes from the request
     * itself.
     */
    fun proceed(request: CartRequest, reason: ProceedSource) {
        val pharmacy = request.ref
        val partial = request.isPartial

        val eventName = when (reason) {
            ProceedSource.Pin -> "proceed from pin"
            ProceedSource.OfferList -> "proceed from pharmacies list"
        }

        logEvent(
            eventName,
            Pair("partial", partial),
            Pair("pharmacy_id", pharmacy.pharmacyId),
            Pair("network_id", pharmacy.pharmacyNetworkId),
            Pair("favorite_pharmacy", session().favoritePharmacyIds().contains(pharmacy.pharmacyId)),
        )

        App.trackingUseCase.pickupTracking.onProceedFromPin(partial, pharmacy.pharmacyId, pharmacy.pharmacyNetworkId)

        val config = TargetScreen.Payment.Params(
            request.items,
            request.ref.pharmacyId,
            fromPickup,
            request.isPartial,
            request.ref.pharmacyNetworkId,
        )

        val filterEvent = when (reason) {
            ProceedSource.Pin -> MapScreen2.Map
            ProceedSource.OfferList -> MapScreen2.OfferList
        }

        val networkId = clusterData?.pharmacies?.get(pharmacy.pharmacyId)?.pharmacyNetworkId ?: 0L

        App.analytic.trackPlacementItem(
            filterEvent,
            pharmacy.pharmacyId,
            networkId,
            pharmacy.pharmacyNetworkId != null,
            fromPickup
        )

        commands.navigate(TargetScreen.Pickup(config))
    }

    /**
     * The cart is copied, edited and stored back under the write lock. Example: items [A×1, B×2]
     * with A replaced by C×3 give [C×3, B×2], and the product map swaps A for C. Afterwards the
     * last region, if any, is reloaded with the force flag set.
     */
    open fun onCartItemReplaced(event: UpdateCartItemEvent) {
        val cache = cartCache
        val oldProductId = event.old.product.productId
        val replacement = event.replacement
        val newProduct = replacement.product
        val newCount = replacement.count

        cache.lock.write {
            val map = cache.baseCart.products.toMutableMap()
            val list = cache.baseCart.requestItems.toMutableList()
            map.remove(oldProductId)
            map[newProduct.productId] = newProduct
            list.replaceAll { item ->
                if (item.productId == oldProductId) {
                    item.copy(productId = newProduct.productId, count = newCount)
                } else item
            }
            cache.setBaseCart(MapCart(map, list))
        }

        val region = lastVisibleRegion ?: return
        onVisibleRegionChanged(region, mapZoom, false, true)
    }

    /**
     * An address takes precedence over the location, and it or the explicit flag allows the API to
     * change the region. A null response shows a message and leaves the camera unchanged.
     */
    suspend fun loadRegionWithDefaults(
        location: Location? = currentLocation,
        address: ApiSuggestAddress? = selectedAddress,
        allowRegionChange: Boolean = false,
    ) {
        val addressLocation = if (address != null) address.toLocation() else null
        val api = api()
        val cartItems = cartCache.requestItems
        val filters = filter
        val regionLocation = addressLocation ?: location
        val changeRegion = allowRegionChange || addressLocation != null
        val cityParam = cityParam()
        val region = api.getMapRegion(
            cartItems,
            filters,
            regionLocation,
            cityParam,
            changeRegion,
            2,
            null,
        )

        if (region == null) {
            commands.showMessage(R.string.map_error_location_not_available)
            return
        }

        // The four corners of the returned box are joined into a polyline, and the camera is moved
        // to fit that shape.
        val builder = PolylineBuilderFactory.create()
        builder.append(Point(region.neLat, region.neLon))
        builder.append(Point(region.neLat, region.swLon))
        builder.append(Point(region.swLat, region.neLon))
        builder.append(Point(region.swLat, region.swLon))

        val shape = Geometry.fromPolyline(builder.build())

        commands.send(CameraMoveAction(RegionShape(shape, true)))
    }

    /**
     * The selected pharmacy's offers are built first, then cluster items, then one pin per
     * pharmacy marker. Logos load one pin at a time, so a slow logo delays the whole list.
     */
    suspend fun loadPins(
        info: MapInfo,
        selectedId: Long,
        filters: ApiMapFilters = filter,
        updateChips: Boolean = false,
        favoriteIds: Set<Long> = session().favoritePharmacyIds(),
    ) {
        val selectedMarker = info.getPharmacyMarker(selectedId)
        val selectedOffers = if (selectedMarker != null) {
            buildPharmacyOffers(info, selectedMarker, selectedId)
        } else null

        val items = buildList<Any> {
            for (cluster in info.clusters.values) {
                add(Cluster(cluster.id, cluster.count, cluster.isRegion, cluster.lat, cluster.lon))
            }

            for (marker in info.pharmacyPins.values) {
                val pharmacyId = marker.pharmacyId
                val pinData = marker.pinData
                val logoUrl = pinData.logoUrl
                val isFavorite = favoriteIds.contains(pharmacyId)
                val pinId = marker.id
                // A pin counts as out of stock only when it is partial and has no items in stock.
                // Full-cart pins always count as in stock.
                val hasStock = !(pinData.isPartial && pinData.inStockCount <= 0)
                val isSelected = selectedId == pharmacyId

                // Logos are shown only on regular pins of non-favorite pharmacies
                val icon: Drawable? = if (!isFavorite && !logoUrl.isNullOrBlank() && !pinData.isPartial) {
                    try {
                        // Absolute URLs are used as they are. Relative paths have leading slashes
                        // trimmed and are joined to a fixed base.
                        val url = if (logoUrl.startsWith("http://") || logoUrl.startsWith("https://")) {
                            logoUrl
                        } else {
                            "https://api.pharmacy.example" + ("/rpc/" + logoUrl.trimStart('/'))
                        }
                        val target = Glide.with(App.instance)
                            .load(Uri.parse(url))
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        withContext(Dispatchers.IO) { target.get() }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        io.sentry.android.core.SentryLogcatAdapter.w(
                            logTag(),
                            "Failed to load image for pin of pharmacy #$pharmacyId",
                            e
                        )
                        null
                    }
                } else null

                // Partial pins show how many items are in stock out of the total, and full pins
                // show the formatted price.
                val priceText = if (pinData.isPartial) {
                    Text.fromResource(R.string.map_price_partial, pinData.inStockCount, pinData.totalCount)
                } else {
                    Text.Direct(Format.formatNumber(pinData.price))
                }

                add(
                    SelectedPharm(
                        pinId,
                        hasStock,
                        pharmacyId,
                        isSelected,
                        isFavorite,
                        icon,
                        pinData.isPartial,
                        pinData.isRegionPharmacy,
                        priceText,
                        marker.lat,
                        marker.lon,
                    )
                )
            }
        }

        selectedPharmacyFlow.update(selectedOffers)
        mapItemsFlow.set(items)

        // A forced chip refresh always shows the buttons. Otherwise, an empty result with default
        // filters shows the unavailable state, and an empty filtered result names the region. With
        // results, the buttons are visible only when some are in view.
        val state: Any = if (updateChips) {
            buildMapButtons(info.countInView > 0)
        } else if (info.totalCount == 0 && filters == ApiMapFilters()) {
            UnavailableFiltersState
        } else if (info.totalCount == 0) {
            NoOffersState(Text.fromResource(R.string.map_nothing_in_region, session().regionTitle()))
        } else {
            buildMapButtons(info.countInView > 0)
        }

        buttonsFlow.set(state)
    }

    companion object {
        /**
         * Used until `loadStatistics` succeeds.
         */
        private val EmptyStatistics = ApiMapStatistics(
            0,
            0,
            false,
            false,
            0,
            0,
            0,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
        )
    }
}
