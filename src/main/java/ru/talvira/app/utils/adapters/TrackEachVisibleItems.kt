package ru.talvira.app.utils.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import ru.talvira.app.utils.isVisibleOnScreen

/**
 * Класс для отслеживания айтемов, появившихся при прокрутке рекулки.
 * Метод **onVisibleIdsChanged** будет получать набор елементов, только вновь появившихся за одну прокрутку,
 * либо все видимые элементы, если [allVisible] = true
 *
 * @param [allVisible] переключатель: передавать все видимые позиции или только вновь появившиеся
 */
abstract class TrackEachVisibleItems(range: TrackVisibleItems.Range, private val allVisible: Boolean)
    : TrackVisibleItems(range) {

    private var visibleIds = hashSetOf<Int>()

    /**
     * Called on every scroll event, so the reported set may be empty.
     */
    override fun onVisibleRangeChanged(layoutManager: LinearLayoutManager, from: Int, to: Int) {
        val prevIds = visibleIds
        // Keeps only positions whose views exist and pass isVisibleOnScreen.
        visibleIds = (from..to).mapNotNull { id ->
            layoutManager.findViewByPosition(id)?.let { item ->
                if (item.isVisibleOnScreen())
                    id
                else null
            }
        }.toHashSet()
        // Hands out a copy, so the subclass cannot alter visibleIds.
        val set = if (allVisible) {
            visibleIds.toHashSet()
        } else {
            // Subtracts the previous set, so only positions that just appeared are reported.
            visibleIds.toHashSet().apply {
                removeAll(prevIds)
            }
        }
        onVisibleIdsChanged(set)
    }

    /**
     * @param newIds в зависимости от параметра [allVisible]: либо все видимые позиции, либо только вновь появившиеся за прокрутку
     */
    protected abstract fun onVisibleIdsChanged(newIds: Set<Int>)
}
