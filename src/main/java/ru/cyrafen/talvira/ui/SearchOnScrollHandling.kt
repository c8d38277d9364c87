/*
 * Moves a title view and a search bar together as a RecyclerView scrolls: forward scrolling slides
 * both up until the title is fully hidden, and backward scrolling slides them back down to zero
 * offset.
 */
package ru.cyrafen.talvira.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchOnScrollHandling(
    val toolbarTitle: View,
    val searchToolbar: View
) : RecyclerView.OnScrollListener() {
    var verticalOffset = 0
    var scrollingUp: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        verticalOffset += dy
        scrollingUp = dy > 0
        // tmp is the new hide distance, the current one plus this step; e.g. translationY -30 with
        // dy 20 gives 50, so both views move to -50, and dy -40 gives -10.
        val tmp = dy - toolbarTitle.translationY
        when {
            scrollingUp -> {
                if (tmp < toolbarTitle.height) {
                    toolbarTitle.translationY = -tmp
                    searchToolbar.translationY = -tmp
                } else {
                    toolbarTitle.translationY = -toolbarTitle.height.toFloat()
                    searchToolbar.translationY = -toolbarTitle.height.toFloat()
                }
            }

            tmp < 0 -> {
                toolbarTitle.translationY = 0f
                searchToolbar.translationY = 0f
            }

            else -> {
                toolbarTitle.translationY = -tmp
                searchToolbar.translationY = -tmp
            }
        }
    }
}
