/*
 * Item decoration that adds a fixed gap after each item along one axis: below items in vertical
 * lists, to the right in horizontal ones. With excludeBounds, the last item gets no gap.
 */
package ru.talvira.app.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceDividerItemDecoration(
    orientation: Int,
    size: Int,
    excludeBounds: Boolean = false
) : RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    private var excludeBounds: Boolean = false
    private var orientation = 0
    private var top = 0
    private var left = 0
    private var bottom = 0
    private var right = 0

    init {
        setOrientation(orientation)

        // Only one of bottom and right receives size; for example, VERTICAL with size 8 gives
        // offsets (0, 0, 0, 8). Top and left stay 0.
        bottom = if (orientation == RecyclerView.VERTICAL) size else 0
        right = if (orientation == RecyclerView.HORIZONTAL) size else 0
        this.excludeBounds = excludeBounds
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter

        // Without an adapter there is no item count to compare positions against, so the item gets
        // no offsets.
        if (adapter == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val itemPosition = parent.getChildAdapterPosition(view)
        // With excludeBounds, only the trailing gap of the last item is zeroed; for example, five
        // items with size 8 leave four gaps of 8.
        val isLast = itemPosition == adapter.itemCount - 1
        val isFirst = itemPosition == 0

        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(
                left, if (excludeBounds && isFirst) 0 else top,
                right, if (excludeBounds && isLast) 0 else bottom
            )
        } else {
            outRect.set(
                if (excludeBounds && isFirst) 0 else left, top,
                if (excludeBounds && isLast) 0 else right, bottom
            )
        }
    }

    fun setOrientation(orientation: Int) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            )
        }
        this.orientation = orientation
    }
}
