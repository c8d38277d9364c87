/*
 * Turns a ProductFilter and the applied-filter statistics from the API into a list of quick filter
 * chips, and shows them in a RecyclerView. updateFastFilters calls collectFastFilterItems, which
 * builds one FastFilterItem per available filter and puts the filters recorded in the filter's
 * history first. updateFastFilters then sorts selected chips ahead of the rest before handing the
 * list to the adapter. Each chip carries its own clear and click lambdas, which capture the
 * ProductFilter and statistics of that update. Tapping a chip logs an event and opens a bottom
 * sheet, and clearing one logs an event; both end by passing a new ProductFilter to applyFilters.
 */
package ru.talvira.app.screens.catalog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiFilterProperty
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemFastFilterBinding
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.bottomsheet.CategoryFiltersBottomSheet
import ru.talvira.app.ui.bottomsheet.DeliveryFilterBottomSheet
import ru.talvira.app.ui.bottomsheet.PriceFilterBottomSheet
import ru.talvira.app.utils.adapters.ASimpleDataChangeTracker
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.doOnLayout

/**
 * applyFilters receives every new ProductFilter produced by a chip or a sheet; this class never
 * stores the resulting filter itself.
 */
class FastFiltersController(
    private val screen: AppScreen<*>,
    private val applyFilters: (filters: ProductFilter) -> Unit) {

    /**
     * One chip. id is either one of the companion constants for the built-in chips or an API
     * property id. selected drives both the clear icon and the activated state in
     * bindFastFilterItem.
     */
    private data class FastFilterItem(
        val id: Long,
        val text: CharSequence,
        val selected: Boolean,
        val onClear: () -> Unit,
        val onClick: () -> Unit
    )

    /**
     * Null until attachRecyclerView runs; visibility updates and scrollToStart have no view to act
     * on while it is null.
     */
    private var recyclerView: RecyclerView? = null
    private val adapter = buildFastFiltersAdapter()

    private fun buildFastFiltersAdapter(): ListRecyclerViewAdapter<FastFilterItem> {
        return ListRecyclerViewAdapter(
            *buildAdapterPresenters()
        )
    }

    /**
     * A single presenter whose predicate returns true, so every item uses ItemFastFilterBinding.
     * The key lambda returns item.id, and binding is delegated to bindFastFilterItem.
     */
    private fun buildAdapterPresenters(): Array<CommonRecyclerViewAdapter.IPresenter<*>> {
        return arrayOf(
            CommonRecyclerViewAdapter.StrictPresenter<FastFilterItem, ItemFastFilterBinding>(
                { true },
                ItemFastFilterBinding::class.java,
                { it!!.id },
                { binding, adapter, position, item -> bindFastFilterItem(binding, adapter, position, item!!) }
            )
        )
    }

    /**
     * Returns chips in display order before the selected/unselected split. Filters from the
     * history come first, in the order they were applied. The remaining chips follow in insertion
     * order: price, pickup/delivery, category, main property, then properties in the order the API
     * lists them.
     */
    private fun collectFastFilterItems(
        productFilter: ProductFilter,
        appliedStats: ApiProductFilters
    ): List<FastFilterItem> {
        val mainProperties = appliedStats.mainProperties.orEmpty().map {
            FilterElement.asFilterElement(it)
        }
        val categories = appliedStats.categories.orEmpty().map {
            FilterElement.asFilterElement(it)
        }
        val properties = appliedStats.properties.orEmpty()

        val textPrice = screen.getText(R.string.fast_filter_price)
        val textDeliveryPickup = screen.getText(R.string.fast_filter_delivery_pickup)
        val textCategory = screen.getString(R.string.fast_filter_category)
        val textMainProperty = screen.getString(R.string.fast_filter_main_property)

        // Keyed by chip id so the history pass below can pull out each applied filter's chip.
        // Being a LinkedHashMap, it keeps insertion order for the leftovers, and a repeated
        // property id replaces the earlier entry while keeping its original position.
        val fastFilters = linkedMapOf<Long, FastFilterItem>()

        // The price chip appears only when the statistics have a real range. If min and max are
        // equal, for example when every product costs 500, there is nothing to choose.
        if (appliedStats.totalMaxPrice != appliedStats.totalMinPrice) {
            // Captured here so the sheet callback knows whether price was already set when this
            // chip was built.
            val hasPrice = productFilter.hasPrice
            fastFilters[QUICK_FILTER_ID_PRICE] = FastFilterItem(
                id = QUICK_FILTER_ID_PRICE,
                text = textPrice,
                selected = hasPrice,
                onClear = { resetPriceFilter(textPrice, productFilter) },
                onClick = { openPriceFilterSheet(textPrice, productFilter, appliedStats, hasPrice) }
            )
        }

        val isDeliveryEnabled = App.localData.isDeliveryAvailable
        val hasPickupDeliveryFilter = productFilter.hasPickupDeliveryFilter

        // The pickup/delivery chip here requires a cart context. Without one it is not built,
        // though a history entry can still add a placeholder below.
        if (App.localData.userCart?.cartContext != null) {
            val showDeliveryFilter = (isDeliveryEnabled && appliedStats.countDelivery > 0) || appliedStats.countPickup > 0
            // An already applied pickup/delivery filter keeps its chip even when both counts are
            // zero, so the user can still clear it.
            if (showDeliveryFilter || hasPickupDeliveryFilter) {
                // Delivery sheet state: Hidden when delivery is unavailable, and Enabled whenever
                // countDelivery is positive. Otherwise it is DisabledByFilters if some filter is
                // set, or Disabled if none is. Example: delivery available, countDelivery 0 and a
                // category selected gives DisabledByFilters.
                val deliveryFilterState =
                    if (!isDeliveryEnabled) {
                        DeliveryFilterBottomSheet.FilterState.Hidden
                    } else if (appliedStats.countDelivery > 0 && appliedStats.countDelivery != appliedStats.count) {
                        DeliveryFilterBottomSheet.FilterState.Enabled
                    } else if (appliedStats.countDelivery > 0) {
                        DeliveryFilterBottomSheet.FilterState.Enabled
                    } else if (productFilter.isSet) {
                        DeliveryFilterBottomSheet.FilterState.DisabledByFilters
                    } else {
                        DeliveryFilterBottomSheet.FilterState.Disabled
                    }

                // Same rule for pickup but without a Hidden case. Both countPickup 3 of count 10
                // and countPickup 10 of 10 give Enabled.
                val pickupFilterState =
                    if (appliedStats.countPickup > 0 && appliedStats.countPickup != appliedStats.count) {
                        DeliveryFilterBottomSheet.FilterState.Enabled
                    } else if (appliedStats.countPickup > 0) {
                        DeliveryFilterBottomSheet.FilterState.Enabled
                    } else if (productFilter.isSet) {
                        DeliveryFilterBottomSheet.FilterState.DisabledByFilters
                    } else {
                        DeliveryFilterBottomSheet.FilterState.Disabled
                    }
                fastFilters[QUICK_FILTER_ID_PICKUP_DELIVERY] = FastFilterItem(
                    id = QUICK_FILTER_ID_PICKUP_DELIVERY,
                    text = textDeliveryPickup,
                    selected = hasPickupDeliveryFilter,
                    onClear = { resetDeliveryFilter(textDeliveryPickup, productFilter) },
                    onClick = {
                        openDeliveryFilterSheet(
                            textDeliveryPickup,
                            productFilter,
                            deliveryFilterState,
                            pickupFilterState,
                            hasPickupDeliveryFilter
                        )
                    }
                )
            }
        }

        // The category chip is shown only if at least one category is not disabled; a list where
        // every element is disabled yields no chip.
        if (categories.isNotEmpty() && categories.hasEnabledValues()) {
            // Captured at build time and passed to the sheet as its initial selection.
            val selectedCategories = productFilter.categoryIds
            val hasCategoryFilter = selectedCategories.isNotEmpty()
            fastFilters[QUICK_FILTER_ID_CATEGORY] = FastFilterItem(
                id = QUICK_FILTER_ID_CATEGORY,
                text = textCategory,
                selected = hasCategoryFilter,
                onClear = { resetCategoryFilter(textCategory, productFilter) },
                onClick = { onCategoryFilterTap(textCategory, categories, selectedCategories, productFilter) }
            )
        }

        if (mainProperties.isNotEmpty() && mainProperties.hasEnabledValues()) {
            val selectedMainPropertyIds = productFilter.mainPropertyIds
            val hasMainPropertyFilter = selectedMainPropertyIds.isNotEmpty()
            fastFilters[QUICK_FILTER_ID_MAIN_PROPERTY] = FastFilterItem(
                id = QUICK_FILTER_ID_MAIN_PROPERTY,
                text = textMainProperty,
                selected = hasMainPropertyFilter,
                onClear = { resetMainPropertyFilter(textMainProperty, productFilter) },
                onClick = { onMainPropertyFilterTap(textMainProperty, mainProperties, selectedMainPropertyIds, productFilter) }
            )
        }

        // Properties with null values are skipped, as are those whose values are all disabled.
        // Each remaining property gets a chip keyed by its propertyId.
        for (property in properties) {
            val values = property.values ?: continue
            val filtersList = values.map { FilterElement.asFilterElement(it) }
            if (!filtersList.hasEnabledValues()) continue
            val propertyId = property.propertyId
            // A non-null result means this property already has selected values. That marks the
            // chip as selected and seeds the sheet's selection.
            val selectedProperty = productFilter.getProperty(propertyId)
            fastFilters[propertyId] = FastFilterItem(
                id = propertyId,
                text = property.title,
                selected = selectedProperty != null,
                onClear = { resetPropertyFilter(property, productFilter, propertyId) },
                onClick = { onPropertyFilterTap(property, filtersList, selectedProperty, productFilter, propertyId) }
            )
        }

        // Walks the applied filters in the order they were added. When the matching chip was built
        // above, it is removed from the map and placed here. Otherwise a placeholder is made that
        // is always selected, whose click does nothing and whose clear still removes that filter.
        // Example: history [Property 7, Price] with only price and category chips built gives
        // [property 7 placeholder, price, category].
        val orderedFilters = productFilter.filtersInHistoricalOrder.mapNotNullTo(ArrayList()) { element ->
            when (element) {
                is ProductFilterElement.Price -> {
                    fastFilters.remove(QUICK_FILTER_ID_PRICE) ?: FastFilterItem(
                        id = QUICK_FILTER_ID_PRICE,
                        text = textPrice,
                        selected = true,
                        onClear = { resetPriceFilterFromHistory(textPrice, productFilter) },
                        onClick = { }
                    )
                }

                is ProductFilterElement.PickupDelivery -> {
                    fastFilters.remove(QUICK_FILTER_ID_PICKUP_DELIVERY) ?: FastFilterItem(
                        id = QUICK_FILTER_ID_PICKUP_DELIVERY,
                        text = textDeliveryPickup,
                        selected = true,
                        onClear = { resetPickupDeliveryFilterFromHistory(textDeliveryPickup, productFilter) },
                        onClick = { }
                    )
                }

                is ProductFilterElement.Category -> {
                    fastFilters.remove(QUICK_FILTER_ID_CATEGORY) ?: FastFilterItem(
                        id = QUICK_FILTER_ID_CATEGORY,
                        text = textCategory,
                        selected = true,
                        onClear = { resetCategoryFilterFromHistory(textCategory, productFilter) },
                        onClick = { }
                    )
                }

                is ProductFilterElement.MainProperty -> {
                    fastFilters.remove(QUICK_FILTER_ID_MAIN_PROPERTY) ?: FastFilterItem(
                        id = QUICK_FILTER_ID_MAIN_PROPERTY,
                        text = textMainProperty,
                        selected = true,
                        onClear = { resetMainPropertyFilterFromHistory(textMainProperty, productFilter) },
                        onClick = { }
                    )
                }

                is ProductFilterElement.Property -> {
                    fastFilters.remove(element.propertyId) ?: FastFilterItem(
                        id = element.propertyId,
                        text = element.title,
                        selected = true,
                        onClear = { resetPropertyFilterFromHistory(element, productFilter) },
                        onClick = { }
                    )
                }

                // The by-prescription filter has no chip.
                is ProductFilterElement.ByReceipt -> null
            }
        }
        // Chips not found in the history follow, still in insertion order.
        orderedFilters.addAll(fastFilters.values)
        return orderedFilters
    }

    /**
     * True only when the collection has at least one element whose isDisabled is false.
     */
    private fun Collection<FilterElement>.hasEnabledValues(): Boolean {
        return isNotEmpty() && any { !it.isDisabled }
    }

    /**
     * Clear handler for the price chip: logs the reset with the chip text, then applies the filter
     * without price. The other reset methods follow the same log-then-apply pattern for their own
     * part of the filter.
     */
    private fun resetPriceFilter(
        textPrice: CharSequence,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textPrice
            )
        }
        applyFilters(productFilter.clearPrice())
    }

    private fun resetDeliveryFilter(
        textDeliveryPickup: CharSequence,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textDeliveryPickup
            )
        }
        applyFilters(productFilter.clearPickupDelivery())
    }

    private fun resetCategoryFilter(
        textCategory: String,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textCategory
            )
        }
        applyFilters(productFilter.clearCategory())
    }

    /**
     * Opens the shared selection sheet with the current category ids. The lambda turns the ids
     * chosen in the sheet into a new ProductFilter.
     */
    private fun onCategoryFilterTap(
        textCategory: String,
        categories: List<FilterElement>,
        categorySelected: Set<Long>,
        productFilter: ProductFilter
    ) {
        showCategoryFiltersSheet(
            textCategory,
            categories,
            categorySelected
        ) { productFilter.applyCategoryFilter(it) }
    }

    private fun resetMainPropertyFilter(
        textMainProperty: String,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textMainProperty
            )
        }
        applyFilters(productFilter.clearMainProperty())
    }

    /**
     * Main properties use the same sheet as categories, with their own list, initial selection and
     * apply function.
     */
    private fun onMainPropertyFilterTap(
        textMainProperty: String,
        mainProperties: List<FilterElement>,
        mainPropertySelected: Set<Long>,
        productFilter: ProductFilter
    ) {
        showCategoryFiltersSheet(
            textMainProperty,
            mainProperties,
            mainPropertySelected
        ) { productFilter.applyMainPropertyFilter(it) }
    }

    private fun resetPropertyFilter(
        property: ApiFilterProperty,
        productFilter: ProductFilter,
        propertyId: Long
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to property.title
            )
        }
        applyFilters(productFilter.clearProperty(propertyId))
    }

    private fun onPropertyFilterTap(
        property: ApiFilterProperty,
        filtersList: List<FilterElement>,
        selectedFiltersList: ProductFilterElement.Property?,
        productFilter: ProductFilter,
        propertyId: Long
    ) {
        // The initial selection comes from the existing property filter, or is an empty set when
        // this property is not yet filtered.
        showCategoryFiltersSheet(
            property.title,
            filtersList,
            selectedFiltersList?.selectedPropertyValueIds ?: emptySet()
        ) { newValues ->
            val validFiltersList = filtersList.filter { it.id in newValues }
            val apiValues = validFiltersList.flatMap { it.values }
            productFilter.applyPropertyFilter(
                property.title,
                propertyId,
                newValues,
                apiValues.toSet()
            )
        }
    }

    /**
     * Logs the tap, then shows CategoryFiltersBottomSheet. When the sheet reports a selection,
     * applyFilterAction builds the new ProductFilter that goes to applyFilters.
     */
    private fun showCategoryFiltersSheet(
        titleText: String,
        categories: List<FilterElement>,
        categoryIds: Set<Long>,
        applyFilterAction: (Set<Long>) -> ProductFilter
    ) {
        screen.logEvent(
            "quick filter tap",
            "filter_category" to titleText
        )
        this.screen.showBottomSheet(
            CategoryFiltersBottomSheet(
                this.screen,
                titleText,
                categories,
                categoryIds
            ) { newFilterElements ->
                if (categoryIds.isEmpty()) {
                    scrollToStart()
                }
                applyFilters(applyFilterAction(newFilterElements))
            })
    }

    /**
     * Clear handler for a history placeholder chip. It does the same work as resetPriceFilter, and
     * the four methods below mirror their counterparts in the same way.
     */
    private fun resetPriceFilterFromHistory(
        textPrice: CharSequence,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textPrice
            )
        }
        applyFilters(productFilter.clearPrice())
    }

    private fun resetPickupDeliveryFilterFromHistory(
        textDeliveryPickup: CharSequence,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textDeliveryPickup
            )
        }
        applyFilters(productFilter.clearPickupDelivery())
    }

    private fun resetCategoryFilterFromHistory(
        textCategory: String,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textCategory
            )
        }
        applyFilters(productFilter.clearCategory())
    }

    private fun resetMainPropertyFilterFromHistory(
        textMainProperty: String,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to textMainProperty
            )
        }
        applyFilters(productFilter.clearMainProperty())
    }

    private fun resetPropertyFilterFromHistory(
        element: ProductFilterElement.Property,
        productFilter: ProductFilter
    ) {
        with(screen) {
            logEvent(
                "reset quick filter",
                "filter_category" to element.title
            )
        }
        applyFilters(productFilter.clearProperty(element.propertyId))
    }

    /**
     * isSelected says whether price was set when the chip was built. The sheet receives the
     * current filter and statistics and hands back a complete new ProductFilter.
     */
    private fun openPriceFilterSheet(
        textPrice: CharSequence,
        productFilter: ProductFilter,
        appliedStats: ApiProductFilters,
        isSelected: Boolean
    ) {
        with(screen) {
            logEvent(
                "quick filter tap",
                "filter_category" to textPrice
            )
            showBottomSheet(
                PriceFilterBottomSheet(
                    this,
                    productFilter,
                    appliedStats
                ) { newProductFilter ->
                    if (!isSelected) {
                        scrollToStart()
                    }
                    applyFilters(newProductFilter)
                }
            )
        }
    }

    /**
     * The two states computed in collectFastFilterItems are passed through unchanged, so the sheet
     * shows them as they were at the last update.
     */
    private fun openDeliveryFilterSheet(
        textDeliveryPickup: CharSequence,
        productFilter: ProductFilter,
        deliveryFilterState: DeliveryFilterBottomSheet.FilterState,
        pickupFilterState: DeliveryFilterBottomSheet.FilterState,
        isSelected: Boolean
    ) {
        screen.logEvent(
            "quick filter tap",
            "filter_category" to textDeliveryPickup
        )
        this.screen.showBottomSheet(
            DeliveryFilterBottomSheet(
                this.screen,
                productFilter,
                deliveryFilterState,
                pickupFilterState
            ) { newProductFilter ->
                if (!isSelected) {
                    scrollToStart()
                }
                applyFilters(newProductFilter)
            })
    }

    /**
     * Binds the shared adapter and sets visibility from whatever data it already holds, so
     * attaching after an update shows the chips right away.
     */
    fun attachRecyclerView(fastFilters: RecyclerView) {
        recyclerView = fastFilters.apply {
            adapter = this@FastFiltersController.adapter
            visibility = if (this@FastFiltersController.adapter.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns the number of selected chips. Null statistics hide the row and return 0 without
     * touching the adapter data. If showFastFilters is false, the row is hidden but the data is
     * still refreshed.
     */
    fun updateFastFilters(
        appliedFilterStatistics: ApiProductFilters?,
        productFilter: ProductFilter,
        showFastFilters: Boolean = true
    ): Int {
        if (appliedFilterStatistics == null) {
            recyclerView?.visibility = View.GONE
            return 0
        }

        val fastFilters = collectFastFilterItems(productFilter, appliedFilterStatistics)
        recyclerView?.visibility = if (showFastFilters && fastFilters.isNotEmpty()) View.VISIBLE else View.GONE
        // A stable split: selected chips come first, and each group keeps the order from
        // collectFastFilterItems. Example: [price, category*, color*, size], with * marking
        // selected chips, gives [category, color, price, size] and returns 2.
        val selectedFastFilters = fastFilters.filter { it.selected }
        val notSelectedFastFilters = fastFilters.filter { !it.selected }
        adapter.setData(selectedFastFilters + notSelectedFastFilters)
        return selectedFastFilters.size
    }

    // Scrolls the list back to the first item once the next data change has been laid out
    private fun scrollToStart() {
        // Each sheet callback calls this before applyFilters, so the tracker is in place for the
        // data change that the new filter leads to. If no RecyclerView is attached at that point,
        // nothing scrolls.
        adapter.addDataChangeTracker(object : ASimpleDataChangeTracker() {
            override fun onDataChanged() {
                recyclerView?.let { view ->
                    view.doOnLayout {
                        adapter.unregisterAdapterDataObserver(this)
                        view.scrollToPosition(0)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Negative ids reserved for the four built-in chips. They share one key space with
         * property ids in the map built by collectFastFilterItems and in the adapter keys.
         */
        private const val QUICK_FILTER_ID_PRICE = -98L
        private const val QUICK_FILTER_ID_PICKUP_DELIVERY = -99L
        private const val QUICK_FILTER_ID_CATEGORY = -100L
        private const val QUICK_FILTER_ID_MAIN_PROPERTY = -101L

        private fun bindFastFilterItem(
            binding: ItemFastFilterBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: FastFilterItem
        ) {
            binding.label.text = item.text

            // The clear icon shows only on selected chips. Listeners are set on every bind, so a
            // recycled view calls the lambdas of the item currently bound to it.
            binding.icon.apply {
                visibility = if (item.selected) View.VISIBLE else View.GONE
                setOnClickListener { view -> onFastFilterClear(item, view) }
            }
            binding.root.apply {
                // isActivated carries the selected state for the chip's styling.
                isActivated = item.selected
                setOnClickListener { view -> onFastFilterClick(item, view) }
            }
        }

        private fun onFastFilterClear(item: FastFilterItem, view: View) {
            item.onClear()
        }

        private fun onFastFilterClick(item: FastFilterItem, view: View) {
            item.onClick()
        }
    }
}
