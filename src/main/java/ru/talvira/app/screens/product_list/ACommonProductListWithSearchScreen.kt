package ru.talvira.app.screens.product_list

import androidx.core.view.isVisible
import ru.talvira.app.screens.ScreenGroup
import unnamed.CancelReason
import unnamed.CommonListViewModel
import unnamed.ProductListBinding
import unnamed.ProductsListState
import unnamed.ScreenId

abstract class ACommonProductListWithSearchScreen<VM : CommonListViewModel<ProductsListState>>(
    screen: ScreenId,
    kind: ScreenGroup,
) : AProductListWithSearchScreen<ProductsListState, VM>(
    screen, kind
) {

    /**
     * Loading shows the pull-to-refresh spinner as the loading indicator. ErrorState closes this
     * screen with an error message.
     */
    final override fun renderState(input: ProductListBinding, loadingState: ProductsListState) {
        when (loadingState) {
            ProductsListState.Loading -> {
                input.swipeRefresh.isRefreshing = true
            }

            ProductsListState.ErrorState -> {
                hideLoading()
                popScreenWithImageMessage(CancelReason.Error)
            }

            ProductsListState.Loaded -> {
                hideLoading()
            }

            else -> {}
        }
        // This runs for every state but Loading, so a pull-to-refresh spinner stops once loading
        // ends. Each view below is shown only for its own state, and all are hidden otherwise.
        if (loadingState != ProductsListState.Loading) input.swipeRefresh.isRefreshing = false
        input.contentStateLayout.root.isVisible = loadingState == ProductsListState.Content
        input.noFilterView.isVisible = loadingState == ProductsListState.NoFilterState
        input.noProductsView.isVisible = loadingState == ProductsListState.NoProductsState
    }

}
