/*
 * Binds a plain header row by setting its header_text view to the item's title resource. It sets
 * no click listener, and a layout lacking that view is left untouched.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.profile.OrderListScreen.HeaderItem
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal object HeaderItemBinder : (View, CommonRecyclerViewAdapter<in HeaderItem>, Int, HeaderItem) -> Unit {

    override fun invoke(view: View, adapter: CommonRecyclerViewAdapter<in HeaderItem>, position: Int, itemData: HeaderItem) {
        view.findViewById<TextView>(R.id.header_text)?.let {
            it.setText(itemData.titleResId)
        }
    }
}
