/*
 * Smooth scroller that keeps the usual start and end offsets but picks its own distance for
 * SNAP_TO_ANY.
 */
package ru.cyrafen.talvira.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Основная задача - реализовать прикрепление элемента только сверху списка, без нижних моментов (дополнений)
 */
class LinearItemTopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
    ): Int {
        return when (snapPreference) {
            SNAP_TO_START ->
                boxStart - viewStart
            SNAP_TO_END ->
                boxEnd - viewEnd
            SNAP_TO_ANY -> {
                val dtStart = boxStart - viewStart
                // A view starting above the box, or one taller than the box, is aligned to the
                // start; otherwise it moves only when its bottom sticks out. Example: box 0..100
                // and view 80..130 give dtStart -80, the view fits, and dtEnd is -30, so it
                // scrolls 30 up.
                if (dtStart > 0) {
                    dtStart
                } else if (boxEnd - boxStart < viewEnd - viewStart) { // appears we cannot fit it. set against start
                    dtStart
                } else {
                    val dtEnd = boxEnd - viewEnd
                    if (dtEnd < 0) {
                        dtEnd
                    } else 0
                }
            }
            else -> {
                throw IllegalArgumentException(
                    "snap preference should be one of the"
                            + " constants defined in SmoothScroller, starting with SNAP_"
                )
            }
        }
    }
}
