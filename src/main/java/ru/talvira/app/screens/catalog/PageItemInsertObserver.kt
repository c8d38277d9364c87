/*
 * Watches the adapter for inserted items: each insertion starts a smooth scroll toward the first
 * inserted position, then switches off the screen's loading view.
 */
package ru.talvira.app.screens.catalog

import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.utils.recyclerview.LinearItemTopSmoothScroller

internal class PageItemInsertObserver(
    private val recyclerView: RecyclerView,
    private val screen: AProductDetailScreen
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val layoutManager = recyclerView.layoutManager
        // Without a layout manager the scroll is skipped, but the loading view is still switched
        // off.
        if (layoutManager != null) {
            val linearItemTopSmoothScroller = LinearItemTopSmoothScroller(recyclerView.context)
            linearItemTopSmoothScroller.setTargetPosition(positionStart)
            layoutManager.startSmoothScroll(linearItemTopSmoothScroller)
        }
        screen.binding.loadingView.setLoading(false, true)
    }
}
