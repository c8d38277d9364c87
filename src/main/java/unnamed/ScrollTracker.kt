package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the deepest row position the user has seen on the list of the attached adapter.
 */
class ScrollTracker {
    var adapter: DelegateAdapter? = null

    var deepestPosition: Int = -1
        private set

    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkVisibleItems()
        }
    }

    fun requireAdapter(): DelegateAdapter = checkNotNull(adapter) { "ScrollTracker has no adapter" }

    fun checkVisibleItems() {
        val manager = adapter?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val last = manager.findLastVisibleItemPosition()
        if (last > deepestPosition) {
            deepestPosition = last
        }
    }

    /**
     * The list may have been scrolled or rebuilt while the screen was paused.
     */
    fun resume() {
        adapter?.recyclerView?.post { checkVisibleItems() }
    }
}
