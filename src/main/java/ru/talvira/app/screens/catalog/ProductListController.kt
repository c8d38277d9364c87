/*
 * Drives a paged product list with filter and sort controls on an app screen. A reload cancels any
 * running reload, then fetches filter stats twice on the main dispatcher, once without and once
 * with the current filter. It then restarts the paged loader, whose page callback builds each
 * search from baseFilter plus the current filter and sort, and maps the results through
 * createItem. When a page load reports back, setStatus picks a Status and updates the title, fast
 * filters and empty view. UI updates happen only after bindViews, since every view accessor
 * returns null until then; filter and sort survive in a Bundle through saveState and restoreState.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.api.applyFilter
import ru.talvira.app.api.applySorting
import ru.talvira.app.databinding.LayoutProductListWithFiltersBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.getEnum
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putEnum
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.spannedHtml
import ru.talvira.app.utils.takeIfPositive
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.PagedLoadableListController

/**
 * Subclasses supply createItem to turn each API summary into an adapter item, and may override the
 * hooks for load start, load end, loading and empty state.
 */
abstract class ProductListController<T>(
    private val screen: AppScreen<*>,
    productListAdapter: ListRecyclerViewAdapter<T>,
    identity: (data: T) -> Long?,
    private val baseFilter: () -> ApiProductSearch,
    private val initialSortOption: SortOption,
    private val sortOptions: List<SortOption> = SortOption.defaultOptions(initialSortOption),
    loaderItem: T? = null,
    private val suffixDataBuilder: (() -> List<T>?)? = null,
) {
    companion object {}

    /**
     * Filled means at least one item was loaded. EmptyByFilters means no items on the last page
     * while a filter is set and the stats offer choices. NotYetLoaded means no items before the
     * last page. Empty covers every other case.
     */
    enum class Status {
        NotYetLoaded,
        Empty,
        EmptyByFilters,
        Filled,
    }

    /**
     * The page lambda reads filter and sortOption when each page is requested, so a change made
     * before startInitialLoad applies to all pages; a null search result stays null instead of
     * becoming an empty list.
     */
    protected val listController = PagedLoadableListController(
        screen,
        productListAdapter,
        identity,
        loaderItem,
        suffixDataBuilder,
    ) { page, pageSize ->
        val search = baseFilter()
        App.rpc
            .search(
                search.applySorting(filter, sortOption, search.cityId),
                page,
                pageSize
            )
            ?.map { createItem(it) }
    }

    /**
     * Holds only the latest reload; reloadData cancels it before starting a new one.
     */
    @Volatile
    private var reloadJob: Job? = null

    private var binding: LayoutProductListWithFiltersBinding? = null

    /**
     * Stats for the base search alone; setStatus and the title's enabled state read them.
     */
    private var unfilteredFilters: ApiProductFilters? = null
    /**
     * Stats with the current filter applied; the fast filters are built from these.
     */
    private var filters: ApiProductFilters? = null

    @Volatile
    private var filter: ProductFilter = ProductFilter.DEFAULT

    private var sortOption: SortOption = initialSortOption
    private val fastFiltersController = FastFiltersController(screen, ::applyFilters)

    private fun openFilters() = screen.navigateTo(
        TargetScreen.ProductFilters(baseFilter(), filter), null
    )

    private fun filterSortRoot() = binding?.filterSortControls?.root
    private fun titleView() = binding?.filterSortControls?.titleView
    private fun sortLabelView() = binding?.filterSortControls?.sortLabel

    /**
     * Returns false when the coroutine was cancelled during the two requests, so a superseded
     * reload leaves the stored stats and the title untouched.
     */
    private suspend fun reloadStats(filter: ApiProductSearch) = withContext(Dispatchers.Main) {
        val unfiltered = App.rpc.getFilters(filter, null)
        val filtered = App.rpc.getFilters(
            filter,
            filter.applyFilter(this@ProductListController.filter, filter.cityId)
        )
        if (!isActive) return@withContext false
        // The filters entry stays enabled whenever a filter is set or stats are missing, even if
        // the stats offer nothing to choose.
        titleView()?.isEnabled = this@ProductListController.filter.isSet || unfiltered == null || !unfiltered.isEmpty
        unfilteredFilters = unfiltered
        this@ProductListController.filters = filtered
        true
    }

    private fun changeSort(sort: SortOption) {
        // Picking the already active option does nothing, so no reload is started.
        if (sort.sameAs(sortOption)) return
        sortOption = sort
        sortLabelView()?.let { label ->
            val context = label.context
            label.text = context.getString(sort.titleRes).spannedHtml()
        }
        onBeforeReload()
        listController.startInitialLoad(::setStatus)
    }

    private fun setStatus(count: Int, lastPage: Boolean) {
        val unfiltered = unfilteredFilters
        val hasFilters = unfiltered != null && !unfiltered.isEmpty
        val filter = this.filter
        val status = when {
            count != 0 -> Status.Filled
            else -> when {
                // For example, count 0 on the last page with a set filter and stats listing
                // categories gives EmptyByFilters; with no filter set, takeIf yields null and the
                // result falls back to Empty.
                lastPage -> Status.EmptyByFilters.takeIf { filter.isSet && hasFilters }
                else -> Status.NotYetLoaded
            } ?: Status.Empty
        }
        titleView()?.isEnabled = filter.isSet || unfiltered == null || !unfiltered.isEmpty
        // The filter and sort bar stays hidden while the list controller still flags the first
        // page.
        filterSortRoot()?.visibility = if (isFirstPage()) View.GONE else View.VISIBLE
        updateFastFilters()
        if (status == Status.EmptyByFilters) screen.logEvent(
            "no products with these filters", "filters" to filter
        )
        updateEmptyState(status)
    }

    /**
     * The default argument lets updateFilter show counts for a filter before it is stored.
     */
    private fun updateFastFilters(filter: ProductFilter = this.filter) {
        val count = fastFiltersController.updateFastFilters(filters, filter)
        binding?.filterSortControls?.filterLabel?.let { view ->
            view.setTextFromProvider(true) { count.takeIfPositive()?.toString() }
        }
    }

    /**
     * Reloads only when the screen is attached and the new filter differs from the current one.
     */
    private fun applyFilters(filter: ProductFilter) {
        if (screen.isAdded) {
            if (updateFilter(filter)) {
                reloadData()
            }
        }
    }

    fun disable() {
        filterSortRoot()?.visibility = View.GONE
        listController.disable()
    }

    fun forceReloadStats() {
        val filter = baseFilter()
        screen.lifecycleScope.launch {
            if (reloadStats(filter)) refreshStatus()
        }
    }

    fun canStartLoad() = listController.canStartLoad

    fun isFirstPage() = listController.isFirstPageFlag

    fun isLoading() = listController.isLoading

    /* pulls data into adapter */
    fun reloadData(onLoaded: ((Int) -> Unit)? = null): Job {
        reloadJob?.cancel()
        // The loading view appears only if no result arrives within 700 ms; the first page
        // callback cancels this pending task.
        screen.postDelayed("ProductLoader", 700L) { setLoading(true) }
        listController.resetState()
        // Marks the title as active when a filter is set, before the stats are fetched.
        titleView()?.isActivated = filter.isSet
        // The base search is captured before launch, so both stats requests use the same value.
        val filter = baseFilter()
        return screen.lifecycleScope.launch {
            if (reloadStats(filter)) {
                onBeforeReload()
                // Joining keeps the returned job running until the initial load ends, so reloadJob
                // covers the whole reload; a null result means there is nothing to wait for.
                listController.startInitialLoad { count, lastPage ->
                    screen.cancelPending("ProductLoader")
                    onDataLoaded(count)
                    onLoaded?.invoke(count)
                    setStatus(count, lastPage)
                    setLoading(false)
                }?.join()
            }
        }.also { job ->
            reloadJob = job
            job.invokeOnCompletion {
                // The identity check stops an older job that finishes late from clearing the
                // reference to a newer reload.
                if (reloadJob === job) reloadJob = null
            }
        }
    }

    fun saveDefaultState(bundle: Bundle) {
        // Stores only the default filter; the sort option and list state are not written here.
        bundle.putObjectToBundle("Filter", ProductFilter.DEFAULT)
    }

    fun restoreState(bundle: Bundle) {
        listController.restoreState(bundle)
        // A missing filter keeps the current value; a missing sort falls back to
        // initialSortOption.
        bundle.getObjectFromBundleByClass("Filter", ProductFilter::class.java)?.let { filter = it }
        sortOption = bundle.getEnum("SortOption", initialSortOption)
    }

    fun saveState(bundle: Bundle) {
        listController.saveState(bundle)
        bundle.putObjectToBundle("Filter", filter)
        bundle.putEnum("SortOption", sortOption)
    }

    abstract fun createItem(obj: ApiProductSummary): T

    open fun onDataLoaded(count: Int) = Unit
    open fun onBeforeReload() = Unit

    /**
     * Fast filters are refreshed even when the filter is unchanged; true is returned only when it
     * differs by equality, and the caller must then reload.
     */
    fun updateFilter(filter: ProductFilter): Boolean {
        updateFastFilters(filter)
        return if (filter == this.filter) false
        else {
            this.filter = filter
            true
        }
    }

    open fun setLoading(loading: Boolean) {
        binding?.loading?.root?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    open fun updateEmptyState(status: Status) {
        binding?.noFilterResult?.root?.visibility =
            if (status == Status.EmptyByFilters) View.VISIBLE else View.GONE
    }

    /**
     * Treats "cannot load more" as having reached the last page.
     */
    fun refreshStatus() = setStatus(listController.loadedCount, !listController.canLoadMore)

    fun adjustLoaded(amount: Int = -1) = listController.loadMore(amount)

    fun bindViews(binding: LayoutProductListWithFiltersBinding) {
        this.binding = binding
        binding.filterSortControls.titleView.setOnClickListener {
            screen.logEvent("Filters tap")
            openFilters()
        }
        val swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener {
            // When the list controller is disabled, the refresh spinner stops at once; otherwise
            // it stops at the first page callback.
            if (listController.isEnabledState) reloadData {
                swipeRefresh.isRefreshing = false
            }
            else swipeRefresh.isRefreshing = false
        }
        // Removes scroll listeners left on the RecyclerView before the list controller binds to
        // it.
        binding.productList.clearOnScrollListeners()
        listController.bindRecyclerView(binding.productList)
        binding.filterSortControls.sortLabel.run {
            text = context.getString(sortOption.titleRes).spannedHtml()
            setOnClickListener {
                screen.showBottomSheetSelector(
                    sortOptions,
                    { sameAs(sortOption) },
                    { ctx -> ctx.getString(titleRes).spannedHtml() },
                ) {
                    screen.logEvent("sort", "sort" to screen.getString(titleRes))
                    changeSort(this)
                }
            }
        }
        // Resetting always reloads, even when the filter was already the default.
        binding.noFilterResult.title.setOnClickListener {
            screen.logEvent("reset filters")
            updateFilter(ProductFilter.DEFAULT)
            reloadData()
        }
        ExternalImage.EmptySearchResults.loadInto(binding.noFilterResult.image)
        fastFiltersController.attachRecyclerView(binding.filterSortControls.recyclerView)
    }
}

/** Stats with nothing to filter by: no property, category or price choice. */
private val ApiProductFilters.isEmpty: Boolean
    get() = mainProperties.isNullOrEmpty() && properties.isNullOrEmpty() && categories.isNullOrEmpty() &&
        totalMinPrice == totalMaxPrice
