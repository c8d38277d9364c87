/*
 * Base for product lists that load everything in one call and report Blank, InitialLoading,
 * LoadError or Loaded. reload reads the cart, context, favorite and subscribed data, then maps the
 * loaded products to rows. It sets LoadError on a null result, or Loaded with the count and the
 * new rows. Subclasses supply loadProducts.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.screens.Screen

sealed class ASimpleProductListModel(
    screen: Screen,
) : AProductListViewModel<SimpleProductListLoadingState>(
    screen = screen,
    initialLoadingState = SimpleProductListLoadingState.Blank,
) {
    /**
     * With force false and 3 rows shown, the setInitialLoading callback goes to the loader and the
     * rows stay until the result arrives. With an empty list, or with force true, null is passed
     * instead.
     */
    fun reload(force: Boolean = false) {
        // With items already shown, the loading state is switched only through the loader callback
        val showLoading = if (!force && !mutableItems.value.isNullOrEmpty()) {
            ::setInitialLoading
        } else {
            null
        }
        // A forced reload shows the initial state at once and drops the old rows before loading
        // starts.
        if (force) {
            mutableLoadingState.value = SimpleProductListLoadingState.InitialLoading
            mutableItems.value = emptyList()
        }
        launchWithLoader(showLoading) { loader ->
            val cartInfo = localData.getCartInfo()
            val cartContextState = localData.getCartContextState()
            val favoriteProductIds = localData.favoriteProductIds.orEmpty()
            val subscribedProductIds = localData.subscribedProductIds.orEmpty()
            val listItems = loadProducts()?.map { product ->
                buildProductListItem(cartInfo, cartContextState, favoriteProductIds, subscribedProductIds, product)
            }
            // The loader is hidden before the outcome is written, on both the error path and the
            // success path.
            loader.hide()
            if (listItems == null) {
                mutableLoadingState.value = SimpleProductListLoadingState.LoadError
            } else {
                // Loaded keeps the row count, so an empty result gives Loaded(0) rather than an
                // error.
                mutableLoadingState.value = SimpleProductListLoadingState.Loaded(listItems.size)
                mutableItems.value = listItems
            }
        }
    }

    private fun setInitialLoading() {
        mutableLoadingState.value = SimpleProductListLoadingState.InitialLoading
    }

    /**
     * Returning null marks a failed load and leads to LoadError. An empty list is a successful
     * load.
     */
    protected abstract suspend fun loadProducts(): List<ApiProductSummary>?
}
