package ru.talvira.app.utils.adapters

import androidx.recyclerview.widget.LinearLayoutManager

fun <T> CommonRecyclerViewAdapter<T>.trackVisibleItems(
    range: TrackVisibleItems.Range,
    onElementsVisible: (List<T>) -> Unit,
) = object : TrackVisibleItems(range) {
    override fun onVisibleRangeChanged(layoutManager: LinearLayoutManager, from: Int, to: Int) {
        // Both bounds are inclusive and positions past the end are dropped, so the list can be
        // shorter than to - from + 1; e.g. 3..5 over four items gives one element.
        val elements = (from..to).mapNotNull { this@trackVisibleItems.getOrNull(it) }
        onElementsVisible(elements)
    }
}

fun <T> CommonRecyclerViewAdapter<T>.trackVisibleItemsRange(
    range: TrackVisibleItems.Range,
    onElementsVisible: (adapter: CommonRecyclerViewAdapter<T>, from: Int, to: Int) -> Unit,
) = object : TrackVisibleItems(range) {
    override fun onVisibleRangeChanged(layoutManager: LinearLayoutManager, from: Int, to: Int) {
        // Passes the adapter and the raw bounds, so the callback reads only the items it needs.
        onElementsVisible(this@trackVisibleItemsRange, from, to)
    }
}

fun <T> CommonRecyclerViewAdapter<T>.trackVisibleItemsSet(
    range: TrackVisibleItems.Range = TrackVisibleItems.Range.FullPart,
    allVisible: Boolean = false, onElementsVisible: (List<T>) -> Unit,
) = object : TrackEachVisibleItems(range, allVisible) {
    override fun onVisibleIdsChanged(newIds: Set<Int>) {
        // Ids are adapter positions; ones the adapter no longer holds are skipped.
        val elements = newIds.mapNotNull { this@trackVisibleItemsSet.getOrNull(it) }
        onElementsVisible(elements)
    }
}

fun <T> CommonRecyclerViewAdapter<T>.trackEachVisibleItem(
    range: TrackVisibleItems.Range = TrackVisibleItems.Range.FullPart,
    allVisible: Boolean = false, onElementVisible: (pos: Int, element: T) -> Unit,
) = object : TrackEachVisibleItems(range, allVisible) {
    override fun onVisibleIdsChanged(newIds: Set<Int>) {
        // Each position is reported on its own, and one with no element never reaches the
        // callback.
        for (pos in newIds) {
            val element = this@trackEachVisibleItem.getOrNull(pos)
            if (element != null)
                onElementVisible(pos, element)
        }
    }
}
