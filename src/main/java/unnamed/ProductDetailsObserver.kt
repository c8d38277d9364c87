/*
 * Turns each emission into a rewrite of the product screen's published state; the emitted value
 * itself is never read, so an emission only signals that shared data changed. Each handler takes
 * fresh data from App.localData and the view model and writes back a copy of the current
 * ProductContent, except the cart-context case, which starts a full reload.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.screens.product_list.buildProductButtonState

/**
 * Collects the flows the product screen depends on; [mode] picks the handler: 0 cart context
 * (reload), 1 cart contents and 2 subscriptions (price section and cart buttons), 3 favourites.
 * Handlers rebuild the sections and publish only a changed list.
 */
class ProductDetailsObserver(
    private val viewModel: ProductDetailsViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val vm = viewModel
        when (mode) {
            0 -> {
                // The loading state is published before the loader is launched in the view model's
                // scope, and the product id is read at this moment.
                vm.state.value = LoadingState(true)
                val productId = vm.actualProductId
                vm.launch { ProductLoader(productId, vm)(this) }
            }

            1, 2 -> {
                // Nothing is rebuilt until both the product and its suggestion are loaded and the
                // state is content; in any other state the emission is dropped.
                val product = vm.product ?: return
                val info = vm.suggestion ?: return
                val content = vm.state.value as? ProductContent ?: return
                val cartInfo = App.localData.cartInfo
                val context = App.localData.cartContext
                val priceState = vm.createProductPriceState(
                    product, info, product.productId in App.localData.subscribedProductIds, cartInfo
                )
                // Only the cart section and the grid items depend on cart data; every other
                // section is kept as the same object.
                val sections = content.content.map {
                    when (it) {
                        is CartState -> priceState
                        is ProductGridItem -> it.copy(buttonState = buildProductButtonState(cartInfo, context, it.product))
                        else -> it
                    }
                }
                if (sections != content.content) vm.state.value = content.copy(content = sections)
            }

            else -> {
                // Every mode other than 0, 1 and 2 lands here.
                val ids = App.localData.favoriteProductIds
                val content = vm.state.value as? ProductContent ?: return
                val sections = content.content.map { section ->
                    when (section) {
                        is Instruction -> section.copy(isFavorite = section.apiProduct.productId in ids)
                        is ProductGridItem -> section.copy(isFavorite = section.product.productId in ids)
                        is SimilarProductsSection -> section.copy(products = section.products.map {
                            if (it is ProductCardItem) it.copy(selected = it.product.productId in ids) else it
                        })
                        else -> section
                    }
                }
                // The main product's favourite flag is published even when no section changes.
                vm.state.value = content.copy(isFavorite = vm.actualProductId in ids, content = sections)
            }
        }
    }
}
