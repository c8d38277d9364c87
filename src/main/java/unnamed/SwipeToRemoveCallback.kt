/*
 * Hands the swiped row's adapter position to onRemove. No drag directions are given to
 * SimpleCallback, so onMove is not used.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** A sideways swipe removes the swiped item; items cannot be dragged. */
class SwipeToRemoveCallback(private val onRemove: (Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition can be NO_POSITION (-1); onRemove receives it unchanged.
        onRemove(viewHolder.bindingAdapterPosition)
    }
}
