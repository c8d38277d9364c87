/*
 * Supplies the list-row presenter for the common product layout, building on the shared base
 * controller behaviour. Each bind takes the row's product and passes it, with the adapter position
 * and the lazily evaluated event parameters, to three base helpers in turn: the general product
 * binding, the favorite button and the subscription button.
 */
package ru.talvira.app.screens.product

import ru.talvira.api.model.ProductSummary
import ru.talvira.app.databinding.ItemCommonProductBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

open class DefaultProductController(
    screen: AppScreen<*>,
    updateCartData: (CartAction) -> Unit,
    productDetailScreenBuilder: (id: Long) -> TargetScreen.ProductDetails,
    beforeProductClick: (product: ProductSummary) -> Unit,
    onProductAdded: (product: ProductSummary, productCountChange: Int) -> Unit = { _, _ -> }
) : ADefaultProductController<ProductItem>(
    screen,
    updateCartData,
    productDetailScreenBuilder,
    beforeProductClick,
    onProductAdded
) {
    // The first lambda maps each ProductItem to its product's productId. The second runs on every
    // bind, with the row binding as its receiver.
    override fun buildPresenter(eventParams: () -> Array<Pair<String, Any>>) =
        CommonRecyclerViewAdapter.presenterOf<ProductItem, ItemCommonProductBinding>(
            { product.productId }
        ) { adapter, position, itemData ->
            val product = itemData.product
            bindProductItem(product, position, eventParams)
            favorite.bindFavoriteButton(product, adapter, position, eventParams)
            productSubscriptionStatus.bindSubscriptionButton(product, adapter, position, eventParams)
        }
}
