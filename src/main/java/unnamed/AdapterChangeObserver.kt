/*
 * Sends every kind of adapter change to one callback with no arguments, so the listener must
 * re-read the whole adapter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onChange after any change of the adapter's items.
 */
class AdapterChangeObserver(private val onChange: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = onChange()
    /**
     * The base class's payload overload calls this method, so payload updates reach onChange as
     * well.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChange()
}
