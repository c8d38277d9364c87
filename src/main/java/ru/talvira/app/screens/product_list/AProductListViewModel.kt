/*
 * Holds the product rows and loading state shared by the product-list view models, and keeps those
 * rows in step with four local data streams. Subclasses write through mutableItems and
 * mutableLoadingState, and screens read getItems and getLoadingState. A user emission clears the
 * list and resets the loading state. Cart emissions rebuild every product row's button state, and
 * the other two streams refresh the subscribed or favorite flag from the emitted id set. Rows are
 * replaced through with, and the list is posted only when the mapped result differs from the
 * current one.
 */
package ru.talvira.app.screens.product_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.ALoadableBaseViewModel
import ru.talvira.app.App
import ru.talvira.app.api.RPC
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.screens.Screen
import ru.talvira.app.storage.LocalData
import ru.talvira.app.utils.collectIn

sealed class AProductListViewModel<LoadingState : Any>(
    screen: Screen,
    initialLoadingState: LoadingState,
) : ALoadableBaseViewModel(screen) {

    private val items = MutableLiveData<List<ListItem>>(emptyList())
    val getItems: LiveData<List<ListItem>> get() = items

    protected val mutableItems: MutableLiveData<List<ListItem>> get() = items

    /**
     * initialLoadingState is also captured by the user collector in init, which restores it
     * whenever the user changes.
     */
    private val loadingState = MutableLiveData(initialLoadingState)
    val getLoadingState: LiveData<LoadingState> get() = loadingState

    protected val mutableLoadingState: MutableLiveData<LoadingState> get() = loadingState

    protected val localData: LocalData get() = App.localData

    protected val rpc: RPC get() = App.rpc

    /**
     * Builds buttons state for a product based on current cart and user context state.
     */
    protected fun buildButtonState(
        cartInfo: CartInfo,
        cartContextState: CartContextState,
        product: ProductInfo,
        toCartAmount: Int = 1,
        changeAmount: Int = 1,
    ): ProductCartButtonState = buildProductButtonState(cartInfo, cartContextState, product, toCartAmount, changeAmount)

    /**
     * Converts the summary once and reuses that info for both the row and its button state, so the
     * amounts stay at their defaults of 1. Favorite and subscribed come from whether productId is
     * in the given sets.
     */
    protected fun buildProductListItem(
        cartInfo: CartInfo,
        cartContextState: CartContextState,
        favoriteProductIds: Set<Long>,
        subscribedProductIds: Set<Long>,
        product: ProductSummary,
    ): ListItem.ProductListItem {
        val info = product.toProductInfo()
        return ListItem.SingleImageProduct(
            product = info,
            isFavorite = favoriteProductIds.contains(product.productId),
            isSubscribed = subscribedProductIds.contains(product.productId),
            buttonState = buildButtonState(
                cartInfo = cartInfo,
                cartContextState = cartContextState,
                product = info,
            ),
            isForDonor = cartContextState.isForDonor,
            promoEvent = cartContextState.promoEvent,
        )
    }

    init {
        localData.observeUser().collectIn(viewModelScope) {
            // Rows built for the previous user are dropped, and subclasses must load again from
            // the initial state.
            mutableItems.value = emptyList()
            mutableLoadingState.value = initialLoadingState
        }
        localData.observeCart().collectIn(viewModelScope) { cartInfo ->
            val list = mutableItems.value ?: return@collectIn
            // Read once per cart emission and shared by every row in the rebuilt list.
            val cartContextState = localData.getCartContextState()
            val updatedList = list.map {
                when (it) {
                    is ListItem.ProductListItem -> {
                        val newCartState = buildButtonState(
                            cartInfo = cartInfo,
                            cartContextState = cartContextState,
                            product = it.product,
                        )
                        // Non-product rows pass through unchanged, so headers or other items keep
                        // their position.
                        it.with(buttonState = newCartState)
                    }

                    else -> it
                }
            }
            // Comparing the mapped list with the current one skips a redundant post when the
            // emission changed no row.
            if (updatedList != list) mutableItems.value = updatedList
        }
        localData.observeLocation().collectIn(viewModelScope) { subscribedProductIds ->
            val list = mutableItems.value ?: return@collectIn
            val updatedList = list.map {
                when (it) {
                    is ListItem.ProductListItem -> {
                        // A null id set counts as empty, so every product row becomes
                        // unsubscribed.
                        val updatedSubscribed = subscribedProductIds.orEmpty().contains(it.product.productId)
                        // The existing row instance is kept when the flag is unchanged, which lets
                        // the list comparison below treat it as equal.
                        if (it.isSubscribed == updatedSubscribed) it else it.with(isSubscribed = updatedSubscribed)
                    }

                    else -> it
                }
            }
            if (updatedList != list) mutableItems.value = updatedList
        }
        localData.observeMapState().collectIn(viewModelScope) { favoriteProductIds ->
            val list = mutableItems.value ?: return@collectIn
            val newList = list.map {
                when (it) {
                    is ListItem.ProductListItem -> {
                        // As with subscriptions, null means no favorites, so every row's flag is
                        // cleared.
                        val newFavorite = (favoriteProductIds ?: emptySet()).contains(it.product.productId)
                        if (it.isFavorite == newFavorite) it else it.with(isFavorite = newFavorite)
                    }

                    else -> it
                }
            }
            if (newList != list) mutableItems.value = newList
        }
    }
}
