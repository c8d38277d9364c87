/*
 * Provides a list-backed adapter's read operations (get, getOrNull, item count, iteration, search)
 * by reading the data property, whose accessors delegate to the abstract getData and setData.
 * Removing an element and appending a single one go through the abstract mapElementAt and
 * appendData.
 */
package ru.talvira.app.utils.adapters

abstract class AListRecyclerViewAdapter<T>(
    vararg types: CommonRecyclerViewAdapter.IPresenter<*>,
): CommonRecyclerViewAdapter<T>(*types) {

    override fun get(pos: Int): T {
        return this.data[pos]
    }

    override fun getOrNull(pos: Int): T? {
        return this.data.getOrNull(pos)
    }

    override fun getItemCount(): Int = this.data.size

    override fun iterator(): Iterator<T> = this.data.iterator()

    fun isEmpty(): Boolean = this.data.isEmpty()

    abstract fun updateElementAt(pos: Int, transformation: (T) -> T?)

    override fun indexOfFirst(checker: (T) -> Boolean): Int {
        val index = this.data.indexOfFirst(checker)
        return index
    }

    abstract fun findIndex(transformation: (T) -> T?): Int

    abstract fun mapElementAt(pos: Int, mapper: (T) -> T?)

    fun removeElementAt(pos: Int): Unit {
        // The mapper here always returns null, so this removes the element only if mapElementAt
        // drops null results.
        return mapElementAt(pos, ::mapToNull)
    }

    fun appendElement(element: T, removeLastFirst: Boolean = false): Unit {
        return this.appendData(listOf(element), removeLastFirst)
    }

    abstract fun getData(): List<T>

    abstract fun setData(newData: List<T>)

    var data: List<T>
        /**
         * The JvmName renames keep these accessors from clashing on the JVM with the getData and
         * setData functions.
         */
        @JvmName("dataList") get() = getData()
        @JvmName("dataList") set(value) = setData(value)

    abstract fun appendData(newData: List<T>, removeLastFirst: Boolean = false)

    private fun mapToNull(item: T): T? = null

    companion object

}

/**
 * Applies [transform] to the elements of type [E] (a null result removes the element) and returns
 * how many elements were replaced or removed.
 */
inline fun <reified E> AListRecyclerViewAdapter<*>.transformElementsOf(noinline transform: (E) -> E?): Int {
    // The star-projected receiver accepts no typed lambda, so it is cast; elements that are not of
    // type E pass through unchanged.
    @Suppress("UNCHECKED_CAST")
    return (this as AListRecyclerViewAdapter<Any?>).findIndex { if (it is E) transform(it) else it }
}

/**
 * Reports every element of type [E] as changed and returns how many there were.
 */
inline fun <reified E> CommonRecyclerViewAdapter<*>.notifyItemsChangedOf(): Int {
    var count = 0
    // Each index passed to notifyItemChanged is the element's position in iteration order.
    forEachIndexed { index, item ->
        if (item is E) {
            notifyItemChanged(index)
            count++
        }
    }
    return count
}
