/*
 * Each listener is bound to one ordered product, and a click opens a new OrderProductDetailScreen
 * for that product's id through the order screen.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.catalog.OrderProductDetailScreen

// opens the details of an ordered product
class OrderProductClickListener(private val screen: OrderDetailScreen, private val itemData: ProductInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        screen.goTo(OrderProductDetailScreen().with(itemData.productId))
    }
}
