/*
 * Holds the list in a plain field and, after each edit, sends the matching RecyclerView
 * notifications itself. setItems only swaps the list, so its callers must notify afterwards, as
 * the edit methods here do.
 */
package ru.talvira.app.utils.adapters

/**
 * @see AListRecyclerViewAdapter
 */
class ListRecyclerViewAdapter<T>(
        data: List<T>,
        vararg types: CommonRecyclerViewAdapter.IPresenter<*>
): AListRecyclerViewAdapter<T>(
        *types
) {
    constructor(vararg types: CommonRecyclerViewAdapter.IPresenter<*>): this(emptyList(), *types)
    constructor(types: List<CommonRecyclerViewAdapter.IPresenter<*>>): this(emptyList(), *types.toTypedArray())

    companion object {}

    private var items: List<T> = data

    override fun appendData(newData: List<T>, removeLastFirst: Boolean) {
        val lastSize = data.size
        val removeLast = removeLastFirst && (lastSize > 0)
        when {
            removeLast && newData.isEmpty() -> {
                setItems(data.dropLast(1))
                notifyItemRemoved(lastSize - 1)
            }
            removeLast -> {
                // The first new element takes the last slot, so that slot is reported changed and
                // only the remaining new elements inserted. Example: 3 items and 2 new ones give a
                // change at 2 and one insert at 3.
                setItems(data.dropLast(1) + newData)
                notifyItemChanged(lastSize - 1)
                notifyItemRangeInserted(lastSize, newData.size - 1)
            }
            newData.isNotEmpty() -> {
                setItems(data + newData)
                notifyItemRangeInserted(lastSize, newData.size)
            }
        }
    }

    override fun getData(): List<T> {
        return items
    }

    override fun setData(newData: List<T>) {
        setItems(newData)
        notifyDataSetChanged()
    }

    override fun updateElementAt(pos: Int, transformation: (T) -> T?) {
        val newData = ArrayList<T>()
        // Becomes false only when the transformation returns non-null at pos, which selects a
        // change rather than a removal notification for pos.
        var removed = true
        data.forEachIndexed { index, item ->
            (if (index == pos) transformation(item)?.also { removed = false } else item)?.let { newData.add(it) }
        }
        setItems(newData)
        if (removed) {
            notifyItemRemoved(pos)
        } else {
            notifyItemChanged(pos)
        }
    }

    override fun findIndex(transformation: (T) -> T?): Int {
        val removedElementIndexes = ArrayList<Int>()
        val replacedElementIndexes = ArrayList<Int>()
        val newData = ArrayList<T>()
        data.forEachIndexed { index, item ->
            transformation(item).let { newItem ->
                when (newItem) {
                    null -> {
                        removedElementIndexes.add(index)
                        null
                    }
                    // Matched by equals, so results equal to the original are kept without a
                    // notification.
                    item -> newItem
                    else -> {
                        replacedElementIndexes.add(index)
                        newItem
                    }
                }?.let { newData.add(it) }
            }
        }
        setItems(newData)

        for (replacedElementIndex in replacedElementIndexes) {
            notifyItemChanged(replacedElementIndex)
        }
        // Removals go from the highest index down, so each notified index still points where that
        // item was before the earlier removals. Example: removing 1 and 3 notifies 3, then 1.
        for (removedElementIndex in removedElementIndexes.reversed()) {
            notifyItemRemoved(removedElementIndex)
        }

        return removedElementIndexes.size + replacedElementIndexes.size
    }

    override fun mapElementAt(pos: Int, mapper: (T) -> T?) {
        val newData = ArrayList<T>()
        // Unlike updateElementAt, removed is set only when mapper returns null for pos.
        var removed = false
        data.forEachIndexed { index, item ->
            (if (index == pos) mapper(item).also { removed = (it == null) } else item)?.let {
                newData.add(it)
            }
        }
        setItems(newData)
        if (removed) {
            notifyItemRemoved(pos)
        } else {
            notifyItemChanged(pos)
        }
    }

    fun setItems(newItems: List<T>) {
        this.items = newItems
    }

}
