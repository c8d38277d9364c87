/*
 * Keeps the list in an AsyncListDiffer: each edit builds a new list and submits it, and the differ
 * computes and dispatches item-level notifications. Items count as the same when they share a
 * presenter whose idProvider yields equal ids, and as unchanged when they are equal.
 */
package ru.talvira.app.utils.adapters

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

/**
 * @see AListRecyclerViewAdapter
 */
class ListHolderRecyclerViewAdapter<T>(
        vararg types: CommonRecyclerViewAdapter.IPresenter<*>
): AListRecyclerViewAdapter<T>(
        *types
) {

    companion object {}

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = (oldItem == newItem)

        // Items of different presenters, of presenters with index -1, or of a presenter without
        // idProvider count as different, so they are removed and inserted rather than changed in
        // place.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            val oldItemIndex = presenterIndexFor(oldItem)
            val newItemIndex = presenterIndexFor(newItem)
            if ((oldItemIndex == -1) || (newItemIndex == -1)) {
                return false
            }
            if (oldItemIndex != newItemIndex) {
                return false
            }
            @Suppress("UNCHECKED_CAST")
            val oldItemType = presenterAt(oldItemIndex).idProvider as ((T) -> Number)? ?: return false
            return oldItemType(oldItem) == oldItemType(newItem)
        }
    })

    override fun appendData(newData: List<T>, removeLastFirst: Boolean) {
        // Example: [a, b, loader] with newData [c, d] and removeLastFirst becomes [a, b, c, d]; on
        // an empty list nothing is dropped.
        val lastSize = getData().size
        val removeLast = removeLastFirst && (lastSize > 0)
        when {
            removeLast && newData.isEmpty() -> setData(getData().dropLast(1))
            removeLast -> setData(getData().dropLast(1) + newData)
            newData.isNotEmpty() -> setData(getData() + newData)
        }
    }

    override fun getData(): List<T> {
        // currentList changes only once the differ applies a submitted list, so a read right after
        // setData can still return the previous list.
        return differ.currentList
    }

    override fun setData(newData: List<T>) {
        differ.submitList(newData)
    }

    override fun updateElementAt(pos: Int, transformation: (T) -> T?) {
        // The element at pos is replaced by the result or dropped when it is null; a pos outside
        // the list leaves the content unchanged.
        val newData = ArrayList<T>()
        getData().forEachIndexed { index, item ->
            (if (index == pos) transformation(item) else item)?.let { newData.add(it) }
        }
        setData(newData)
    }

    override fun findIndex(transformation: (T) -> T?): Int {
        val updatedData = ArrayList<T>()
        var removedCount = 0
        var replacedCount = 0
        // Example: for [a, b, c], dropping b and mapping c to c2 gives [a, c2] and returns 2;
        // results equal to the item are not counted.
        getData().forEach {
            var item: T? = it
            val newItem = transformation(it)
            if (newItem == null) {
                removedCount++
                item = null
            } else if (newItem != item) {
                replacedCount++
                item = newItem
            }
            item?.let { updatedData.add(it) }
        }
        setData(updatedData)
        return removedCount + replacedCount
    }

    override fun mapElementAt(pos: Int, mapper: (T) -> T?) {
        val newData = ArrayList<T>()
        getData().forEachIndexed { index, item ->
            (if (index == pos) mapper(item) else item)?.let { newData.add(it) }
        }
        setData(newData)
    }

}
