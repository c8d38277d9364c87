/*
 * Lets the user narrow a product search by price, pickup and delivery, categories, main properties
 * and other properties, and shows how many products the current choice leaves. Each change either
 * rebuilds a ProductFilter and reloads counts from App.rpc.getFilters through loadFilterData, or
 * toggles a row locally when a reload would change nothing. The loaded counts feed updateFilters,
 * which rebuilds the list rows and the apply button. The working filter is kept in App.localData,
 * so withParams must run before the screen resumes, and onPause drops it again unless the apply
 * button marked it as changed.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.applyFilter
import ru.talvira.app.databinding.ItemFilterCategoryBinding
import ru.talvira.app.databinding.ItemFilterCheckboxBinding
import ru.talvira.app.databinding.ScreenProductFiltersBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.logic.navigation.TargetScreen.CategoryProductFilterOption
import ru.talvira.app.logic.navigation.TargetScreen.MainPropertiesProductFilterOption
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.NullSafeProxy
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyLeftRightBottomMargins
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.normalizePrice
import ru.talvira.app.utils.clampPrice
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.ifOutOfRange
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.showTooltip

class ProductFiltersScreen :
    AppScreen<ScreenProductFiltersBinding>(
        ScreenProductFiltersBinding::class.java,
        Screen.ProductFilters
    ) {

    /**
     * Reads and writes App.localData.productFilter through NullSafeProxy, with
     * ProductFilter.DEFAULT passed as the fallback, so assigning here also changes the shared
     * stored filter.
     */
    private var filter by NullSafeProxy(App.localData::productFilter, ProductFilter.DEFAULT)
    /**
     * Base search that every count request is built on; set by withParams or restoreState, and
     * read on the first load, so it must be set before the screen resumes.
     */
    private lateinit var searchParams: ApiProductSearch
    /**
     * Filter the screen opened with; compared against the working filter to pick the apply text
     * and to decide whether the result counts as a change.
     */
    private lateinit var initialFilters: ProductFilter
    /**
     * Counts from the last successful load; stays null until then, and the price handlers and the
     * apply button skip their price logic while it is null.
     */
    private var filterStats: ApiProductFilters? = null
    private val adapter = createAdapter()

    @Volatile
    private var loadJob: Job? = null

    /**
     * Id of the newest request; a finished request whose id differs is discarded, so a slower
     * older reply cannot overwrite newer counts.
     */
    @Volatile
    private var loadRequestId: UUID? = null

    /**
     * Builds the delivery row in one of three states from the counts and the current selection.
     */
    private fun buildDeliveryFilter(stats: ApiProductFilters, productFilter: ProductFilter): FilterSwitcherItem {
        val selectedFilter = productFilter.getFilter(ProductFilterElement.PickupDelivery::class.java)
        val isSelected = selectedFilter?.withDelivery == true
        // Example: count 100, countDelivery 40 gives a row that reloads counts on tap;
        // countDelivery 100 with delivery not yet selected falls to the next branch, because
        // selecting it would exclude no product.
        return if (stats.countDelivery > 0 && (stats.countDelivery != stats.count || isSelected))
            FilterSwitcherItem(
                R.string.filter_delivery,
                isSelected,
                true
            ) {
                logEvent("delivery filter tap", "button" to Event.onOffText(!isSelected))
                loadFilterData(productFilter.applyDeliveryFilter(!isSelected), true)
            }
        else if (stats.countDelivery > 0)
            FilterSwitcherItem(
                R.string.filter_delivery,
                false,
                true
            ) {
                // Without a reload the counts stay valid, so only the stored filter, the apply
                // button and this one row change; the lambda returns every other item unchanged
                // and the delivery row with its selection flipped.
                adapter.findIndex { item ->
                    if (item !is FilterSwitcherItem) return@findIndex item
                    if (item.titleResId != R.string.filter_delivery) return@findIndex item
                    val newFilter = filter.applyDeliveryFilter(!item.selected)
                    updateApplyButton(newFilter, stats)
                    filter = newFilter
                    item.copy(selected = !item.selected)
                }
            }
        else
            FilterSwitcherItem(R.string.filter_delivery, false, false) {
                it.showTooltip(
                    if (filter.isSet) R.string.filter_delivery_unavailable_with_filters
                    else R.string.filter_delivery_unavailable
                )
            }
    }

    /**
     * Same three-state logic as the delivery row, applied to today's pickup counts and the pickup
     * part of the filter.
     */
    private fun buildPickupFilter(productFilter: ProductFilter, stats: ApiProductFilters): FilterSwitcherItem {
        val selectedFilter = productFilter.getFilter(ProductFilterElement.PickupDelivery::class.java)
        val isSelected = selectedFilter?.pickupToday == true
        return if (stats.countPickup > 0 && (stats.countPickup != stats.count || isSelected))
            FilterSwitcherItem(
                R.string.filter_pickup_today,
                isSelected,
                true
            ) {
                logEvent("pickup filter tap", "button" to Event.onOffText(!isSelected))
                loadFilterData(productFilter.applyPickupTodayFilter(!isSelected), true)
            }
        else if (stats.countPickup > 0)
            FilterSwitcherItem(
                R.string.filter_pickup_today,
                false,
                true
            ) {
                adapter.findIndex { item ->
                    if (item !is FilterSwitcherItem) return@findIndex item
                    if (item.titleResId != R.string.filter_pickup_today) return@findIndex item
                    val newFilter = filter.applyPickupTodayFilter(!item.selected)
                    updateApplyButton(newFilter, stats)
                    filter = newFilter
                    item.copy(selected = !item.selected)
                }
            }
        else
            FilterSwitcherItem(R.string.filter_pickup_today, false, false) {
                it.showTooltip(
                    if (filter.isSet) R.string.filter_pickup_unavailable_with_filters
                    else R.string.filter_pickup_unavailable
                )
            }
    }

    /**
     * Collects the distinct titles of selected category rows for analytics; switch rows are
     * selected too but have no title here, so they are dropped.
     */
    private fun getSelectedCategoriesText(): String {
        return adapter.data.filter { (it as Item).selected }
            .mapNotNull { (it as? CategoryItem)?.title }
            .toSet()
            .joinToString()
    }

    /**
     * Requests counts for the given filter and, on success, makes it the working filter; with
     * disableLoader true the loader shows at once, otherwise only if no reply arrives within 500
     * ms.
     */
    private fun loadFilterData(filter: ProductFilter, disableLoader: Boolean = false) {
        if (!isAdded) return
        if (disableLoader) {
            cancelPending("Loader")
            binding.loadingBlock.root.visibility = View.VISIBLE
        } else
            postDelayed("Loader", 500) {
                binding.loadingBlock.root.visibility = View.VISIBLE
            }
        // Only one request runs at a time; starting a new one cancels the previous job.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val requestId = UUID.randomUUID()
            loadRequestId = requestId
            val stats = App.rpc.getFilters(searchParams, searchParams.applyFilter(filter, searchParams.cityId))
            // A cancelled job must not touch the views, which may belong to a closed screen.
            if (!isActive) return@launch
            // A failed request leaves no counts to show, so the screen reports an error and closes
            // instead of staying on the loader.
            if (stats == null) {
                (activity as MainUI?)?.showErrorToast()
                closeScreen()
                return@launch
            }
            // a newer request has been started meanwhile
            if (requestId != loadRequestId) return@launch
            // The filter is stored only after its counts arrive, so a filter whose request failed
            // or was replaced never becomes the working filter.
            this@ProductFiltersScreen.filter = filter
            filterStats = stats
            updateFilters(filter, stats)
            cancelPending("Loader")
            binding.loadingBlock.root.visibility = View.GONE
            binding.chipsLayout.visibility = View.VISIBLE
        }.apply {
            // The reference is cleared whenever this job ends, whether it completes, fails or is
            // cancelled, unless a newer job has already replaced it.
            invokeOnCompletion {
                if (loadJob === this) loadJob = null
            }
        }
    }

    /**
     * Picks the apply text: no products when the count is zero (and the button is disabled), show
     * results when nothing changed since opening, otherwise apply.
     */
    private fun updateApplyButton(currentFilter: ProductFilter, currentStats: ApiProductFilters) {
        binding.applyText.apply {
            setText(
                if (currentStats.count == 0)
                    R.string.filter_no_products
                else if (initialFilters == currentFilter)
                    R.string.filter_show_results
                else
                    R.string.filter_apply
            )
            isEnabled = currentStats.count > 0
            visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds every filter row and the price fields from the loaded counts and the given filter,
     * then refreshes the reset, count and apply views.
     */
    private fun updateFilters(currentFilter: ProductFilter, currentStats: ApiProductFilters) {
        val propertySubfilters = currentStats.mainProperties
        val categorySubfilters = currentStats.categories
        val remainSubfilters = currentStats.properties
        val priceFilter = currentFilter.getFilter(ProductFilterElement.Price::class.java)

        binding.priceField.apply {
            // A price is filled in only while the field is blank, so a value the user typed is
            // never overwritten; the hint always shows the full range.
            if (text == null || text?.isBlank() == true)
                setText(priceFilter?.priceMin?.toString())
            hint = Format.formatNumber(currentStats.totalMinPrice)
        }
        binding.searchField.apply {
            if (text == null || text?.isBlank() == true)
                setText(priceFilter?.priceMax?.toString())
            hint = Format.formatNumber(currentStats.totalMaxPrice)
        }
        val popularSubfilters = mutableListOf<Item>()
        // Pickup and delivery rows appear only when the cart has a context, and delivery also
        // needs isDeliveryAvailable.
        if (App.localData.userCart?.cartContext != null) {
            popularSubfilters.add(buildPickupFilter(currentFilter, currentStats))
            if (App.localData.isDeliveryAvailable)
                popularSubfilters.add(buildDeliveryFilter(currentStats, currentFilter))
        }
        val needShowCategories = categorySubfilters?.isNotEmpty() == true
        if (needShowCategories)
            // Fixed negative ids mark the categories and main-properties rows; the category
            // presenter uses this id as the row id.
            categorySubfilters?.let { values ->
                CategoryItem(
                    -100,
                    getString(R.string.filter_categories),
                    values = values.map {
                        FilterElement.asFilterElement(it)
                    },
                    currentFilter.categoryIds.isNotEmpty(),
                    ::CategoryProductFilterOption
                )
            }?.apply(popularSubfilters::add)
        // A logged size of -1 means the server sent no category list at all, as opposed to an
        // empty one.
        Log.v("CatalogFilters", "Categories: total elements = ${categorySubfilters?.size ?: -1}. Show: $needShowCategories")
        val needShowMainFilters = propertySubfilters?.isNotEmpty() == true
        if (needShowMainFilters)
            propertySubfilters?.let { values ->
                CategoryItem(
                    -101,
                    getString(R.string.filter_main_properties),
                    values = values.map {
                        FilterElement.asFilterElement(it)
                    },
                    currentFilter.mainPropertyIds.isNotEmpty(),
                    ::MainPropertiesProductFilterOption
                )
            }?.apply(popularSubfilters::add)
        Log.v("CatalogFilters", "Main properties: total elements = ${propertySubfilters?.size ?: -1}. Show: $needShowMainFilters")
        // Each remaining property becomes its own row; properties with no values are skipped.
        remainSubfilters?.forEach { filter ->
            val elements = filter.values?.map { FilterElement.asFilterElement(it) } ?: emptyList()
            val needShow = elements.isNotEmpty()
            Log.v("CatalogFilters", "Properties: total elements = ${elements.size}. Show: $needShow")
            if (!needShow) return@forEach
            val id = filter.propertyId
            // The row is selected when the filter already holds a value for this property id, and
            // a tap opens the properties screen for that id.
            popularSubfilters += CategoryItem(
                id,
                filter.title,
                values = elements,
                currentFilter.getProperty(id) != null
            ) { title, values ->
                TargetScreen.PropertiesProductFilterOption(title, values, id)
            }
        }
        // Replacing the whole list rebuilds the rows, so the switch rows get new tap handlers
        // bound to this filter.
        adapter.data = popularSubfilters
        binding.resetText.visibility = if (currentFilter.isSet) View.VISIBLE else View.GONE
        val count = currentFilter.count
        binding.countText.setTextFromProvider {
            getString(R.string.filter_selected_count, count)
        }
        updateApplyButton(currentFilter, currentStats)
    }

    override fun onPause() {
        // Leaving without applying clears the stored filter, so the shared filter is not left
        // holding the unapplied selection.
        if (isRemoving && !filtersChanged)
            App.localData.productFilter = null
        super.onPause()
    }

    override fun onDeferredResume() {
        super.onDeferredResume()
        // The first load hides the chips and shows the loader until counts arrive.
        binding.loadingBlock.root.visibility = View.VISIBLE
        binding.chipsLayout.visibility = View.GONE
        loadFilterData(filter)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        bundle.getObjectFromBundleByClass("SearchParams", ApiProductSearch::class.java)?.let { searchParams = it }
        bundle.getObjectFromBundleByClass("InitialFilters", ProductFilter::class.java)?.let { initialFilters = it }
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putObjectToBundle("SearchParams", searchParams)
            putObjectToBundle("InitialFilters", initialFilters)
        }
    }

    /**
     * Wires the views once: close, reset, price fields and apply; the price fields are validated
     * when they lose focus rather than on every key.
     */
    override fun setupBinding(binding: ScreenProductFiltersBinding, inflater: LayoutInflater) = with(binding) {
        appBar.applyUiPaddingToView(activity as MainUI?)
        filtersRecycler.applyPaddingExceptTop()
        applyText.applyLeftRightBottomMargins()

        toolbarMiniEndCancel.root.setOnClickListener {
            logEvent("close filters", "filters" to getSelectedCategoriesText())
            closeScreen()
        }

        // Reset clears both price fields, so updateFilters can refill them, and drops any pending
        // load before requesting default counts.
        resetText.setOnClickListener {
            logEvent("reset filters")
            it.visibility = View.GONE
            filter = ProductFilter.DEFAULT
            priceField.text?.clear()
            searchField.text?.clear()
            cancelPending("LoadFilters")
            loadFilterData(ProductFilter.DEFAULT, true)
        }

        filtersRecycler.adapter = adapter

        // When the lower price field loses focus, cleans and clamps its number, rewrites the field
        // if needed and reloads counts only if the filter really changed.
        val dispatchPriceChange = View.OnFocusChangeListener { view, hasFocus ->
            val stats = filterStats
            if (stats != null && !hasFocus) {
                val text = (view as EditText).text?.let { Format.run { it.clean() } }?.toString()
                val priceWithoutLeadingZeros = text?.trimStart('0')
                val priceInt = text?.toIntOrNull()?.normalizePrice()
                val validPriceInt = priceInt?.clampPrice(stats.totalMinPrice, stats.totalMaxPrice)
                // The field is rewritten either with the clamped value or, when clamping changed
                // nothing, without leading zeros, e.g. 0500 becomes 500.
                if (validPriceInt != priceInt)
                    priceField.setText(validPriceInt?.toString())
                else
                if (priceWithoutLeadingZeros != text)
                    priceField.setText(priceWithoutLeadingZeros)
                // the upper bound follows a lower bound entered above it
                val priceMax = filter.getFilter(ProductFilterElement.Price::class.java)?.priceMax?.let {
                    // Example: a stored upper bound of 700 and a new lower bound of 900 set the
                    // upper field to 900 and use 900 as both bounds.
                    if (validPriceInt != null && validPriceInt > it) {
                        searchField.setText(validPriceInt.toString())
                        validPriceInt
                    } else it
                }
                val newFilter = filter.applyPrice(validPriceInt, priceMax)
                if (newFilter != filter) {
                    logEventOnce("lower price input")
                    loadFilterData(newFilter, true)
                }
            }
        }
        priceWrapper.setEditorOnFocusChangeListener(dispatchPriceChange::onFocusChange)
        Format.run { priceField.applyIntFormatting() }

        // Mirror of the lower price handler for the upper field, which is the view named
        // searchField.
        val dispatchMaxPriceChange = View.OnFocusChangeListener { view, hasFocus ->
            val stats = filterStats
            if (stats != null && !hasFocus) {
                val text = (view as EditText).text?.let { Format.run { it.clean() } }?.toString()
                val priceWithoutLeadingZeros = text?.trimStart('0')
                val priceInt = text?.toIntOrNull()?.normalizePrice()
                val validPriceInt = priceInt?.clampPrice(stats.totalMinPrice, stats.totalMaxPrice)
                if (validPriceInt != priceInt)
                    searchField.setText(validPriceInt?.toString())
                else
                if (priceWithoutLeadingZeros != text)
                    searchField.setText(priceWithoutLeadingZeros)
                // the lower bound follows an upper bound entered below it
                val priceMin = filter.getFilter(ProductFilterElement.Price::class.java)?.priceMin?.let {
                    // Example: a stored lower bound of 900 and a new upper bound of 700 set the
                    // lower field to 700 and use 700 as both bounds.
                    if (validPriceInt != null && it > validPriceInt) {
                        priceField.setText(validPriceInt.toString())
                        validPriceInt
                    } else it
                }
                val newFilter = filter.applyPrice(priceMin, validPriceInt)
                if (newFilter != filter) {
                    logEventOnce("upper price input")
                    loadFilterData(newFilter, true)
                }
            }
        }
        searchWrapper.setEditorOnFocusChangeListener(dispatchMaxPriceChange::onFocusChange)
        Format.run { searchField.applyIntFormatting() }

        searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardFromFragment()
                true
            } else
                false
        }
        // Re-reads both price fields before closing, so a value still being edited, whose focus
        // handler has not run, is still included.
        applyText.setOnClickListener {
            logEvent("apply filters", "filters" to getSelectedCategoriesText())
            filterStats?.let { stats ->
                val priceFilter = filter.getFilter(ProductFilterElement.Price::class.java)
                // A value equal to the overall minimum becomes null, so typing the full range
                // leaves no lower bound in the filter.
                val currentMinPrice = priceField.text?.let { Format.run { it.clean() } }?.toString()
                    ?.toIntOrNull()?.normalizePrice()
                    ?.takeIf { it != stats.totalMinPrice }
                    ?.clampPrice(stats.totalMinPrice, stats.totalMaxPrice)?.ifOutOfRange(stats.totalMinPrice)
                // Likewise a value equal to the overall maximum means no upper bound.
                val currentMaxPrice = searchField.text?.let { Format.run { it.clean() } }?.toString()
                    ?.toIntOrNull()?.normalizePrice()
                    ?.takeIf { it != stats.totalMaxPrice }
                    ?.clampPrice(stats.totalMinPrice, stats.totalMaxPrice)?.ifOutOfRange(stats.totalMaxPrice)
                if (priceFilter?.priceMax != currentMaxPrice || priceFilter?.priceMin != currentMinPrice) {
                    filter = filter.applyPrice(currentMinPrice, currentMaxPrice)
                }
            }
            // Must be set before closing, because onPause reads it to decide whether to clear the
            // stored filter.
            filtersChanged = filter != initialFilters
            closeScreen()
        }
        // A clickable loader takes the taps, so the controls under it cannot be used while counts
        // load.
        loadingBlock.root.isClickable = true
    }


    /**
     * Stores the opening filter in App.localData as well as here, so the working filter starts
     * from it; must be called before the screen resumes.
     */
    fun withParams(baseFilter: ApiProductSearch, initialFilters: ProductFilter): ProductFiltersScreen {
        App.localData.productFilter = initialFilters
        this.initialFilters = initialFilters
        searchParams = baseFilter
        return this
    }

    private var filtersChanged = false

    /**
     * Two presenters choose the row layout by item type: category rows open a sub-screen, switch
     * rows show a checkbox.
     */
    private fun createAdapter() = ListRecyclerViewAdapter<Any>(
        CommonRecyclerViewAdapter.Presenter<CategoryItem, ItemFilterCategoryBinding>(
            { it is CategoryItem },
            ItemFilterCategoryBinding::class.java,
            { it!!.id },
            { b, _, _, item -> with(b) {
                val props = item!!
                // A category row is enabled only when at least one of its values is not disabled.
                val hasActiveItems = props.values.any { !it.isDisabled }
                root.setOnClickListener {
                    hideKeyboardFromFragment()
                    logEvent("FilterDetails tap", "filter_category" to props.title)
                    // The factory stored in the row builds the target for this title and values;
                    // its result is cast to TargetScreen.
                    navigateTo(props.subElementsScreen(props.title, props.values) as TargetScreen, null)
                }
                label.setText(props.title)
                icon.visibility = if (props.selected) View.VISIBLE else View.GONE
                root.isEnabled = hasActiveItems
                label.isEnabled = hasActiveItems
            } }
        ),
        CommonRecyclerViewAdapter.Presenter<FilterSwitcherItem, ItemFilterCheckboxBinding>(
            { it is FilterSwitcherItem },
            ItemFilterCheckboxBinding::class.java,
            { it!!.titleResId.toLong() },
            { b, _, _, item -> with(b) {
                val props = item!!
                label.setText(props.titleResId)
                label.isEnabled = props.enabled
                // A disabled row always shows the disabled icon, whatever its selected flag.
                val leftDrawable = when {
                    !props.enabled -> R.drawable.ic_checkbox_disabled
                    props.selected -> R.drawable.ic_checkbox_checked
                    else -> R.drawable.ic_checkbox_unchecked
                }
                icon.setImageResource(leftDrawable)
                icon.setOnClickListener { props.onClick(it) }
                // Tapping anywhere on the row runs the same handler as tapping the icon.
                root.setOnClickListener { icon.callOnClick() }
            } }
        )
    )

    /**
     * Shared by both row types so the selected flag can be read without knowing which row it is.
     */
    private interface Item {
        val selected: Boolean
    }

    /**
     * The factory receives the row's title and values and returns the screen to open for them.
     */
    private data class CategoryItem(
        val id: Long,
        val title: String,
        val values: List<FilterElement>,
        override val selected: Boolean,
        val subElementsScreen: (title: String, values: List<FilterElement>) -> Any
    ) : Item

    /**
     * Its titleResId also serves as the row id, and copy is used to flip selected without a
     * reload.
     */
    private data class FilterSwitcherItem(
        val titleResId: Int,
        override val selected: Boolean,
        val enabled: Boolean,
        val onClick: (view: View) -> Unit
    ) : Item

    companion object
}
