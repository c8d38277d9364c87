/*
 * Opens the map screen for this one product, passing a single ShortCart built from its product id
 * and 1, along with a true flag.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.cart.MapScreen

private class MapClickListener(
        private val screen: AProductDetailScreen,
        private val product: ProductInfo) : View.OnClickListener {

    override fun onClick(v: View?) {
        screen.goTo(MapScreen().with(listOf(ShortCart(product.productId, 1)), true))
    }
}
