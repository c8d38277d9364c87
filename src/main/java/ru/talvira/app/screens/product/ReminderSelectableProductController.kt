/*
 * Binds selectable product rows used to pick a product for a reminder. Each bind fills the dosage,
 * producer and title texts and loads the image. It shows the included label only for products with
 * hasRecipe. It also sets a click listener that logs the tap with the event parameters. The
 * onProductTap override sends the product to the reminder-creation screen rather than to product
 * details.
 */
package ru.talvira.app.screens.product

import android.view.View
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.databinding.ItemSelectableProductBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.producerInfo
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

open class ReminderSelectableProductController(
    screen: AppScreen<*>,
    updateCartData: (CartAction) -> Unit,
    beforeProductClick: (product: ProductSummary) -> Unit,
    onProductAdded: (product: ProductSummary, productCountChange: Int) -> Unit = { _, _ -> }
) : AProductController<ProductItem, AppScreen<*>>(
    screen,
    updateCartData,
    // Selecting a product here never opens its details screen
    productDetailScreenBuilder = { throw IllegalStateException("Should not happened") },
    beforeProductClick,
    onProductAdded
) {
    override fun buildPresenter(eventParams: () -> Array<Pair<String, Any>>) =
        CommonRecyclerViewAdapter.presenterOf<ProductItem, ItemSelectableProductBinding>(
            { product.productId }
        ) { adapter, position, itemData ->
            bindItem(
                this@ReminderSelectableProductController,
                eventParams,
                adapter,
                itemData.product,
                position
            )
        }

    private fun ItemSelectableProductBinding.bindItem(
        controller: ReminderSelectableProductController,
        eventParams: () -> Array<Pair<String, Any>>,
        adapter: CommonRecyclerViewAdapter<*>,
        product: ApiProductSummary,
        position: Int
    ) {
        // Text fields are set on every bind because recycled rows keep the previous item's values.
        firstText.text = product.getDosageInfo()
        secondText.setTextOrHide(producerInfo(product), true)
        thirdText.text = product.title
        controller.screen
        controller.imageHelper.loadProductImage(imageView, product)
        // GONE, unlike INVISIBLE, removes the label's space, so rows without hasRecipe collapse
        // around it.
        includedLabel.root.visibility = if (product.hasRecipe) View.VISIBLE else View.GONE
        // eventParams is evaluated only when the row is clicked, and its result is passed expanded
        // to logProductTap.
        root.setOnClickListener { view ->
            onProductClick(controller, product, eventParams, view)
        }
    }

    // The second navigateTo argument is null, and the target receives the whole product rather
    // than only its id.
    override fun onProductTap(product: ProductSummary) =
        screen.navigateTo(TargetScreen.ReminderCreate(product), null)

    companion object {
        private fun onProductClick(
            controller: ReminderSelectableProductController,
            product: ApiProductSummary,
            eventParams: () -> Array<Pair<String, Any>>,
            view: View
        ) {
            controller.logProductTap(product, *(eventParams()))
        }
    }
}
