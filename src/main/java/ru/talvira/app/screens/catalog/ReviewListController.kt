/*
 * Pages review items through the base paged controller and changes only the first page: a
 * placeholder when it is empty, a product summary header otherwise.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.view.Item
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.PagedLoadableListController

internal class ReviewListController(
    private val screen: AProductDetailScreen,
    recyclerView: ListRecyclerViewAdapter,
    item: Item,
    listStateChangeListener: (State) -> Unit,
    itemLoader: suspend (Int, Int) -> List<Item>?
) : PagedLoadableListController<Item>(
    screen, recyclerView, listStateChangeListener, item, loader = itemLoader
) {
    /**
     * When currentlyLoaded is 0, five reviews become six items with the summary first; for any
     * other value, data is returned unchanged.
     */
    override suspend fun transformLoadedData(currentlyLoaded: Int, data: List<Item>) =
        if (currentlyLoaded == 0 && data.isEmpty())
            listOf(AProductDetailScreen.NoReviewsItem())
        else if (currentlyLoaded == 0)
            listOf(AProductDetailScreen.ReviewSummaryItem(screen.product)) + data
        else data
}
