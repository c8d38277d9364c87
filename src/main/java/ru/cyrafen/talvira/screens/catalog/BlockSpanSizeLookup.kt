/*
 * Sets grid cell width by item type: BlockRelated takes one span and every other item takes two.
 */
package ru.cyrafen.talvira.screens.catalog

import androidx.recyclerview.widget.GridLayoutManager
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

class BlockSpanSizeLookup(private val informationAdapter: CommonRecyclerViewAdapter<*>) : GridLayoutManager.SpanSizeLookup() {

    /**
     * The position indexes the adapter's data list directly, so it must lie within that list.
     */
    override fun getSpanSize(position: Int) = when (informationAdapter.data[position]) {
        is AProductDetailScreen.BlockRelated -> 1
        else -> 2
    }
}
