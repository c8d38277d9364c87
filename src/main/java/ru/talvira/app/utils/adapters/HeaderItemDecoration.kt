/*
 * Pins a copy of the current section header over the top of a RecyclerView and forwards touches on
 * that area to the copy. onDrawOver walks back from the first visible child to its header position
 * and gets a bound, measured holder for it, cached in currentHeader. It then draws the holder at
 * the top, or shifts it up when the next header reaches its bottom edge. The cache is cleared on
 * adapter onChanged and when the list reports a layout change, so the next frame rebinds it.
 * Touches are forwarded only once a draw has filled the cache.
 */
package ru.talvira.app.utils.adapters

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView ItemDecoration который позволяет закрепить заголовок списка
 * вверху при прокрутке.
 *
 * @param isHeader
 *        условие задающее является ли данный элемент заголовком, который нужно закреплять.
 */
class HeaderItemDecoration(parent: RecyclerView, private val isHeader: (itemPosition: Int) -> Boolean) : RecyclerView.ItemDecoration() {

    // Текущий закреплённый заголовок: пара (позиция, связанный view holder).
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // The observer is registered only if an adapter is already set when the decoration is
        // built; only the full onChanged notification clears the cache, and range notifications
        // keep the cached holder.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // При обновлении данных очищаю заголовок, чтобы его всегда переинициализировать с новыми данными
                currentHeader = null
            }
        })
        // На любое событие изменения вью, очищаю заголовок, чтобы его всегда переинициализировать с новыми данными
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            currentHeader = null
        }
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {

            // True while a gesture that began on the pinned header is in progress, so its later
            // events are forwarded even though they are not ACTION_DOWN.
            private var handling = false

            // Returns the cached holder for an ACTION_DOWN or an event of a handled gesture, and
            // only when the touch y is above the header view's bottom, which equals its measured
            // height because measureHeader lays it out at top 0.
            private fun getHeaderInfo(motionEvent: MotionEvent): RecyclerView.ViewHolder? {
                return if ((handling || (motionEvent.action == MotionEvent.ACTION_DOWN)) &&
                        ((currentHeader?.second?.itemView?.let { it.bottom > motionEvent.y }) == true))
                    currentHeader?.second else null
            }

            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                val headerHolder = getHeaderInfo(motionEvent)
                return if (headerHolder != null) {
                    // Returning true makes RecyclerView send the rest of the gesture to
                    // onTouchEvent instead of its children, so a touch starting on the pinned
                    // header does not reach the items under it.
                    headerHolder.itemView.dispatchTouchEvent(motionEvent)

                    handling = motionEvent.action != MotionEvent.ACTION_UP

                    true
                } else {
                    false
                }
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
                // After ACTION_DOWN is intercepted, the rest of the gesture arrives here.
                getHeaderInfo(motionEvent)?.itemView?.dispatchTouchEvent(motionEvent)
                handling = motionEvent.action != MotionEvent.ACTION_UP &&
                        motionEvent.action != MotionEvent.ACTION_CANCEL
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topChild = parent.getChildAt(0) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val currentHeader = getHeaderViewForItem(topChildPosition, parent) ?: return
        // The header view sits at top 0, so its bottom equals its height, the y where the next
        // item meets it.
        val contactPoint = currentHeader.bottom
        val childInContact = getChildInContact(parent, contactPoint) ?: return

        // If the item under the header's bottom edge is itself a header, the pinned one is pushed
        // up instead of overlapping it.
        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact)
            return
        }

        drawHeader(c, currentHeader)
    }

    private fun Canvas.withTranslation(x: Float = 0F, y: Float = 0F, block: (Canvas) -> Unit) {
        // restoreToCount runs in finally, so the canvas matrix is restored even if drawing throws
        // and later drawing is not shifted.
        val restoreCount = save()
        translate(x, y)
        try {
            block(this)
        } finally {
            restoreToCount(restoreCount)
        }
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.withTranslation { header.draw(it) }
    }

    private fun measureHeader(parent: ViewGroup, view: View) {
        // Width is the parent's exact width less horizontal padding, resolved against the view's
        // layoutParams; height is UNSPECIFIED, so a wrap_content header takes its natural height.
        view.measure(
                ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        parent.paddingLeft + parent.paddingRight, view.layoutParams.width),
                ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
                        parent.paddingTop + parent.paddingBottom, view.layoutParams.height))

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Returns the first child whose decorated bounds, margins included, satisfy top <=
     * contactPoint < bottom, or null when the point falls in a gap or below every child.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)

            if (bounds.bottom > contactPoint &&
                    (bounds.top <= contactPoint)) {
                return child
            }
        }
        return null
    }

    /**
     * Example: with headers at 0 and 5, item 7 checks 7, 6 and 5 and returns 5; null comes back
     * when no position down to 0 is a header.
     */
    private fun findHeaderPosition(itemPosition: Int): Int? {
        var currentItemPosition = itemPosition
        do {
            if (this.isHeader(currentItemPosition)) {
                return currentItemPosition
            }
        } while (--currentItemPosition >= 0)
        return null
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        if (parent.adapter == null) {
            return null
        }

        val headerPosition = findHeaderPosition(itemPosition) ?: return null
        val viewType = parent.adapter?.getItemViewType(headerPosition) ?: return null

        // Reuses the cached holder only when both position and view type match, so a frame does
        // not create and bind a new holder.
        if ((currentHeader?.first == headerPosition) && (currentHeader?.second?.itemViewType == viewType)) {
            return currentHeader?.second?.itemView
        }

        val headerHolder = parent.adapter?.createViewHolder(parent, viewType)
        if (headerHolder != null) {
            (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.bindViewHolder(headerHolder, headerPosition)
            measureHeader(parent, headerHolder.itemView)
            currentHeader = headerPosition to headerHolder
        }
        return headerHolder?.itemView
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        // Example: with a 48 px header and the next header's top at 30, the canvas shifts by 30 -
        // 48 = -18, so the pinned header ends where the next one starts.
        val contactPoint = nextHeader.top - currentHeader.height
        c.withTranslation(y = contactPoint.toFloat()) {
            currentHeader.draw(it)
        }
    }

}
