/*
 * Shows a product list under a caller-given title and base search filter. The title survives state
 * saving and restoring, and it also serves as the search text. Callers supply both values through
 * openWithTitle. Clearing the search goes to the search screen with no query, and tapping a
 * product opens its details for the same kind.
 */
package ru.talvira.app.screens.catalog

import android.content.Context
import android.os.Bundle
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

abstract class AFilteredProductListScreen(
    screen: Screen,
    group: ScreenGroup,
    defaultSortOption: SortOption = SortOption.Default
) : ASearchableProductListScreen(screen, group, defaultSortOption) {
    private var title = ""

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A bundle without the key restores an empty title.
        title = bundle.getString("ListTitle", "")
    }

    override fun saveState(): Bundle {
        return super.saveState().apply {
            putString("ListTitle", title)
        }
    }

    protected fun getTitle() = title

    protected open fun getSearchScreenTarget(query: String? = null): TargetScreen =
        TargetScreen.Search(kind, query)

    fun openWithTitle(title: String, baseFilter: ApiProductSearch): ASearchableProductListScreen {
        this.title = title
        return super.withBaseFilter(baseFilter)
    }

    override fun buildProductDetailScreen(productId: Long) =
        TargetScreen.ProductDetails(kind, productId)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        App.event.logScreenName(activity, "Товары")
    }

    /**
     * The map holds only the title, whatever the source flag is.
     */
    override fun getScreenParams(source: Boolean): Map<String, Any> {
        return mapOf("product_list" to title)
    }

    override val searchQuery: String get() = title

    override fun onSearchCleared() {
        // With no query given, the search screen opens blank unless a subclass overrides the
        // target.
        navigateTo(getSearchScreenTarget(), null)
    }
}
