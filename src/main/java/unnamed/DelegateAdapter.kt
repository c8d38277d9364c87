/*
 * Keeps leadingItems and data separately and shows them joined, with the leading items first.
 * Changing either list diffs the old joined list against the new one, using the delegate that
 * takes the old item to match identity and contents. A row's view type is the index of the first
 * delegate that accepts its item, so delegate order decides ties.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are drawn by the first delegate that takes the item. leadingItems
 * (banners, for example) come before the data items.
 */
open class DelegateAdapter(vararg delegates: ItemDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val delegates: List<ItemDelegate> = delegates.toList()

    private var data: List<Any> = emptyList()

    var leadingItems: List<Any> = emptyList()
        set(value) {
            // The old list is captured before assignment; otherwise the diff would compare the new
            // list with itself.
            val old = items
            field = value
            dispatchChanges(old, items)
        }

    /**
     * A new list is built on each access, so callers should read it once per use.
     */
    val items: List<Any> get() = leadingItems + data

    var recyclerView: RecyclerView? = null
        private set

    fun replaceData(newData: List<Any>) {
        val old = items
        data = newData
        dispatchChanges(old, items)
    }

    private fun dispatchChanges(old: List<Any>, new: List<Any>) {
        // If either side is empty, the whole list is redrawn instead of diffed.
        if (old.isEmpty() || new.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                val delegate = delegateFor(old[oldPos]) ?: return false
                // Both items must fall to the same delegate; for example, an old banner and a new
                // data item never match.
                return delegate.accepts(new[newPos]) && delegate.areItemsTheSame(old[oldPos], new[newPos])
            }
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean =
                delegateFor(old[oldPos])?.areContentsTheSame(old[oldPos], new[newPos]) ?: false
        }).dispatchUpdatesTo(this)
    }

    private fun delegateFor(item: Any): ItemDelegate? = delegates.firstOrNull { it.accepts(item) }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = delegates.indexOfFirst { it.accepts(item) }
        // An item no delegate accepts throws IllegalStateException naming its class.
        check(index >= 0) { "No delegate for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].createHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the delegate index from getItemViewType, so the holder goes back to the
        // delegate that created it.
        delegates[holder.itemViewType].bind(holder, items[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The field is cleared only if this recycler is the one stored, so detaching from a
        // different recycler leaves it as it is.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }
}
