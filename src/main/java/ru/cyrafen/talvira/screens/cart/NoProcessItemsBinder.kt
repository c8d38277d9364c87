/*
 * Fills the no-available-items block from its data by applying its image and text resource ids to
 * the matching child views.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal object NoProcessItemsBinder :
    (View, CommonRecyclerViewAdapter<in CartScreen.NoProcessItemsBlock>, Int, CartScreen.NoProcessItemsBlock) -> Unit {
    override fun invoke(v: View, adapter: CommonRecyclerViewAdapter<in CartScreen.NoProcessItemsBlock>, position: Int, data: CartScreen.NoProcessItemsBlock) {
        // Each view lookup is null-checked, so a layout without one of these ids leaves that part
        // unset instead of failing.
        v.findViewById<ImageView>(R.id.no_available_items_image)?.setImageResource(data.imageResId)
        v.findViewById<TextView>(R.id.no_available_items_text)?.setText(data.titleResId)
    }
}
