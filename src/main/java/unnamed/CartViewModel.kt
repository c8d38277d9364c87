/*
 * Loads the region's products of the day into a paged product list, wrapping each product with
 * cart availability, offer state and favorite and subscription flags. While the view model's scope
 * is alive, the init block collects the favorites store changes and the favorite screen state.
 * loadProducts stores the entries it builds both in the volatile products field and in
 * productsState. resultState then reads that field to decide which empty state to show, so it
 * reflects whichever load finished last.
 */
package unnamed

import android.os.Bundle
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.storage.AppContext as AppPreferences

class CartViewModel(params: ScreenParams, bundle: Bundle) :
    PagedProductsViewModel(params, ReviewsSource.PRODUCTS, bundle, ReviewsSource.DEFAULT) {

    @Volatile
    private var products: List<Any?> = emptyList()
    /**
     * The holder starts with the empty list and is replaced with the entries of each load.
     */
    private val productsState = MutableValueHolder(products)

    init {
        // Each flow is collected in the view model scope by a CartItemsCollector, which gets this
        // view model and a distinct mode number (0 here, 1 below).
        LifecycleExtensions.onEach(
            (AppGraph.preferences() as AppPreferences).favoritesStore.changes,
            StateFlowConverter.scope(this),
            CartItemsCollector(this, 0)
        )
        LifecycleExtensions.onEach(
            (AppGraph.preferences() as AppPreferences).favoriteScreenState,
            StateFlowConverter.scope(this),
            CartItemsCollector(this, 1)
        )
    }

    override fun emptyState(): Any = EmptyState

    override fun errorState(): Any = ErrorState

    override fun resultState(totalPages: Int, filter: ProductFilter): Any {
        // With zero pages, an active filter is logged and wins over the product check. Without a
        // filter, the state carries whether the last load produced entries: three entries give
        // ProductsResultState(true).
        if (totalPages == 0) {
            if (filter.isSet) {
                logEvent("no products with these filters", filter.asEvent)
                return FilteredState
            }
            return ProductsResultState(!products.isEmpty())
        }
        return PagedResultState(totalPages)
    }

    override fun createSearchRequest(): ApiProductSearch {
        val regionId = AppGraph.preferences().currentRegionId()
        // The request always targets the current region and sets productOfTheDay, whatever the
        // filter.
        return ApiProductSearch(regionId = regionId, productOfTheDay = true)
    }

    override fun idleState(): Any = IdleState

    override suspend fun loadProducts(
        items: ArrayList<Any?>,
        page: Int,
        isAppending: Boolean,
        filter: ProductFilter
    ): Any {
        // result is the caller's list; the entries built below go only to products and
        // productsState, not into it.
        val result: List<Any?> = items
        val api = AppGraph.apiClient()
        val summaries = api.getProductsOfTheDay(api.settings.currentRegionId())
        // A null response becomes an empty list. Preferences are read again for every summary, so
        // each entry sees their current values.
        val entries = summaries?.map { summary ->
            val product = CategoryNames.toProduct(summary)
            val cart = (AppGraph.preferences() as AppPreferences).cartState()
            val state = (AppGraph.preferences() as AppPreferences).cartContextState()
            val favoriteIds = (AppGraph.preferences() as AppPreferences).favoriteProductIds() ?: emptySet()
            val subscribedIds = (AppGraph.preferences() as AppPreferences).subscribedProductIds() ?: emptySet()
            val availability = cart.availabilityOf(product)
            val offerState = OfferStates.resolve(cart, state, product.details, availability)
            val priceInfo = product.priceInfo
            CartItemEntry(
                product,
                priceInfo,
                summary.productId in favoriteIds,
                summary.productId in subscribedIds,
                offerState,
                state.favoritePharmaciesAmount,
                state.avgPriceContext
            )
        } ?: emptyList()
        products = entries
        productsState.update(entries)
        // The title is appended only on a first, unfiltered load that returned entries. Appending,
        // filtering or an empty result returns the list unchanged.
        if (filter.isSet || isAppending || entries.isEmpty()) {
            return result
        }
        val text = Text.resource(2131953311)
        val section = ProductsSection.ProductsOfTheDay
        // The plus operator returns a new list with the title at the end; items itself is left
        // unmodified.
        return result + TitleItem(text)
    }

    override fun loadingState(): Any = LoadingState

    companion object {
        @JvmField
        val factory = ViewModelFactoryBuilder(1).apply {
            // The factory registers a single initializer for this class.
            addInitializer(CartViewModel::class, ScreenViewModelInitializer(5))
        }.build()
    }
}
