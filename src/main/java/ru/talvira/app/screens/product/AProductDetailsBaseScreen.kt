/*
 * Shared base for product screens. It keeps the product id and an optional ApiProduct that was
 * already loaded in the arguments store, and it builds the ProductTarget from the current params.
 * The id can only be changed through updateProductId, which writes both the stored argument and
 * the "product_id" param so that the two stay equal.
 */
package ru.talvira.app.screens.product

import androidx.viewbinding.ViewBinding
import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen as ScreenType
import ru.talvira.app.screens.ScreenGroup as SwipeBackMode
import unnamed.ArgumentDelegate
import unnamed.ProductEventData as ProductTarget
import unnamed.ProductScreen as BaseProductViewModel
import unnamed.ScreenKind as ProductTargetKind

abstract class AProductDetailsBaseScreen<VB: ViewBinding, VM: BaseProductViewModel>(
    bindingClass: Class<VB>,
    target: ScreenType,
    canSwipeBack: SwipeBackMode
): AppScreen<VB>(bindingClass, target, false, group = canSwipeBack) {

    override fun canGoBack() = true

    var productId: Long by ArgumentDelegate(argumentsStore, 5)
        private set

    var preparedProduct: ApiProduct? by ArgumentDelegate(argumentsStore, object : TypeToken<ApiProduct>() {}, 1)
        protected set

    val productTarget: ProductTarget
        get() = ProductTarget(params, ProductTargetKind.Product, null)

    fun updateProductId(id: Long) {
        productId = id
        setParams("product_id" to id)
    }

    /**
     * AProductDetailsScreen overrides this so that its override id, when set, takes the place of
     * productId.
     */
    open fun matchesProductId(productId: Long): Boolean = this.productId == productId
}
