package ru.talvira.app.utils.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Reserves divider space after every adapter item except the last, and paints the divider inside
 * each laid-out child's trailing edge.
 */
class CustomDividerItemDecoration(orientation: Int) :
    RecyclerView.ItemDecoration() {

    companion object

    private var divider: Drawable? = null
    private var orientation = 0

    private val bounds = Rect()

    /**
     * Throws IllegalArgumentException for any orientation other than 0 or 1.
     */
    init {
        setOrientation(orientation)
    }

    private fun drawHorizontal(
        divider: Drawable,
        canvas: Canvas,
        parent: RecyclerView
    ) {
        val save = canvas.save()

        try {
            val top: Int
            val bottom: Int
            // With clipToPadding, dividers are clipped to the padded area so they never paint over
            // the padding.
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(
                    parent.paddingLeft, top, parent.width - parent.paddingRight, bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }

            // With zero or one child the range below is empty and nothing is drawn.
            val lastIndex = parent.childCount - 1

            // No divider is drawn after the last child
            for (i in 0 until lastIndex) {
                val child = parent.getChildAt(i)
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationX keeps the divider with a moving child, e.g. bounds.right
                // 300, translationX 12.4 and width 2 give left 310, right 312.
                val right = bounds.right + child.translationX.roundToInt()
                val left = right - divider.intrinsicWidth
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    private fun drawVertical(
        divider: Drawable,
        canvas: Canvas,
        parent: RecyclerView
    ) {
        val save = canvas.save()
        try {
            val left: Int
            val right: Int
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left, parent.paddingTop, right, parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }

            val lastIndex = parent.childCount - 1

            // No divider is drawn after the last child
            for (i in 0 until lastIndex) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Same as the horizontal case, e.g. bounds.bottom 200, translationY -3.6 and
                // height 1 give top 195, bottom 196.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val divider = divider
        val adapter = parent.adapter

        // No divider, no adapter, or the last adapter item: all offsets are zero, so no empty gap
        // is left.
        if (divider == null || adapter == null ||
            parent.getChildAdapterPosition(view) == adapter.itemCount - 1
        ) {
            outRect[0, 0, 0] = 0
            return
        }

        if (orientation == RecyclerView.VERTICAL) {
            // Vertical lists reserve intrinsicHeight below the item; horizontal ones reserve
            // intrinsicWidth to its right.
            outRect[0, 0, 0] = divider.intrinsicHeight
            return
        }

        outRect[0, 0, divider.intrinsicWidth] = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn until setDivider has supplied a drawable.
        val divider = divider ?: return
        if (parent.layoutManager == null) return

        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(divider, c, parent)
            return
        }

        drawHorizontal(divider, c, parent)
    }

    fun setDivider(context: Context, @DrawableRes drawable: Int) {
        // A null result disables both drawing and offsets.
        divider = AppCompatResources.getDrawable(context, drawable)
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
