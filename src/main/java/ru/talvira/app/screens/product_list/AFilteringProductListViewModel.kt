/*
 * Drives a paged, filterable product list. loadPage refreshes filter statistics on a fresh load,
 * then requests one page of products with the current filter and sort option, drops products whose
 * ids already arrived, and merges the page into the item list with a trailing loader item.
 * reloadStats turns the applied statistics into fast filter chips and the sort/filter state, while
 * the scroll listener asks for further pages. filter, sortOption, loadedCount and loadedProductIds
 * are shared by these paths, and filter or sort changes go through reloadFirstPage so statistics
 * and counters reset together.
 */
package ru.talvira.app.screens.product_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.api.applyFilter
import ru.talvira.app.api.applySorting
import ru.talvira.app.api.contextMode
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.Screen
import ru.talvira.app.ui.bottomsheet.DeliveryFilterBottomSheet

/**
 * Base class for screens which allow filtering and sorting products.
 */
abstract class AFilteringProductListViewModel(
    screen: Screen,
    initialSortOption: SortOption,
    val sortOptions: List<SortOption> = SortOption.default(),
    private val pageSize: Int = 30
) : AProductListViewModel<ProductListLoadingState>(screen, ProductListLoadingState.Blank) {

    /**
     * Statistics for the base search without the user's filter; assigned only after both requests
     * in reloadStats succeed, so it stays uninitialized until the first successful fresh load.
     */
    @Volatile
    private lateinit var baseFilterStatistics: ApiProductFilters

    /**
     * Statistics for the base search narrowed by the current filter; reading it before the first
     * successful reloadStats throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var appliedFilterStatistics: ApiProductFilters
        private set

    /**
     * Offset of the next page: request offset plus the raw page size, counted before duplicate ids
     * are dropped, so paging follows the server's offsets.
     */
    @Volatile
    private var loadedCount = 0

    /**
     * Ids of products to skip when a new page arrives.
     */
    private var loadedProductIds: Set<Long> = emptySet()

    /**
     * Access to filter model.
     */
    @Volatile
    var filter: ProductFilter = ProductFilter.DEFAULT
        private set

    /**
     * Replaced only by changeSortOption, which reloads only when the new value differs.
     */
    private var sortOption: SortOption = initialSortOption

    private val mutableQuery: MutableLiveData<String> = MutableLiveData("")

    val query: LiveData<String>
        get() = mutableQuery

    /**
     * LiveData which indicates local data changes
     */
    val sourceLive = localData.changes().asLiveData()

    /**
     * Starts hidden and is replaced on each successful reloadStats.
     */
    private val mutableFastFilterState = MutableLiveData<FastFilterState>(FastFilterState.Hidden)

    val fastFilterState: LiveData<FastFilterState>
        get() = mutableFastFilterState

    private val mutableSortFilterState = MutableLiveData<SortFilterState>(SortFilterState.Hidden)

    val sortFilterState: LiveData<SortFilterState>
        get() = mutableSortFilterState

    /**
     * Flag determines whether more items can be loaded
     */
    var canLoadMore = true
        private set

    /**
     * Gates scroll-triggered paging together with isLoading and canLoadMore.
     */
    var scrollLoadEnabled = true
        private set

    /**
     * Created on first access and then reused, so repeated attachments get the same listener
     * instance.
     */
    val contentOnScrollListener: RecyclerView.OnScrollListener by lazy { createScrollListener() }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Scroll events are ignored while a load runs or once paging is switched off or
            // exhausted, so scrolling near the end does not start another page while one is
            // loading.
            if (isLoading || !scrollLoadEnabled || !canLoadMore) return
            // The cast requires a LinearLayoutManager; any other layout manager makes it throw
            // ClassCastException.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.Z()
            val totalItemCount = layoutManager.j()
            val firstVisibleItem = layoutManager.n2()
            // Requests the next page when visibleItemCount plus firstVisibleItem reaches
            // totalItemCount, e.g. 5 + 25 >= 30; a negative firstVisibleItem skips the request.
            if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                loadPage(false)
            }
        }
    }

    /**
     * Collects candidate chips in a map keyed by property id, with the negative companion
     * constants standing for price, delivery, category and main property, then orders them by the
     * filter's history.
     */
    private fun buildFastFilters(filter: ProductFilter, appliedFilterStatistics: ApiProductFilters): List<FastFilter> {
        val mainProperties: List<FilterElement>? = appliedFilterStatistics.mainProperties?.map { FilterElement.asFilterElement(it) }
        val categories: List<FilterElement>? = appliedFilterStatistics.categories?.map { FilterElement.asFilterElement(it) }
        val properties = appliedFilterStatistics.properties
        val resultMap = LinkedHashMap<Long, FastFilter>()

        // A price chip is offered only when the price range spans more than one value; min 100 and
        // max 100 give none.
        if (appliedFilterStatistics.totalMaxPrice != appliedFilterStatistics.totalMinPrice) {
            resultMap[PROPERTY_ID_PRICE] = FastFilter.Price(filter.hasPrice)
        }
        val ftss = localData.isDeliveryEnabled()
        val hasPickupDeliveryFilter = filter.hasPickupDeliveryFilter
        val isKz = contextMode(localData.currentContext()).hidesDeliveryFilter()
        // No delivery chip when hidesDeliveryFilter is true for the current context; otherwise one
        // appears when delivery is enabled and some products deliver, when any product has pickup,
        // or when a pickup/delivery filter is already set, so an active filter keeps its chip.
        if (!isKz && (ftss && (appliedFilterStatistics.countDelivery > 0) || appliedFilterStatistics.countPickup > 0 || hasPickupDeliveryFilter)) {
            // Delivery state is Hidden when delivery is off, Enabled when some products deliver,
            // otherwise DisabledByFilters if a filter is set, else Disabled.
            val stateDelivery = if (!ftss) {
                DeliveryFilterBottomSheet.FilterState.Hidden
            } else if (appliedFilterStatistics.countDelivery > 0 && appliedFilterStatistics.countDelivery != appliedFilterStatistics.count) {
                DeliveryFilterBottomSheet.FilterState.Enabled
            } else if (appliedFilterStatistics.countDelivery > 0) {
                DeliveryFilterBottomSheet.FilterState.Enabled
            } else if (filter.isSet) {
                DeliveryFilterBottomSheet.FilterState.DisabledByFilters
            } else {
                DeliveryFilterBottomSheet.FilterState.Disabled
            }
            // Pickup state follows the same rules without the Hidden case.
            val statePickup = if (appliedFilterStatistics.countPickup > 0 && appliedFilterStatistics.countPickup != appliedFilterStatistics.count) {
                DeliveryFilterBottomSheet.FilterState.Enabled
            } else if (appliedFilterStatistics.countPickup > 0) {
                DeliveryFilterBottomSheet.FilterState.Enabled
            } else if (filter.isSet) {
                DeliveryFilterBottomSheet.FilterState.DisabledByFilters
            } else {
                DeliveryFilterBottomSheet.FilterState.Disabled
            }
            resultMap[PROPERTY_ID_DELIVERY] = FastFilter.Delivery(statePickup, stateDelivery, hasPickupDeliveryFilter)
        }
        // Category and main property chips need at least one element that is not disabled; an
        // empty or all-disabled list yields no chip.
        if (categories != null && categories.hasEnabledElements()) {
            resultMap[PROPERTY_ID_CATEGORY] = FastFilter.Category(categories, filter.categoryIds.isNotEmpty())
        }
        if (mainProperties != null && mainProperties.hasEnabledElements()) {
            resultMap[PROPERTY_ID_MAIN_PROPERTY] = FastFilter.MainProperty(mainProperties, filter.mainPropertyIds.isNotEmpty())
        }
        if (properties != null) {
            for(i in properties.indices) {
                val property = properties[i]
                val values = property.values?.map { FilterElement.asFilterElement(it) }

                // Each server property gets its own chip under its propertyId, selected when the
                // filter already holds that property.
                if (values != null && values.hasEnabledElements()) {
                    val propertyId = property.propertyId
                    val persistedProperty = filter.getProperty(propertyId)

                    resultMap[propertyId] = FastFilter.Property(
                        propertyId,
                        property.title,
                        values,
                        persistedProperty != null
                    )
                }
            }
        }

        // Filters the user has set come first, in the order they were set; each takes its chip out
        // of the map, or gets one with empty values and both trailing flags true when the
        // statistics no longer offer it. Remaining map chips follow in insertion order: price,
        // delivery, category, main property, then properties.
        return filter.filtersInHistoricalOrder.map {
            when (it) {
                is ProductFilterElement.Price -> resultMap.remove(PROPERTY_ID_PRICE) ?: FastFilter.Price(true, true)
                is ProductFilterElement.PickupDelivery -> resultMap.remove(PROPERTY_ID_DELIVERY) ?: FastFilter.Delivery(DeliveryFilterBottomSheet.FilterState.Disabled, DeliveryFilterBottomSheet.FilterState.Disabled, true, true)
                is ProductFilterElement.Category -> resultMap.remove(PROPERTY_ID_CATEGORY) ?: FastFilter.Category(listOf(), true, true)
                is ProductFilterElement.MainProperty -> resultMap.remove(PROPERTY_ID_MAIN_PROPERTY) ?: FastFilter.MainProperty(listOf(), true, true)
                is ProductFilterElement.Property -> resultMap.remove(it.propertyId) ?: FastFilter.Property(it.propertyId, it.title, listOf(), true, true)
            }
        }.toMutableList().apply { addAll(resultMap.values) }
    }

    abstract fun createBaseSearch(): ApiProductSearch

    /**
     * False for an empty list and for a list in which every element is disabled.
     */
    private fun List<FilterElement>.hasEnabledElements(): Boolean {
        return isNotEmpty() && any { !it.isDisabled }
    }

    /**
     * Null for rows that are not products, such as the loader; those rows are never treated as
     * duplicates.
     */
    private fun ListItem.extractProductId(): Long? {
        return (this as? ListItem.ProductListItem)?.product?.productId
    }

    /**
     * Starts loading new data (or loads next page).
     * @param reload true - first page is loaded from scratch, otherwise - next page is loaded
     */
    internal fun loadPage(reload: Boolean): Job {
        // Determine offset for new page
        val offset = if (reload) 0 else loadedCount
        // A fresh load starts from nothing; a next-page load keeps the current items, using an
        // empty list when that call returns null.
        val oldData = if (reload) emptyList() else mutableItems.f() ?: emptyList()

        // Show loader to user
        val onStart = if (reload) {
            // A fresh load passes InitialLoading and an empty list at once and gives loadWith no
            // start callback; a next-page load hands showInitialLoading instead.
            loadingState.n(ProductListLoadingState.InitialLoading)
            mutableItems.n(emptyList())
            null
        } else ::showInitialLoading

        // Captured before the coroutine starts, so the page request and the EmptyByFilters
        // decision use the filter in effect when the load was requested.
        val filter = this.filter

        return loadWith(onStart) { onFinish ->
            // A fresh load refreshes the filter statistics first
            if (reload) {
                // A false prepareLoad or a failed statistics request ends the load with
                // InitialLoadError before any products are requested.
                if (!prepareLoad()) {
                    loadingState.n(ProductListLoadingState.InitialLoadError)
                    return@loadWith
                }

                val baseSearch = createBaseSearch()
                // Load statistics
                if (!reloadStats(baseSearch)) {
                    loadingState.n(ProductListLoadingState.InitialLoadError)
                    return@loadWith
                }

                // Duplicate tracking restarts only on a fresh load, and only after statistics
                // succeeded.
                loadedProductIds = emptySet()
            }

            val cartInfo = localData.cartInfo()
            val cartConfig = localData.cartContextState()
            val inCart = localData.cartProductIds() ?: emptySet()
            val favorites = localData.favoriteProductIds() ?: emptySet()

            val searchRequest = createBaseSearch().applySorting(filter, sortOption, localData.searchContext())
            // The page index comes from the offset, e.g. offset 60 with pageSize 30 requests page
            // 2.
            val newData = rpc.searchProducts(searchRequest, offset / pageSize, pageSize)?.map { product ->
                buildProductListItem(cartInfo, cartConfig, inCart, favorites, product)
            }

            // A full page means more may follow; a short or empty page ends paging.
            val isNextPageEnabled = newData?.size == pageSize
            val itemsProcessed = newData?.size ?: 0

            // On failure the items, loadedCount and canLoadMore are left as they were, so the next
            // load requests the same offset again.
            if (newData == null) {
                onFinish()
                loadingState.n(ProductListLoadingState.LoadError)
            } else {
                // avoiding dublicated data elements
                val ids = loadedProductIds.toMutableSet()
                // ids.add returns false for an id already seen, so repeats across pages and within
                // this page are dropped; rows without a product id always pass.
                val filteredData = newData.filter { item ->
                    val id = item.extractProductId()
                    id == null || ids.add(id)
                }

                loadedProductIds = ids
                val processedItems = processNewData(filteredData, offset, isNextPageEnabled)
                // Counts the raw page size, not filteredData: offset 30 plus 30 rows of which 2
                // were duplicates still gives 60.
                val processedCount = offset + itemsProcessed
                loadedCount = processedCount

                this.canLoadMore = isNextPageEnabled

                // The last item of the old data is the loader
                val result = if (oldData.isEmpty()) {
                    if (isNextPageEnabled) processedItems + ListItem.Loader else processedItems
                } else {
                    // The old list's last entry is dropped as the former loader and a new Loader
                    // is appended only when another page can follow; 30 rows plus loader and a
                    // short page of 10 give 40 rows and no loader.
                    if (isNextPageEnabled) {
                        oldData.dropLast(1) + processedItems + ListItem.Loader
                    } else {
                        oldData.dropLast(1) + processedItems
                    }
                }

                // EmptyByFilters separates an empty result under an active filter from a plain
                // empty list; processedCount includes earlier pages, so it is zero only when the
                // first page came back empty.
                val state = if (processedCount == 0) {
                    if (filter.isSet) ProductListLoadingState.EmptyByFilters else ProductListLoadingState.Empty
                } else {
                    ProductListLoadingState.PageLoaded(processedCount)
                }

                // onFinish runs before items and state are updated, as it does on the failure
                // path.
                onFinish()
                mutableItems.n(result)
                loadingState.n(state)
            }
        }
    }

    private fun showInitialLoading() {
        loadingState.n(ProductListLoadingState.InitialLoading)
    }

    /**
     * Hook run before statistics on each fresh load; returning false aborts the load with
     * InitialLoadError.
     */
    protected open suspend fun prepareLoad(): Boolean = true

    /**
     * Hook applied to each deduplicated page before merging, given the page's offset and whether
     * another page is expected; the default returns the page unchanged.
     */
    protected open fun processNewData(newData: List<ListItem>, alreadyLoaded: Int, canBeLoadMore: Boolean): List<ListItem> {
        return newData
    }

    /**
     * Sets query.
     * Reloading won't be triggered.
     */
    fun setQuery(query: String) {
        mutableQuery.n(query)
    }

    /**
     * Change the sorting attribute: loads first page if changed value
     */
    fun changeSortOption(sort: SortOption) {
        if (sortOption != sort) {
            sortOption = sort
            reloadFirstPage()
        }
    }

    /**
     * Lets subclasses move the next-page offset, which loadPage divides by pageSize to pick the
     * page number.
     */
    protected fun setLoadedCount(count: Int) {
        loadedCount = count
    }

    /**
     * Two requests: the base search alone, then the base search with the current filter applied; a
     * null from either fails the call and leaves both statistics fields unchanged.
     */
    private suspend fun reloadStats(baseFilter: ApiProductSearch): Boolean {
        val baseStats = rpc.loadProductFilters(baseFilter, null)
        if (baseStats == null) return false

        val filterRequest = baseFilter.applyFilter(filter, localData.searchContext())
        val appliedStats = rpc.loadProductFilters(baseFilter, filterRequest)
        if (appliedStats == null) return false

        baseFilterStatistics = baseStats
        appliedFilterStatistics = appliedStats

        // Chips come from the applied statistics; selected chips are moved ahead of the rest,
        // keeping each group's relative order.
        val fastFilters = buildFastFilters(filter, appliedStats)
        mutableFastFilterState.n(
            if (fastFilters.isEmpty()) {
                FastFilterState.Hidden
            } else {
                val main = fastFilters.filter { it.selected }
                val others = fastFilters.filter { !it.selected }
                FastFilterState.Shown(main + others)
            }
        )

        // The sort/filter bar gets the current sort option and filter.count.
        mutableSortFilterState.n(SortFilterState.SortAndFilter(sortOption, filter.count))

        return true
    }

    /**
     * Loads first page; resets the filter to default when [force] is set
     */
    open fun reloadFirstPage(force: Boolean = false) {
        // With force the filter is reset to ProductFilter.DEFAULT before reloading; otherwise the
        // current filter is kept.
        if (force) filter = ProductFilter.DEFAULT
        loadPage(true)
    }

    /**
     * Changes filter and reloads first page or does nothing if filter is equal to the existing one.
     * @return true if filter has changed,
     */
    fun setFilterIfChanged(newFilters: ProductFilter): Boolean {
        // An equal filter returns false without reloading.
        if (filter == newFilters) return false
        filter = newFilters
        reloadFirstPage()
        return true
    }

    companion object {
        /**
         * Fixed negative ids used as map keys for the built-in chips in buildFastFilters.
         */
        const val PROPERTY_ID_PRICE: Long = -98
        const val PROPERTY_ID_DELIVERY: Long = -99
        const val PROPERTY_ID_CATEGORY: Long = -100
        const val PROPERTY_ID_MAIN_PROPERTY: Long = -101
    }
}
