package ru.talvira.app.utils.adapters

abstract class AListRecyclerViewAdapter<T>(
    vararg types: CommonRecyclerViewAdapter.IPresenter<*>,
): CommonRecyclerViewAdapter<T>(*types) {

    /**
     * Throws for an out-of-range pos; use getOrNull to get null instead.
     */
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

    /**
     * Removal goes through mapElementAt with a mapper that always returns null.
     */
    fun removeElementAt(pos: Int): Unit {
        return mapElementAt(pos, ::mapToNull)
    }

    /**
     * Wraps the element in a one-item list. removeLastFirst is passed through unchanged.
     */
    fun appendElement(element: T, removeLastFirst: Boolean = false): Unit {
        return this.appendData(listOf(element), removeLastFirst)
    }

    abstract var data: List<T>

    abstract fun appendData(newData: List<T>, removeLastFirst: Boolean = false)

    private fun mapToNull(item: T): T? = null

    companion object

}
