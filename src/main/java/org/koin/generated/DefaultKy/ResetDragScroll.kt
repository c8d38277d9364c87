package org.koin.generated.DefaultKy

import unnamed.ard
import unnamed.v86

/**
 * Scrolls [scrollState] back by [lastDragDy].
 */
suspend fun resetDragScroll(
    scrollState: v86,
    lastDragDy: Float,
) {
    // Negated to undo the last drag: a lastDragDy of 12f is passed on as -12f.
    val delta = -lastDragDy
    ard.d(scrollState, delta)
}
