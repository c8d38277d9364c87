/*
 * Binds a BlockTitle item to a row, setting its text from a string resource id and its gravity
 * from the item, so alignment can differ per block.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class TitleBinder : (View, CommonRecyclerViewAdapter<in AProductDetailScreen.BlockTitle>, Int, AProductDetailScreen.BlockTitle) -> Unit {

    override fun invoke(view: View,
                        adapter: CommonRecyclerViewAdapter<in AProductDetailScreen.BlockTitle>,
                        position: Int,
                        itemData: AProductDetailScreen.BlockTitle) {
        // If the layout has no title view, the bind does nothing.
        view.findViewById<TextView?>(R.id.title)?.apply {
            setText(itemData.titleResId)
            gravity = itemData.textGravity
        }
    }
}
