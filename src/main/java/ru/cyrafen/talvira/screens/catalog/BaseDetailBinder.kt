/*
 * Binds a BlockBaseDetail item to a list row, taking the title from a string resource id and the
 * text from the item's value.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class BaseDetailBinder : (View, CommonRecyclerViewAdapter<in AProductDetailScreen.BlockBaseDetail>, Int, AProductDetailScreen.BlockBaseDetail) -> Unit {

    override fun invoke(view: View,
                        adapter: CommonRecyclerViewAdapter<in AProductDetailScreen.BlockBaseDetail>,
                        position: Int,
                        data: AProductDetailScreen.BlockBaseDetail) {
        // Views are looked up as nullable, so a row layout without either id leaves that field
        // untouched.
        view.findViewById<TextView?>(R.id.block_title)?.setText(data.titleResId)
        view.findViewById<TextView?>(R.id.block_text)?.text = data.value
    }
}
