/*
 * Calls onScrolled once each time a user drag ends and the list comes to rest; scrolls that begin
 * without a drag never trigger it.
 */
package ru.talvira.app.utils.adapters

import androidx.recyclerview.widget.RecyclerView

class TrackScrollAction(
    private val onScrolled: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var isDragging = false

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (isDragging) {
                    // Settling after a fling keeps the flag, so the call waits for idle.
                    isDragging = false
                    onScrolled()
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                isDragging = true
            }
        }
    }
}
