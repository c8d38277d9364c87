/*
 * Reverses the last drag by scrolling the same distance in the opposite direction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

/**
 * Scrolls [scrollState] back by [lastDragDy].
 */
suspend fun resetDragScroll(
    scrollState: ScrollableState,
    lastDragDy: Float,
) {
    // A lastDragDy of 12f scrolls by -12f.
    val delta = -lastDragDy
    scrollState.scrollBy(delta)
}
