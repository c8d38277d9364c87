/*
 * Binds a white block by doing nothing, so the row keeps its inflated layout with no data set and
 * no click handler attached.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

private object WhiteBlockBinder : (View, CommonRecyclerViewAdapter<in AProductDetailScreen.WhiteBlock>, Int, AProductDetailScreen.WhiteBlock) -> Unit {

    override fun invoke(root: View, adapter: CommonRecyclerViewAdapter<in AProductDetailScreen.WhiteBlock>, i: Int, block: AProductDetailScreen.WhiteBlock) {
        // do nothing
    }
}
