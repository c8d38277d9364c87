/*
 * Creates a filtering product list view model for a catalog category or subcategory, starting with
 * the default sort option. A factory constructor captures the category or subcategory in a lambda,
 * and the view model keeps that lambda. Each time a base search is needed, it calls the lambda
 * with the delivery type selected at that moment.
 */
package ru.talvira.app.screens.product_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiSubCategory
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen

class CatalogProductListViewModel(
    screen: Screen,
    private val baseFilterBuilder: (Long) -> ApiProductSearch
) : AFilteringProductListViewModel(screen, SortOption.Default) {

    override fun createBaseSearch(): ApiProductSearch {
        // The delivery is read on every call rather than once, so a changed selection reaches the
        // next search.
        return baseFilterBuilder(localData.selectedDelivery())
    }

    class Factory private constructor(
        private val screen: Screen,
        private val baseFilterBuilder: (Long) -> ApiProductSearch
    ) : ViewModelProvider.Factory {

        /**
         * Subcategory lists narrow the search by the subcategory's merged property ids as well as
         * its category id.
         */
        constructor(subCategory: ApiSubCategory): this(
            screen = Screen.SubCategory,
            baseFilterBuilder = { selectedDelivery ->
                ApiProductSearch(
                    categoryId = subCategory.categoryId,
                    propertyIds = subCategory.mergedPropertyIds,
                    deliveryType = selectedDelivery
                )
            }
        )

        /**
         * Category lists filter by category id and delivery type only.
         */
        constructor(category: ApiCategory): this(
            screen = Screen.ProductList,
            baseFilterBuilder = { selectedDelivery ->
                ApiProductSearch(
                    categoryId = category.categoryId,
                    deliveryType = selectedDelivery
                )
            }
        )

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return CatalogProductListViewModel(screen, baseFilterBuilder) as T
        }
    }
}
