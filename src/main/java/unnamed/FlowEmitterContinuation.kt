/*
 * Runs one of several suspending bodies chosen by matchState, and the constructor used decides
 * which of p0, p1 and p2 are filled. States 0 to 3 cast the first argument to a collector and emit
 * what the stored transform returns for the second argument or for the elements of its array.
 * State 4 reloads catalog filters for a presenter and publishes a new state only for the newest
 * request. Any state above 4 re-reads both search lists and rebuilds the items only when the
 * stored lists differ from the fresh ones.
 */
package unnamed

import java.util.UUID
import org.koin.generated.DefaultKy.llI1ll1llll
import org.koin.generated.DefaultKy.llllI1llllll1lllll
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.model.storable.ProductFilter
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending two-argument block; [matchState] selects the body:
 * 0..3 transform a value (or combined values) and emit it, 4 reloads catalog filters,
 * 5 refreshes the search lists.
 */
class FlowEmitterContinuation private constructor(
    val matchState: Int,
    val p0: Any?,
    val p1: Any?,
    val p2: Any?
) : suspend (Any?, Any?) -> Unit {

    /**
     * Stores the block in p2 and leaves p0 and p1 null; the matchState passed in decides which
     * cast of p2 is applied.
     */
    constructor(block: LambdaBlock, matchState: Int) : this(matchState, null, null, block)

    /**
     * Fixes the state at 4, with the presenter in p1 and the filter to apply in p2.
     */
    constructor(presenter: CatalogFiltersPresenter, filter: ProductFilter) : this(4, null, presenter, filter)

    constructor(lambda: SuspendLambda, matchState: Int) : this(matchState, null, null, lambda)

    /**
     * Fixes the state at 5 and keeps the previously shown lists in p1 and p2 for comparison
     * against fresh ones.
     */
    constructor(viewModel: SearchViewModel, oldPrimary: List<*>, oldSecondary: List<*>) :
        this(5, viewModel, oldPrimary, oldSecondary)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?) {
        when (matchState) {
            0 -> {
                val collector = first as ia4
                val transform = p2 as suspend (Any?) -> Any?
                collector.emit(transform.invoke(second))
            }

            1 -> {
                val collector = first as ia4
                // The array must hold at least three values or indexing throws; states 2 and 3
                // likewise need five and two.
                val values = second as Array<Any?>
                val transform = p2 as llI1ll1llll
                collector.emit(
                    (transform as suspend (Any?, Any?, Any?) -> Any?).invoke(values[0], values[1], values[2])
                )
            }

            2 -> {
                val collector = first as ia4
                val values = second as Array<Any?>
                val transform = p2 as llllI1llllll1lllll
                collector.emit(
                    (transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)
                        .invoke(values[0], values[1], values[2], values[3], values[4])
                )
            }

            3 -> {
                val collector = first as ia4
                val values = second as Array<Any?>
                val transform = p2 as LambdaBlock3
                collector.emit((transform as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1]))
            }

            4 -> {
                val progress = second as LoadingHandle
                val presenter = p1 as CatalogFiltersPresenter
                // Only the latest request may publish its result
                val requestId = UUID.randomUUID()
                presenter.requestId = requestId
                val api = ServiceLocator.api()
                // The current search is read once for the request and again for merging with the
                // new filter and the preference filter context.
                val search = presenter.searchDelegate.getValue(presenter, CatalogFiltersPresenter.properties[0]) as ApiProductSearch
                val merged = SearchFilters.merge(
                    presenter.searchDelegate.getValue(presenter, CatalogFiltersPresenter.properties[0]) as ApiProductSearch,
                    p2 as ProductFilter,
                    ServiceLocator.preferences().filterContext()
                )
                val filters = api.loadFilters(search, merged) as ApiProductFilters?

                when {
                    // A null result reports failure and finishes the handle without storing the
                    // filter or the loaded filters.
                    filters == null -> {
                        presenter.state.post(FiltersLoadFailed)
                        progress.done()
                    }

                    // Another call has replaced requestId in the meantime, so this result is
                    // dropped and only the handle is finished.
                    requestId != presenter.requestId -> {
                        progress.done()
                    }

                    else -> {
                        // The filter and the loaded filters are stored before the state is built,
                        // so the presenter holds what it is about to post.
                        presenter.filterDelegate.setValue(presenter, CatalogFiltersPresenter.properties[2], p2 as ProductFilter)
                        presenter.filters = filters
                        val newState = presenter.buildState(p2 as ProductFilter, filters)
                        progress.done()
                        presenter.state.post(newState)
                    }
                }
            }

            else -> {
                val viewModel = p0 as SearchViewModel
                // A null from either loader falls back to NoItems, so the comparison below works
                // with lists.
                val primary = ServiceLocator.searchStorage().primaryLoader.fetchOrDefault(false) as List<*>? ?: NoItems
                val secondary = ServiceLocator.searchStorage().secondaryLoader.fetchOrDefault(false) as List<*>? ?: NoItems
                // Lists compare by content, so if both match the old ones nothing is posted; a
                // change in either list rebuilds all items with the current favorites.
                if (primary != p1 as List<*> || secondary != p2 as List<*>) {
                    val favorited = (ServiceLocator.preferences() as AppPreferences).favorites()
                    val list2 = SearchViewModel.buildItems(primary, favorited ?: NoItems, secondary)
                    // The query is reset before the rebuilt items are posted.
                    viewModel.query.post(QueryContent(""))
                    viewModel.items.post(list2)
                }
            }
        }
    }
}
