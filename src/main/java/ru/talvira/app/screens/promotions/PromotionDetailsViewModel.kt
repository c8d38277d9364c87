/*
 * Loads the products of one promotion for display, along with the promotion's own details. The
 * base search given to the list machinery is limited to the promotion id and the current city.
 * Before each reload, prepareReload fetches the promotion, publishes it through promotion and
 * starts preloading its banner. A null promotion stops the reload with an initial-load error. Each
 * product becomes a single-image list item, and its cart button depends only on availability.
 */
package ru.talvira.app.screens.promotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.bumptech.glide.load.engine.DiskCacheStrategy

import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiPromotion
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.product_list.AFilteringProductListViewModel
import ru.talvira.app.screens.product_list.ListItem
import ru.talvira.app.screens.product_list.ProductCartButtonState
import ru.talvira.app.screens.product_list.ProductListLoadingState
import ru.talvira.app.utils.image.ImageHelper

class PromotionDetailsViewModel(
    private val promotionId: Long
) : AFilteringProductListViewModel(
    Screen.PromotionDetails,
    SortOption.DefaultForSearchResults
) {

    /** [ImageHelper] used to preload the promotion banner. */
    private val imageHelper get() = App.imageHelper

    /**
     * Stays unset until the first successful prepareReload, and a later failed fetch leaves the
     * previous value in place.
     */
    private val promotionLiveData = MutableLiveData<ApiPromotion?>()

    /**
     * [ApiPromotion] details for this list, if any.
     * Live data, because details are loaded on [prepareReload] step.
     */
    val promotion: LiveData<ApiPromotion?> get() = promotionLiveData

    override fun buildButtonState(
        cartInfo: CartInfo,
        cartContextState: CartContextState,
        product: ProductInfo,
        toCartAmount: Int,
        changeAmount: Int,
    ): ProductCartButtonState {
        // Only availability picks the state, and the cart amounts passed in do not change it. An
        // available product always gets zero as its second argument.
        return if (product.isAvailable) {
            ProductCartButtonState.Available(product.pickupPrice, 0)
        } else {
            ProductCartButtonState.NotAvailable
        }
    }

    override fun buildProductListItem(
        cartInfo: CartInfo,
        cartContextState: CartContextState,
        favoriteProductIds: Set<Long>,
        subscribedProductIds: Set<Long>,
        product: ProductSummary
    ): ListItem.ProductListItem {
        val productInfo = product.toProductInfo()
        // willOrder is fixed to false for every item. Placeholder and dose tag come from the
        // shared cart context, not from the product.
        return ListItem.SingleImageProduct(
            product = productInfo,
            isFavorite = product.productId in favoriteProductIds,
            willOrder = false,
            buttonState = buildButtonState(cartInfo, cartContextState, productInfo),
            placeholder = cartContextState.placeholder,
            doseTag = cartContextState.doseTag
        )
    }

    override fun createBaseSearch(): ApiProductSearch {
        // The city id is read from localData each time this is called, so a later city change is
        // picked up by the next base search built.
        return ApiProductSearch(promotion = promotionId, city = localData.cityId)
    }

    /** Loads [ApiPromotion] details and starts preloading its banner image. */
    override suspend fun prepareReload(): Boolean {
        // The return inside also exits prepareReload before the assignment. On a null response the
        // live data keeps its old value and the caller gets false. Otherwise the banner preload
        // runs in its own job, so true is returned without waiting for the image.
        promotionLiveData.value = rpc.getPromotion(promotionId).also { apiPromotion ->
            if (apiPromotion == null) {
                loadingState.value = ProductListLoadingState.InitialLoadError
                return false
            }
            launchJob {
                imageHelper.preloadImage(DiskCacheStrategy.DATA, apiPromotion.image)
            }
        }
        return true
    }

    class Factory(
        private val promotionId: Long
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // modelClass and extras are ignored, so every request made through this factory gets a
            // PromotionDetailsViewModel for the stored id.
            return PromotionDetailsViewModel(promotionId) as T
        }
    }
}
