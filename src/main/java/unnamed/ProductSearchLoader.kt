/*
 * Builds the coroutine body that loads one page of search results for a CategoryViewModel and
 * merges it into productItems. On refresh it checks the connection first, then clears loadedIds
 * and resets the API search. It requests 30 products and wraps each with cart, favorite and price
 * state. Products whose id was already loaded are dropped, and the rest are appended. pagingState,
 * canLoadMore, loadedIds and lastCartIds are then updated.
 */
package unnamed

import ru.talvira.app.App
import ru.talvira.app.model.storable.ProductFilter
import kotlinx.coroutines.CoroutineScope

internal fun CategoryViewModel.loadProductSearch(
    refresh: Boolean,
    productFilter: ProductFilter,
    skip: Int,
    items: List<Any>,
): suspend CoroutineScope.(LoadingSession) -> Unit = load@{ session ->
    if (refresh) {
        // An offline refresh sets LoadFailed and returns without calling session.finish or
        // touching loadedIds.
        if (!connection().checkConnected()) {
            pagingState.value = LoadFailed
            return@load
        }
        loadedIds = emptySet()
        App.api().resetSearch()
    }
    val cartInfo = App.store().cart()
    val cartContext = App.store().cartContext()
    val cartIds = App.store().cartIds() ?: emptySet()
    val favoriteIds = App.store().favoriteIds() ?: emptySet()
    // Page index is skip / 30, so skip 45 requests page 1, the same as skip 30.
    val products = App.api().searchProducts(
        CategoryNames.buildSearch(
            searchOrigin(),
            productFilter,
            connection().regionId,
            App.store().searchSettings()
        ),
        skip / 30,
        30
    )?.map { item ->
        val product = CategoryNames.toProduct(item)
        val cartProduct = cartInfo.itemFor(product)
        ProductItemState(
            product,
            cartProduct,
            item.productId in cartIds,
            item.productId in favoriteIds,
            CollectionFormatter.priceState(
                cartInfo,
                cartContext,
                product.id,
                cartProduct
            ),
            cartContext.avgPriceContext,
            CategoryViewModel.intervalFor(cartProduct, cartContext)
        )
    }
    // A full page means more products may follow
    val hasMore = products != null && products.size == 30
    val loadedCount = products?.size ?: 0
    when {
        products == null -> {
            session.finish()
            pagingState.value = LoadFailed
        }
        else -> {
            val seenIds = loadedIds.toMutableSet()
            val filteredItems = products.filter {
                val id = (it as? ProductItemState)?.product?.id
                // Items without a product id always pass; a repeated id is dropped because add
                // returns false the second time.
                id == null || seenIds.add(id)
            }
            loadedIds = seenIds
            // newPage counts raw loaded products before deduplication, so skip 0 with an empty
            // result gives 0.
            val newPage = skip + loadedCount
            canLoadMore = hasMore
            // Existing items, without their trailing ItemDividers, come first, followed by the new
            // items. ItemDividers is appended only when a full page arrived.
            val updatedList = when {
                items.isEmpty() -> when {
                    hasMore -> filteredItems + ItemDividers
                    else -> filteredItems
                }
                else -> items.filter { it != ItemDividers }.let {
                    when {
                        hasMore -> it + filteredItems + ItemDividers
                        else -> it + filteredItems
                    }
                }
            }
            val paginationState = when {
                // An empty first page logs an event and gives PagingState(true) when a filter is
                // set, else PagingState(false); later pages give Idle.
                newPage == 0 -> when {
                    productFilter.isSet() -> {
                        logEvent("no products with these filters", productFilter.getAsEvent())
                        PagingState(true)
                    }
                    else -> PagingState(false)
                }
                else -> PagingState.Idle
            }
            lastCartIds = cartIds
            session.finish()
            productItems.value = updatedList
            pagingState.value = paginationState
        }
    }
}
