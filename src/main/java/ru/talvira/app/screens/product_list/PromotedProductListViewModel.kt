/*
 * Product list view model on the filtering base whose base search is a fixed filter supplied at
 * construction, with the title passed to setQuery on creation.
 */
package ru.talvira.app.screens.product_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen

class PromotedProductListViewModel(
    private val baseFilter: ApiProductSearch,
    title: String
) : AFilteringProductListViewModel(Screen.PromotedProductList, SortOption.Default) {

    init {
        setQuery(title)
    }

    override fun createBaseSearch(): ApiProductSearch = baseFilter

    class Factory(
        private val title: String,
        private val baseFilter: ApiProductSearch
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: modelClass is not compared, so this factory only suits requests
         * for this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return PromotedProductListViewModel(baseFilter, title) as T
        }
    }
}
