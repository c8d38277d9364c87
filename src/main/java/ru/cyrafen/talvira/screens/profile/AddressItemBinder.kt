/*
 * Binds one address row of a SimpleRecyclerViewAdapter over Pair<Int, String> items, so the row
 * shows a title and a value.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

object AddressItemBinder : (SimpleRecyclerViewAdapter<Pair<Int, String>>, View, Int, Pair<Int, String>) -> Unit {
    override fun invoke(adapter: SimpleRecyclerViewAdapter<Pair<Int, String>>, itemView: View, j: Int, itemData: Pair<Int, String>) {
        // The first element goes through setText(Int), so it must be a string resource id and not
        // a number to display; the safe call skips a row layout without this view.
        itemView.findViewById<TextView>(R.id.address_item_title)?.setText(itemData.first)
        // The second element is shown as literal text.
        itemView.findViewById<TextView>(R.id.address_item_value)?.setText(itemData.second)
    }
}
