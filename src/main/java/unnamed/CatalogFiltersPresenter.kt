/*
 * Presents the catalog product-filter screen. It reads the search parameters and the starting
 * filter from a bundle and keeps the current filter in data.productFilters. buildFilterElements
 * combines a filter with API filter data to produce a ContentState: an ordered list of toggles and
 * category selectors, the price bounds, and the bottom action. The action is NoProducts for zero
 * matches, Close when the filter still equals the starting filter, and Apply otherwise.
 * applyFilter hands the chosen filter to the launcher as an ApplyFilterTask.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import java.util.UUID
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams

class CatalogFiltersPresenter private constructor(params: ScreenParams, args: BundleArgs) :
    Navigator(params as EventActionParams) {

    /**
     * The public entry point wraps the raw Bundle in BundleArgs and then delegates to the private
     * constructor.
     */
    constructor(params: ScreenParams, bundle: Bundle) : this(params, BundleArgs(bundle))

    companion object {
        val factory = ViewModelFactoryBuilder(1).run {
            addInitializer(CatalogFiltersPresenter::class, PresenterInitializers(16))
            build()
        }
    }

    /**
     * Both values are read from the bundle by key. buildFilterElements compares initialFilters
     * with filter to choose between Close and Apply.
     */
    private val searchParams: ApiProductSearch by BundleProperty(args, SearchParamsKey(), 0)
    private val initialFilters: ProductFilter by BundleProperty(args, InitialFiltersKey(), 0)
    var filter: ProductFilter by StoredProperty(data::productFilters, ProductFilter.DEFAULT)

    private val pendingUpdates = MutableState2()

    /**
     * These fields are volatile, so a write from one thread is visible to other threads that read
     * them.
     */
    @Volatile
    private var productFiltersId: UUID? = null
    @Volatile
    private var apiProductFilters: ApiProductFilters? = null

    /**
     * Elements are added in a fixed order: the pickup toggle, then the delivery toggle, then
     * categories, then main properties, then each property group, then the by-receipt toggle. Any
     * group with nothing to show is left out.
     */
    fun buildFilterElements(filter: ProductFilter, filters: ApiProductFilters): ContentState {
        val mainProperties = filters.mainProperties
        val categories = filters.categories
        val properties = filters.properties
        val price = filter.getFilter(ProductFilterElement.Price::class.java)

        val elements = mutableListOf<Any>()

        // The pickup and delivery toggles appear only when the cart context has a delivery
        // context. data is cast to DefaultLocationContext, so any other context type throws
        // ClassCastException.
        if (!(data as DefaultLocationContext).cartContextState.noDeliveryContext) {
            // PICKUP TODAY
            val pickupToday = filter.getFilter(ProductFilterElement.PickupDelivery::class.java)?.pickupToday ?: false
            elements.add(
                when {
                    // Example: with count 50 and countPickup 20, the toggle is enabled with
                    // PickupTodayToggle. With countPickup 50, equal to count, it uses
                    // PickupToggle. With countPickup 0 it is disabled and unchecked, and a tap
                    // shows a hint.
                    filters.countPickup > 0 && filters.countPickup != filters.count ->
                        FilterItem(Text.resource(2131952536),
                            isChecked = pickupToday,
                            isEnabled = true,
                            action = PickupTodayToggle(!pickupToday))
                    filters.countPickup > 0 ->
                        FilterItem(Text.resource(2131952536),
                            isChecked = pickupToday,
                            isEnabled = true,
                            action = PickupToggle(!pickupToday))
                    else ->
                        FilterItem(Text.resource(2131952536),
                            isChecked = false,
                            isEnabled = false,
                            action = ShowHint(filter.isSet()))
                }
            )

            // DELIVERY
            if (data.isDeliveryEnabled) {
                // If the filter has no PickupDelivery element, withDelivery defaults to false.
                val withDelivery = filter.getFilter(ProductFilterElement.PickupDelivery::class.java)?.withDelivery ?: false
                elements.add(
                    when {
                        // Any positive countDelivery enables the toggle with DeliveryOnToggle.
                        // Zero disables it, and a tap shows the delivery hint.
                        filters.countDelivery > 0 && filters.countDelivery != filters.count ->
                            FilterItem(Text.resource(2131952816),
                                isChecked = withDelivery,
                                isEnabled = true,
                                action = DeliveryOnToggle(!withDelivery))
                        filters.countDelivery > 0 ->
                            FilterItem(Text.resource(2131952816),
                                isChecked = withDelivery,
                                isEnabled = true,
                                action = DeliveryOnToggle(!withDelivery))
                        else ->
                            FilterItem(Text.resource(2131952816),
                                isChecked = false,
                                isEnabled = false,
                                action = ShowDeliveryHint(filter.isSet()))
                    }
                )
            }
        }

        /* CATEGORIES */
        val showCategories = categories?.isNotEmpty() ?: false
        // The !! below is reached only after the null-or-empty check. The fixed ids -100 and -101
        // tag the categories and main-properties sections, while property groups use their own
        // propertyId.
        if (showCategories) {
            elements.add(CategoryItem(-100L, Text.resource(2131952509),
                categories!!.map { FilterElement.asFilterElement(it) },
                filter.categoryIds.isNotEmpty(),
                CategoryIdSelector)
            )
        }
        // When categories is null the log shows -1 as the size, which tells null apart from an
        // empty list.
        Log.v("CatalogFilters", "Categories: total elements = ${categories?.size ?: -1}. Show: $showCategories")

        /* MAIN PROPERTIES */
        val showMainProperties = mainProperties?.isNotEmpty() ?: false
        if (showMainProperties) {
            elements.add(CategoryItem(-101L, Text.resource(2131952516),
                mainProperties!!.map { FilterElement.asFilterElement(it) },
                filter.mainPropertyIds.isNotEmpty(),
                PropertyIdSelector)
            )
        }
        Log.v("CatalogFilters", "Main properties: total elements = ${mainProperties?.size ?: -1}. Show: $showMainProperties")

        /* PROPERTIES */
        if (!properties.isNullOrEmpty()) {
            properties.forEach { property ->
                val values = property.values?.map { FilterElement.asFilterElement(it) } ?: emptyList()
                val showTheseProperties = values.isNotEmpty()
                Log.v("CatalogFilters", "Properties: total elements = ${values.size}. Show: $showTheseProperties")
                if (showTheseProperties) {
                    val propertyId = property.propertyId
                    elements.add(CategoryItem(propertyId, Text.plain(property.title), values,
                        filter.getProperty(propertyId) != null,
                        PropertyFilterSelector(propertyId))
                    )
                }
            }
        }

        /* BY RECEIPT */
        if ((filters.countRecipe > 0 && filters.count != filters.countRecipe) || filter.hasByReceiptFilter) {
            // The toggle is checked only when a ByReceipt element exists with byReceipt set to
            // false. A missing element gives null, which is not false, so the toggle is unchecked.
            val byReceipt = filter.getFilter(ProductFilterElement.ByReceipt::class.java)?.byReceipt == false
            elements.add(FilterItem(Text.resource(2131952517),
                isChecked = byReceipt,
                isEnabled = true,
                action = ByReceiptToggle(!byReceipt))
            )
        }

        // PICKER ACTION
        val action = when {
            // Zero matches takes priority. After that, a filter equal to the starting one closes
            // the screen and a changed filter applies.
            filters.count == 0 -> PickerAction.NoProducts
            initialFilters == filter -> PickerAction.Close
            else -> PickerAction.Apply
        }
        // The ContentState carries the total price range from the API and the chosen minimum and
        // maximum. Both chosen values are null when no Price element is set.
        return ContentState(
            filters.totalMinPrice,
            filters.totalMaxPrice,
            price?.priceMin,
            price?.priceMax,
            elements,
            action,
            filter.isSet(),
            filter.count)
    }

    /**
     * Passes a PresenterActions start hook and an ApplyFilterTask for the given filter to the
     * launcher, and the launcher runs them.
     */
    fun applyFilter(filter: ProductFilter) {
        val onStart = PresenterActions(this, 24)
        val task = ApplyFilterTask(this, filter, null)
        launcher.launch(onStart, true, task)
    }
}
