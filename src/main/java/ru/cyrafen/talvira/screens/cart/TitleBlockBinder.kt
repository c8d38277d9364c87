/*
 * Binds a title row by applying the block's string resource, text size and gravity to its title
 * TextView, if the view is present.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal object TitleBlockBinder :
    (View, CommonRecyclerViewAdapter<in CartScreen.TitleBlock>, Int, CartScreen.TitleBlock) -> Unit {
    override fun invoke(v: View, adapter: CommonRecyclerViewAdapter<in CartScreen.TitleBlock>, position: Int, data: CartScreen.TitleBlock) {
        v.findViewById<TextView>(R.id.title)?.apply {
            setText(data.titleResId)
            // The one-argument setTextSize takes scaled pixels (sp), so data.textSize is read as
            // sp.
            setTextSize(data.textSize)
            gravity = data.textGravity
        }
    }
}
