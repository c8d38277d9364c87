package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onScroll on every scroll of a list that has rows.
 */
class VisibleItemsScrollListener(
    private val onScroll: () -> Unit,
    private val adapter: DelegateAdapter,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (adapter.itemCount > 0) {
            onScroll()
        }
    }
}
