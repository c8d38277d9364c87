/*
 * Binds home-screen product cards to a recycler adapter and wires up their cart controls. The
 * presenter forwards each bind to a companion helper. That helper sets the title through the
 * overridable titleOf, the image, click logging, the background and the price line. It then marks
 * the row selected and fills a cart-control helper using the product's amount from the
 * controller's cart response. Constructor flags choose the item background and whether adding goes
 * through the base add logic at all.
 */
package ru.talvira.app.screens.product

import android.view.View
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.R
import ru.talvira.app.api.productAmount
import ru.talvira.app.databinding.ItemHomeScreenMainProductBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.formatPriceOrRange

open class PortraitProductController(
    screen: AppScreen<*>,
    updateCartData: (CartAction) -> Unit,
    productDetailScreenBuilder: (id: Long) -> TargetScreen.ProductDetails,
    beforeProductClick: (product: ProductSummary) -> Unit,
    private val itemBackgroundResId: Int = R.drawable.bg_product_item,
    private val showProductAddedNotification: Boolean = true,
    onProductAdded: (product: ProductSummary, productCountChange: Int) -> Unit = { _, _ -> }
) : AProductController<ProductItem, AppScreen<*>>(
    screen,
    updateCartData,
    productDetailScreenBuilder,
    beforeProductClick,
    onProductAdded
) {
    override fun buildPresenter(eventParams: () -> Array<Pair<String, Any>>) =
        CommonRecyclerViewAdapter.presenterOf<ProductItem, ItemHomeScreenMainProductBinding>(
            { product.productId }
        ) { adapter, position, itemData ->
            bindItem(
                this@PortraitProductController,
                eventParams,
                adapter,
                itemData.product,
                position
            )
        }

    protected open fun titleOf(product: ApiProductSummary) = product.title

    // Adding is only reported when the notification is enabled for this list
    override fun addProductWithCartCheck(product: ProductSummary, vararg eventParams: Pair<String, Any>) {
        // When the flag is false, the method returns without calling the base implementation, so
        // none of the base add logic runs for this list.
        if (showProductAddedNotification) {
            super.addProductWithCartCheck(product, *eventParams)
        }
    }

    companion object {
        private fun ItemHomeScreenMainProductBinding.bindItem(
            controller: PortraitProductController,
            eventParams: () -> Array<Pair<String, Any>>,
            adapter: CommonRecyclerViewAdapter<*>,
            product: ApiProductSummary,
            position: Int
        ) {
            nameText.text = controller.titleOf(product)
            controller.imageHelper.loadProductImage(productImage, product)
            // eventParams is invoked only inside the click handler, so the logged parameters
            // reflect their values at tap time, not at bind time.
            root.setOnClickListener { view ->
                onProductClick(controller, product, eventParams, view)
            }
            // This is set on every bind because recycled rows keep whatever background the
            // previous item left.
            root.setBackgroundResource(controller.itemBackgroundResId)

            val cartResponse = controller.cartResponse
            val isPartner = cartResponse.productAmount(product.productId)
            val price = controller.getProductPrice(product)
            val lastPrice = product.lastPrice
            oldPriceText.apply {
                // The current price wins. With maxPrice 120 and minPrice 90, the text shows the 90
                // to 120 range. With maxPrice 0 and lastPrice 99, it shows 99 as a one-value
                // range. Otherwise INVISIBLE hides the text but keeps its layout space.
                when {
                    price.maxPrice > 0f -> {
                        visibility = View.VISIBLE
                        text = formatPriceOrRange(context, price.minPrice, price.maxPrice)
                    }
                    lastPrice != null && lastPrice > 0f -> {
                        visibility = View.VISIBLE
                        text = formatPriceOrRange(context, lastPrice, lastPrice)
                    }
                    else -> {
                        visibility = View.INVISIBLE
                    }
                }
            }
            // A non-zero cart amount puts the row into the selected state, which state-aware
            // backgrounds can react to.
            root.isSelected = isPartner > 0
            // A new inner-class helper is built on each bind from this row's views. It is filled
            // with the amount, product and price computed above.
            controller.CartControlController(
                toCartButton, cartControlBlock, add,
                remove, productCount, disabledCartButton, inCartButton, disabledProductCount,
                eventParams
            ).fill(isPartner, product, price)
        }

        private fun onProductClick(
            controller: PortraitProductController,
            product: ApiProductSummary,
            eventParams: () -> Array<Pair<String, Any>>,
            view: View
        ) {
            controller.logProductTap(product, *(eventParams()))
        }
    }
}
