/*
 * Product-list view model for one promotion, whose id is read from the bundle. The search filter
 * combines that id with the current city. loadPromotion fetches the promotion and publishes it or
 * an error. Product summaries become cart entries whose availability follows
 * productInfo.available, both when created and when state is reapplied.
 */
package unnamed

import android.os.Bundle

import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiPromotion
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.utils.ScreenParams

class PromotionViewModel(params: ScreenParams, bundle: Bundle?) :
    BaseViewModel(params, ProductListKind.PROMOTION, bundle) {

    /**
     * The same id feeds both the search filter and loadPromotion.
     */
    private val promotionId by bundleStorage.long()
    val promotionState = MutableStateHolder<ApiPromotion>()

    override fun createProductSearchFilter(): ApiProductSearch {
        return ApiProductSearch(
            cityId = cityProvider().cityId(),
            promotionId = promotionId
        )
    }

    override suspend fun loadPromotion(): Boolean {
        val api: ApiClient = apiClient()
        val promotion = api.getPromotion(promotionId, api.cityProvider.cityId())
        // A null reply sets LoadError and returns false, leaving promotionState unchanged.
        if (promotion == null) {
            @Suppress("UNCHECKED_CAST")
            (errorState as MutableStateHolder<Any>).set(LoadError)
            return false
        }
        // onPromotionLoaded is launched on scope rather than awaited, so it may finish after
        // promotionState is set below.
        scope.launchTask {
            onPromotionLoaded(promotion)
        }
        promotionState.set(promotion)
        return true
    }

    override fun createProductState(
        goods: Goods,
        state: CartContextState,
        similarProductIds: Set<Long>,
        popularProductIds: Set<Long>,
        summary: ApiProductSummary
    ): CartItemEntry {
        val productInfo = summary.productInfo()
        // quantity takes the pickup price, favorite comes from the similar-product ids, and
        // available is set to false here; availability alone reflects productInfo.available.
        return CartItemEntry(
            productInfo = productInfo,
            quantity = productInfo.pickupPrice,
            favorite = similarProductIds.contains(summary.productId),
            available = false,
            availability = if (productInfo.available) {
                // For example, with available true and a pickup price of 150, the entry gets
                // Available(150); with available false it gets Unavailable.
                Available(productInfo.pickupPrice)
            } else {
                Unavailable
            },
            favoritePharmacies = state.favoritePharmaciesAmount,
            avgPriceContext = state.avgPriceContext
        )
    }

    override fun copyWithState(
        item: ProductItem,
        goods: Goods,
        state: CartContextState
    ): ProductItem {
        // The cast requires every item here to be a CartItemEntry from createProductState; only
        // availability is recomputed, and the copy keeps all other fields.
        val productInfo = (item as CartItemEntry).productInfo
        return item.copy(
            availability = if (productInfo.available) {
                Available(productInfo.pickupPrice)
            } else {
                Unavailable
            }
        )
    }

    companion object {
        /**
         * Registers the single constructor the factory can build for this view model.
         */
        val factory = ViewModelFactoryBuilder().apply {
            add(PromotionViewModel::class) { params, bundle -> PromotionViewModel(params, bundle) }
        }.build()
    }
}
