/*
 * Loads filter data for the product detail screen and then starts the analogs list. It fetches the
 * unfiltered filters, then the filters for the query built from the screen's current product
 * filter and city. It stores both on the screen. Only while the coroutine scope is still active
 * does it update the filters button and begin the first analogs load.
 */
package ru.talvira.app.screens.catalog

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.api.applyFilter

private class PageFiltersLoader(
    private val screen: AProductDetailScreen,
    private val search: ApiProductSearch,
    private val keepFiltersVisible: Boolean
) {
    suspend fun load(scope: CoroutineScope) {
        val firstFilters = screen.rpc
            .fetchFilters(search, null as ApiProductSearch?)
        val last = applyFilter(search, screen.getProductFilter(), screen.getSession().cityId)
        val lastFilters = screen.rpc.fetchFilters(search, last)
        // Both filter sets are stored before the isActive check, so they are kept even when the
        // scope is no longer active.
        screen.setFilters(firstFilters)
        screen.setLastFilters(lastFilters)
        if (scope.isActive) {
            if (screen.page is AProductDetailScreen.AnalogsPage) {
                val buttonFilters: View = screen.binding.filtersPanel.buttonFilters
                val visibility: Int
                // Hide the filters button when there is nothing to filter by
                if (!keepFiltersVisible && firstFilters != null && firstFilters.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }

                buttonFilters.visibility = visibility
            }

            screen.analogs.startInitialLoad(PageStatusReference(screen))
        }
    }
}
