/*
 * Binds a BlockDetail item to a row, writing its title to the title view and its value to the
 * value view.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class DetailBinder : (View, CommonRecyclerViewAdapter<in AProductDetailScreen.BlockDetail>, Int, AProductDetailScreen.BlockDetail) -> Unit {

    override fun invoke(view: View,
                        adapter: CommonRecyclerViewAdapter<in AProductDetailScreen.BlockDetail>,
                        position: Int,
                        itemData: AProductDetailScreen.BlockDetail) {
        // Both lookups are nullable, so a layout missing either id skips that field instead of
        // throwing.
        view.findViewById<TextView?>(R.id.title)?.setText(itemData.title)
        view.findViewById<TextView?>(R.id.value)?.text = itemData.value
    }
}
