/*
 * Passes the adapter items whose rows are on screen to onShown, as one list per check. A check
 * runs once on the first onScrolled and again each time scrolling settles to idle. Items already
 * passed stay in reported for the listener's lifetime, so an equal item never goes out twice.
 */
package unnamed

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the rows that became visible, each item once, when scrolling stops and on the first
 * layout.
 */
class ShownItemsScrollListener(
    private val mode: VisibilityMode,
    private val onShown: (List<Any>) -> Unit,
    private val adapter: DelegateAdapter,
) : RecyclerView.OnScrollListener() {

    private val reported = HashSet<Any>()
    private var laidOut = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            report(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The first call comes after the first layout, with no scroll.
        if (!laidOut) {
            laidOut = true
            report(recyclerView)
        }
    }

    private fun report(recyclerView: RecyclerView) {
        val items = adapter.items
        val listRect = Rect()
        // If the list itself has no visible area, nothing is checked or marked, so those rows can
        // still be reported later.
        if (!recyclerView.getGlobalVisibleRect(listRect)) return
        val shown = ArrayList<Any>()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= items.size) continue
            val rect = Rect()
            val visible = child.getGlobalVisibleRect(rect) && when (mode) {
                // A row 200 px tall with 150 px visible is skipped here and can be reported once
                // fully shown.
                VisibilityMode.FullPart -> rect.height() >= child.height && rect.width() >= child.width
                VisibilityMode.AnyPart -> true
            }
            val item = items[position]
            if (visible && reported.add(item)) {
                shown.add(item)
            }
        }
        if (shown.isNotEmpty()) {
            onShown(shown)
        }
    }
}
