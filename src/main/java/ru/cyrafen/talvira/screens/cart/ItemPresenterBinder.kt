/*
 * Binds a cart item row by handing its view and the block's product to the screen's
 * fillListItemView. The adapter and position arguments are not used.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class ItemPresenterBinder(val screen: CartScreen) :
    (View, CommonRecyclerViewAdapter<in CartScreen.ItemBlock>, Int, CartScreen.ItemBlock) -> Unit {
    override fun invoke(v: View, adapter: CommonRecyclerViewAdapter<in CartScreen.ItemBlock>, position: Int, data: CartScreen.ItemBlock) {
        screen.fillListItemView(v, data.product)
    }
}
