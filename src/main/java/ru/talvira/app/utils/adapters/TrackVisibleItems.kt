package ru.talvira.app.utils.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Класс для отслеживания элементов, появившихся и ушедших с экрана
 *
 * @param [range] задаёт условия совместимости вью на экране:
 * 1. FullFull: и начальная и конечная за полностью находятся на экране
 * 2. FullPart: начальная вью полностью на экране + конечная вью частично(или больше!)
 * 3. PartFull: начальная вью частично(или больше!) + конечная вью полностью на экране
 * 4. PartPart: начальная вью частично(или больше!) + конечная вью частично(или больше!) на экране
 */
abstract class TrackVisibleItems(private val range: Range) : RecyclerView.OnScrollListener() {

    /**
     * Only LinearLayoutManager and its subclasses are handled; other layout managers are silently
     * ignored. RecyclerView also calls this with dx = dy = 0 after a layout.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val from = if (range == Range.PartFull || range == Range.PartPart) {
                // A "Part" start takes the first partly visible item; a "Full" start requires it
                // to be fully visible.
                layoutManager.findFirstVisibleItemPosition()
            } else {
                layoutManager.findFirstCompletelyVisibleItemPosition()
            }
            // from or to can be -1 (NO_POSITION) when no item qualifies, for example when an item
            // taller than the list is measured with a "Full" bound.
            val to = if (range == Range.PartPart || range == Range.FullPart) {
                layoutManager.findLastVisibleItemPosition()
            } else {
                layoutManager.findLastCompletelyVisibleItemPosition()
            }
            onVisibleRangeChanged(layoutManager, from, to)
        }
    }

    /**
     * Вызывается при прокрутке с диапазоном видимых позиций [from]..[to]
     */
    protected abstract fun onVisibleRangeChanged(layoutManager: LinearLayoutManager, from: Int, to: Int)

    /**
     * @param FullFull: и начальная и конечная за полностью находятся на экране
     * @param FullPart: начальная вью полностью на экране + конечная вью частично(или больше!)
     * @param PartFull: начальная вью частично(или больше!) + конечная вью полностью на экране
     * @param PartPart: начальная вью частично(или больше!) + конечная вью частично(или больше!) на экране
     */
    enum class Range { FullFull, FullPart, PartFull, PartPart }
}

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
