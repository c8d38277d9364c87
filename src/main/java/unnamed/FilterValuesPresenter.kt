/*
 * Builds the list state for a screen that picks filter values by id. The value list and filter
 * name come from the bundle, while the search text and the initial and current selections live in
 * the saved state holder. applyQuery stores the query and selection, orders and searches the
 * values, then publishes one ProductFilterCategoryState through stateChannel. Subclasses supply
 * defaultState, which decides whether clearing is enabled, and refresh.
 */
package unnamed

import android.os.Bundle
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.utils.ScreenParams

abstract class FilterValuesPresenter(
    args: ScreenParams, bundle: Bundle?, cq: StateHandleFactory,
) : BaseViewModel(args) {
    protected val bundleStore = BundleStorage(bundle)
    private val stateStore = ViewPagerHolder(cq)

    protected val filterName by bundleStore.String()
    var filter: ProductFilter by DefaultValueDelegate(App.data::productFilters, ProductFilter.DEFAULT)
    protected val values by bundleStore.params(FilterElementListType())
    var initialState: Set<Long>? by stateStore.Json(InitialStateSerializer(), cq)
    var actualState: Set<Long>? by stateStore.Json(ActualStateSerializer(), cq)
        private set

    protected var lastQuery: String by stateStore.String(cq)

    val stateChannel = MutableState<ProductFilterCategoryState>()

    val currentState: Set<Long>
        get() = actualState ?: emptySet()

    protected fun applyQuery(query: String = lastQuery, state: Set<Long> = currentState) {
        lastQuery = query
        actualState = state

        val initialState = initialState ?: emptySet()

        // Values that are disabled and were not initially selected move to the end; disabled but
        // initially selected ones stay among the enabled values, and both groups keep their order.
        val enabled = values.filter { !(it.isDisabled && it.id !in initialState) }
        val disabled = values.filter { it.isDisabled && it.id !in initialState }
        val result = enabled + disabled
        val filtered = result.let { elements ->
            if (query.isNotBlank()) {
                // Splitting "a, b" gives "a", "" and "b", so blank pieces are dropped and only "a"
                // and "b" must match.
                val words = query.split(" ", ",", ".").mapNotNull { word ->
                    word.ifBlank { null }
                }
                if (words.isNotEmpty()) {
                    // every query word has to occur in the title, case-insensitively
                    elements.filter { element -> words.all { word -> element.title.contains(word, ignoreCase = true) } }
                } else {
                    elements
                }
            } else {
                elements
            }
        }

        // The count is of selected ids, including any the query hides, not of shown rows.
        val caption = if (filtered.isEmpty()) Text.text(R.string.filter_category_search_empty)
        else Text.text(R.string.filter_category_results_count, state.size)
        // Saving needs at least one visible row and at least one selected id.
        val isSaveEnabled = filtered.isNotEmpty() && state.isNotEmpty()
        val isClearEnabled = defaultState() != state
        val isSearchEnabled = values.size > 10
        val elements = filtered.map { FilterElementItem(it, it.id in state) }

        stateChannel.set(
            ProductFilterCategoryState(
                query, caption, isSaveEnabled, isClearEnabled, isSearchEnabled, elements
            )
        )
    }

    abstract fun defaultState(): Set<Long>

    abstract fun refresh()
}
