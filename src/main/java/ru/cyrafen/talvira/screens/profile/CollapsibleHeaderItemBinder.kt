/*
 * Binds a collapsible header row: sets its title, shows the collapse trigger only when
 * collapsedState is non-null, and, when the item has onClick, makes the row run it and then refill
 * the screen's content.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.profile.OrderListScreen.CollapsibleHeaderItem
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible

internal class CollapsibleHeaderItemBinder(
        private val screen: OrderListScreen
) : (View, CommonRecyclerViewAdapter<in CollapsibleHeaderItem>, Int, CollapsibleHeaderItem) -> Unit {

    override fun invoke(
            view: View,
            adapter: CommonRecyclerViewAdapter<in CollapsibleHeaderItem>,
            position: Int,
            itemData: CollapsibleHeaderItem
    ) {
        view.findViewById<TextView>(R.id.header_text)?.let {
            it.setText(itemData.titleResId)
        }

        view.findViewById<TextView>(R.id.order_list_collapse_trigger)?.let {
            // Null means there is no trigger; true shows the show-all label and false shows the
            // collapse label.
            if (itemData.collapsedState == null) {
                it.makeGone()
            } else {
                it.makeVisible()
                if (itemData.collapsedState) {
                    it.setText(R.string.order_list_show_all)
                } else {
                    it.setText(R.string.order_list_collapse)
                }
            }
        }
        // With no onClick on the item, any click listener from a previous binding is cleared.
        view.setOnClickListener(null)
        view.isClickable = false
        itemData.onClick?.let { listener ->
            view.setOnClickListener {
                listener()
                // The refill runs after the listener, so the rebuilt list reflects the listener's
                // effect; it is skipped while the screen has no view.
                screen.view?.let { screen.refillContent(it) }
            }
        }
    }
}
