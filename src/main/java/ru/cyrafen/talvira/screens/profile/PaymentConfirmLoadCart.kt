/*
 * Suspending extension that asks App.data to price the cart for the selected pharmacy. It then
 * writes the item count and total into the total text view and fills the recycler with product and
 * price pairs.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.toArrayList
import ru.cyrafen.talvira.utils.updateTypeface

suspend fun PaymentConfirmScreen.loadCart(recycler: RecyclerView, rootView: View?) {
    val data = App.data
    val price =
        data.calculateOrder(
            selectedPharm.id,
            cart,
            pharmacyNetwork?.id ?: 0L
        ).await()!!
    val productsCount = cart.sumOf { it.count }
    recycler.context.apply {
        val priceText = formatPrice(price.price)
        rootView?.findViewById<TextView>(R.id.total)?.apply {
            // productsCount picks the plural form and is also the first format argument, with the
            // formatted total second, for example 3 items and the total price.
            text = resources.getQuantityString(R.plurals.product_name, productsCount, productsCount, priceText)
            updateTypeface()
        }
        val priceMap = price.items.associateBy { it.productId } // map product id to price in price order for quick mapping
        recycler.adapter = setupProductsAdapter(
            cart
                .map { Pair(App.data.getProductByProductId(it.productId).await(), priceMap[it.productId]) }
                .filter { it.first != null && it.second != null }
                .toArrayList()
        )
    }
}
