package ru.talvira.app.screens.product

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.AppScreen
import unnamed.BaseProductViewModel
import unnamed.PreparedProductDefault
import unnamed.ProductScreen
import unnamed.ProductTarget
import unnamed.ProductTargetKind
import unnamed.ScreenBinding
import unnamed.ScreenStoreNullableValue
import unnamed.ScreenStoreValue
import unnamed.ScreenType
import unnamed.SwipeBackMode

abstract class AProductDetailsBaseScreen<VB: ScreenBinding, VM: BaseProductViewModel>(
    bindingClass: Class<*>,
    target: ScreenType,
    canSwipeBack: SwipeBackMode
): AppScreen<VB>(bindingClass, target, false, swipeBack = canSwipeBack),
    ProductScreen {

    override val canGoBack = true

    var productId: Long by ScreenStoreValue(screenStore, 5)
        private set

    protected var preparedProduct: ApiProduct? by ScreenStoreNullableValue(screenStore, PreparedProductDefault(), 1)

    val productTarget: ProductTarget
        get() = ProductTarget(screenName, ProductTargetKind.Product, null)

    /**
     * Changes the stored id and the reported "product_id" screen param together. productId has a
     * private setter, so callers cannot change one without the other.
     */
    fun updateProductId(id: Long) {
        productId = id
        setScreenParams("product_id" to id)
    }

    /**
     * Compares only the stored id. AProductDetailsScreen also checks its override id first.
     */
    override fun matchesProductId(productId: Long): Boolean = this.productId == productId
}
