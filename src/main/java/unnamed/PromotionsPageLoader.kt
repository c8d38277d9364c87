/*
 * Loads one page of 30 promotions and publishes the combined list to the view model. On refresh it
 * starts PromotionsCoroutine in parallel and stores its result as the view model's current
 * promotions; otherwise the stored list is reused. A null page finishes the collector and reports
 * LoadFailed. Otherwise the list is built from earlier items and the new page, and LoadSucceeded
 * follows.
 */
package unnamed

import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.app.App

class PromotionsPageLoader(
    private val refresh: Boolean,
    private val viewModel: PromotionsViewModel,
    private val offset: Int,
    private val items: List<ApiPromotionSummary>,
) {
    suspend fun load(collector: FlowCollector2) {
        // Started before the page request so both run at once; it is awaited only after
        // getProductsList returns.
        val currentPromotions = if (refresh) {
            CoroutineLauncher.async(ViewModelScopes.scopeOf(viewModel), PromotionsCoroutine(viewModel, null, 10))
        } else {
            null
        }

        val rpc = App.rpc
        // Offset maps to a page by integer division; e.g. offset 60 gives page 2 and offset 45
        // gives page 1.
        val promotions: List<ApiPromotionSummary>? = rpc.getProductsList(
            category = null,
            page = offset / 30,
            pageSize = 30,
            localCity = rpc.session.cityId()
        )
        val promotions1: List<ApiPromotionSummary>
        if (!refresh) {
            promotions1 = viewModel.currentPromotions
        } else {
            promotions1 = currentPromotions?.await() ?: emptyList()
            viewModel.currentPromotions = promotions1
            viewModel.currentPromotionsState.update(promotions1)
        }
        // Exactly 30 results mean more may follow; a shorter page ends paging.
        val hasNextPage = promotions != null && promotions.size == 30
        if (promotions == null) {
            collector.finish()
            viewModel.loadState.update(LoadFailed)
            return
        }
        viewModel.hasNextPage = hasNextPage

        val pageItems = buildList {
            // The empty item appears only when this page is empty, is the last one and no earlier items exist.
            if (!hasNextPage && promotions.isEmpty() && items.isEmpty()) {
                add(EmptyPromotionsItem)
            } else {
                if (promotions1.isNotEmpty()) {
                    // The header goes first whenever current promotions exist, ahead of both
                    // earlier and new items.
                    add(ArchivedHeaderItem)
                }
                items.forEach { item ->
                    add(PromotionItem(item))
                }
                promotions.forEach { add(PromotionItem(it)) }
                if (hasNextPage) {
                    add(LoadMoreItem)
                }
            }
        }

        collector.finish()
        viewModel.promotionItems.update(pageItems)
        viewModel.loadState.update(LoadSucceeded)
    }
}
