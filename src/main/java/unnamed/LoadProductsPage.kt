package unnamed

import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.model.storable.ProductFilter

public suspend fun loadProductsPage(
    reset: Boolean,
    host: ProductSearchViewModel,
    filter: ProductFilter,
    offset: Int,
    extraItems: List<ListItem2>,
    pageSource: FlowCollector2,
) {
    if (reset) {
        if (!host.filterState.awaitReady()) {
            host.headerState.post(Unit2)
            return
        }
        host.sortOrder = emptySet()
    }

    val rpc = apiClient()
    val search: ApiProductSearch = buildProductSearch(
        host.buildSearch(),
        filter,
        host.filterState.value,
        appData().current()
    )
    val pageSize = host.pageSize
    // Zero-based page index, e.g. offset 40 with page size 20 asks for page 2.
    val page = offset / pageSize
    val result = rpc.searchProducts(search, page, pageSize)?.map { ProductItem3(ProductMapper.fromSummary(it)) }

    val count = result?.size ?: 0

    // Only a full page means more may follow; a short page ends paging.
    val more = result != null && result.size == pageSize

    if (result == null) {
        pageSource.finish()
        host.headerState.post(EmptyState2)
    } else {
        // skip products whose ids have already been listed
        val sort =
            host.sortOrder.toMutableSet().let { sort ->
                result.filter {
                    (it as? ProductItem3)?.product?.id?.let { id -> sort.add(id) } ?: true
                }
            }
        // Counts every fetched row, including skipped duplicates: offset 40 plus 20 rows gives 60.
        host.cachedPage = offset + count
        host.initialLoad = more

        val content: List<ListItem2> =
            when {
                // The trailing SingletonHolder2 is added only when another page is expected.
                extraItems.isEmpty() -> if (more) sort + SingletonHolder2 else sort
                else -> (extraItems.filter { it != SingletonHolder2 } + sort).let { if (more) it + SingletonHolder2 else it }
            }

        val header: Any =
            if (host.cachedPage == 0) {
                when {
                    filter.isSet() -> {
                        host.logEvent("no products with these filters", filter.getAsEvent())
                        NoProductsState
                    }

                    else -> NoFilterState
                }
            } else {
                CountState(host.cachedPage)
            }

        pageSource.finish()
        host.productsState.post(content)
        host.headerState.post(header)
    }
}
