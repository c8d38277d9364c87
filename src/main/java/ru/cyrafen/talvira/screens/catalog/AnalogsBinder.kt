/*
 * Binds an analogs block row by wiring its nested analogs list to a shared adapter and filling
 * that adapter with the block's analogs.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

private class AnalogsBinder(private val analogsAdapter: SimpleRecyclerViewAdapter)
    : (
        View, CommonRecyclerViewAdapter<in AProductDetailScreen.BlockAnalogs>, Int,
        AProductDetailScreen.BlockAnalogs
) -> Unit {

    override fun invoke(root: View, adapter: CommonRecyclerViewAdapter<in AProductDetailScreen.BlockAnalogs>, i: Int, itemData: AProductDetailScreen.BlockAnalogs) {

        // Each bind sets the adapter and a fresh horizontal layout manager on the inner list and
        // turns off its nested scrolling.
        root.findViewById<RecyclerView?>(R.id.analogs)?.apply {
            this.adapter = analogsAdapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        // The data swap and full refresh still run when the row has no analogs list view.
        analogsAdapter.apply {
            data = itemData.analogsList
            notifyDataSetChanged()
        }
    }
}
