/*
 * Loads one page of product search results and publishes it appended to the earlier items. A null
 * response hides the loader and shows a message instead. Otherwise hasMore is updated and items
 * are cleared first when refreshing.
 */
package unnamed

import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App

/**
 * A page returning exactly 30 products marks that more may follow.
 */
private const val PAGE_SIZE = 30

internal suspend fun ProductPriceLoader.loadPage(
    loader: LoaderHandle,
    offset: Int,
    refresh: Boolean,
    previousItems: List<SearchItem>) {
        // offset / PAGE_SIZE is the page number, so offset 60 requests page 2, and offset 45 is
        // rounded down to page 1.
        val products = App.rpc.searchProductList(ApiProductSearch(
            productIds = productIds.toSet(),
            query = source.checkoutId.text,
            cityId = App.appData.cityIdValue,
            checkupId = source.checkup
        ), offset / PAGE_SIZE, PAGE_SIZE)?.map { review -> toSearchItem(review) }

        if (products == null) {
            // The error message shows instantly only when no filters are set.
            val delayMode = when {
                this.filters.isEmpty() -> DelayMode.Instantly
                else -> DelayMode.Nope
            }
            loader.hide()
            dispatcher.showMessage(2131952258, delayMode)
            return
        }

        hasMore = products.size == PAGE_SIZE

        if (refresh) {
            items.clear()
        }

        loader.hide()
        // New products are placed after previousItems.
        publishProducts(previousItems + products, hasMore)
    }
