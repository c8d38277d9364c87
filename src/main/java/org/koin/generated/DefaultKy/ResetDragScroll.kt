package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.ScrollableState as v86
import androidx.compose.foundation.gestures.scrollBy

/**
 * Scrolls [scrollState] back by [lastDragDy].
 */
suspend fun resetDragScroll(
    scrollState: v86,
    lastDragDy: Float,
) {
    // Negated to undo the last drag: a lastDragDy of 12f is passed on as -12f.
    val delta = -lastDragDy
    scrollState.scrollBy(delta)
}
