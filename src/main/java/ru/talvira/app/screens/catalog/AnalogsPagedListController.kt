/*
 * Pages the analogs list of the product detail screen by passing each requested start and count
 * straight to an AnalogsRangeLoader, then post-processes each loaded page before the base
 * controller uses it.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.view.Item
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.PagedLoadableListController

internal class AnalogsPagedListController(
    screen: AProductDetailScreen,
    adapter: ListRecyclerViewAdapter,
    itemCallback: (Any) -> Unit,
    item: Item,
    rangeLoader: AnalogsRangeLoader
) : PagedLoadableListController<Item>(
    screen,
    adapter,
    itemCallback,
    item,
    loader = { start: Int, count: Int -> rangeLoader.loadRange(start, count) }
) {
    // An empty first page is replaced by a single "nothing found" item.
    override suspend fun transformLoadedData(
        currentlyLoaded: Int,
        data: List<Item>
    ): List<Item> {
        // A currentlyLoaded of 0 marks the first page, so an empty later page passes through as an
        // empty list rather than adding a second empty-result item.
        return when {
            data.isEmpty() && currentlyLoaded == 0 -> listOf<AProductDetailScreen.EmptyResultItem>(
                AProductDetailScreen.EmptyResultItem()
            )
            else -> data
        }
    }
}
