/*
 * Binds placeholder rows in the related-products list by doing nothing. The data is never read, so
 * the row shows whatever its layout defines.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal object RelatedItemPlaceholderBinder :
    (View, CommonRecyclerViewAdapter<in CartScreen.RelatedItemPlaceholderBlock>, Int, CartScreen.RelatedItemPlaceholderBlock) -> Unit {
    override fun invoke(v: View, adapter: CommonRecyclerViewAdapter<in CartScreen.RelatedItemPlaceholderBlock>, position: Int, data: CartScreen.RelatedItemPlaceholderBlock) {}
}
