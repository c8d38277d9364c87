/*
 * Exposes an adapter whose item lookups, count and iteration all read from the given dataGetter,
 * while presenters pass through to the base adapter.
 */
package ru.talvira.app.utils.adapters

class WrappingRecyclerViewAdapter<T: Any>(
    private val dataGetter: CommonRecyclerViewAdapter.DataGetter<T>,
    vararg types: CommonRecyclerViewAdapter.IPresenter<T>
): CommonRecyclerViewAdapter<T>(*types) {
    override fun get(pos: Int) = dataGetter.get(pos)
    override fun indexOfFirst(checker: (T) -> Boolean) = dataGetter.indexOfFirst(checker)
    override fun getItemCount() = dataGetter.size
    override fun iterator() = dataGetter.iterator()
    override fun getOrNull(pos: Int) = dataGetter.getOrNull(pos)

    companion object
}
