package unnamed

import ru.talvira.app.screens.menu.PartnerReviewListScreen
import ru.talvira.app.utils.adapters.AListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.PagedLoadableListController

/**
 * Pages of 30 reviews; the base drops rows whose key was already seen, asks page offset / 30 and
 * expects more only after a page of exactly 30 items.
 */
class PartnerReviewPager(
    private val screen: PartnerReviewListScreen,
    state: AListRecyclerViewAdapter<Any?>,
    filter: (Any?) -> Long?,
    fetcher: suspend (Int, Int) -> List<Any?>?
) : PagedLoadableListController<Any?>(screen, state, filter, pageSize = 30, doLoad = fetcher) {

    override suspend fun transformLoadedData(currentlyLoaded: Int, data: List<Any?>): List<Any?> {
        // An empty first page gets no header rows, so the list stays empty.
        if (currentlyLoaded == 0 && data.isEmpty()) return emptyList()

        return if (currentlyLoaded == 0) {
            buildList<Any?> {
                add(SummaryReviewItem(screen.partner.rating, screen.partner.image))
                // The sort row appears only with at least two reviews.
                if (data.size > 1)
                    add(PartnerReviewItem(screen.sort))
                addAll(data)
            }
        } else data
    }
}
