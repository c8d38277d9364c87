/*
 * Base for screens that show products. It builds a product controller whose default wiring sends
 * cart changes, detail-screen creation and product clicks back to this screen. Every cart change,
 * and every resume, goes through updateCartData, which refreshes the cart badge and then calls
 * onCartUpdated for the subclass.
 */
package ru.talvira.app.screens

import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.screens.product.AProductController
import ru.talvira.app.screens.product.DefaultProductController

abstract class AProductPresenterScreen<T : ViewBinding>(
    binderClass: Class<T>,
    screen: Screen,
    group: ScreenGroup = ScreenGroup.None,
    holdView: Boolean = true,
) : AppScreen<T>(binderClass, screen, holdView, group = group), ICartDataAware {

    fun isCartDataAware() = true

    protected val userCart get() = App.localData.userCart

    protected open fun beforeProductClick(item: ProductSummary) {
    }

    abstract fun buildProductDetailScreen(productId: Long): TargetScreen.ProductDetails

    /**
     * Method references link the controller to this screen, so subclasses can change its behavior
     * by overriding beforeProductClick or buildProductDetailScreen.
     */
    protected open fun buildProductController(): AProductController<*, *> = DefaultProductController(
        this,
        ::updateCartData,
        ::buildProductDetailScreen,
        ::beforeProductClick,
    )

    /**
     * Built on first access, so an overridden buildProductController is used.
     */
    protected val productController by lazy { buildProductController() }

    /**
     * The JvmName avoids a JVM getter name clash with productController.
     */
    @get:JvmName("getProductControllerRef")
    protected val ProductController get() = productController

    override fun onCartDataChanged(action: CartAction) = updateCartData(action)

    /**
     * Reads the cart from App.localData on each call. The nullable cast skips the badge update
     * when no MainUI activity is attached, but onCartUpdated still runs.
     */
    fun updateCartData(action: CartAction) {
        val userCart = App.localData.userCart
        (activity as MainUI?)?.updateCartBadge()
        onCartUpdated(userCart, action)
    }

    abstract fun onCartUpdated(info: ApiUserCartResponse?, action: CartAction)

    override fun onResume() {
        super.onResume()

        // Each resume counts as a Viewed cart action, so the badge and product lists match the
        // current cart.
        updateCartData(CartAction.Viewed)
    }
}
