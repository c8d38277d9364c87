package ru.cyrafen.talvira.screens.profile

import androidx.recyclerview.widget.GridLayoutManager

/**
 * SpanSizeLookup, который растягивает "длинные" ячейки адреса на всю ширину таблицы.
 */
class LongCellSpanSizeLookup(
        private val manager: GridLayoutManager,
        private val longCells: HashSet<Int>
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * A position in longCells takes all spanCount spans and fills its row; any other takes one.
     */
    override fun getSpanSize(position: Int) =
            if (longCells.contains(position)) manager.spanCount else 1
}
