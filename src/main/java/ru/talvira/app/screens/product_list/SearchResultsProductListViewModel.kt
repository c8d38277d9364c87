/*
 * Product list view model on the filtering base for search results: the base search combines the
 * query with the city alias from local data, and sorting starts from the search-results default.
 */
package ru.talvira.app.screens.product_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen

class SearchResultsProductListViewModel(
    screen: Screen,
    private val searchQuery: String?
) : AFilteringProductListViewModel(screen, SortOption.DefaultForSearchResults) {

    init {
        // A null query becomes an empty string for setQuery, while createBaseSearch still passes
        // null as the query.
        setQuery(searchQuery ?: "")
    }

    override fun createBaseSearch(): ApiProductSearch =
        ApiProductSearch(query = searchQuery, cityAlias = localData.cityAlias)

    class Factory(
        private val screen: Screen,
        private val searchQuery: String?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return SearchResultsProductListViewModel(screen, searchQuery) as T
        }
    }
}
