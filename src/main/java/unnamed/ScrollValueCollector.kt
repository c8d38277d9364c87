/*
 * Runs a fling through source's float animation, returns its result unchanged, then tidies the
 * owner's scroll position.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

internal class ScrollValueCollector(
    private val source: FloatAnimationState,
    private val owner: ScrollOwner
) : FlingHandler {

    override suspend fun fling(callback: FlingAnimationCallback, value: Float): Float {
        val layoutScroll = owner.position

        val result = source.animateFloatValue(callback, value, RemainingDistanceCallback(9, this, callback))

        // a leftover offset below the tolerance is snapped back to the current index
        if (layoutScroll.offset() == 0f || !(abs(layoutScroll.offset()) < 0.001)) {
            // An offset of exactly zero, or of size at least 0.001, is left alone: 0.0004 snaps,
            // while 0.5 stays.
            layoutScroll.offset()
        } else {
            val index = layoutScroll.index()

            // A settle task starts first when the fling tracker is running.
            if (owner.flingTracker.isRunning()) {
                (owner.scopeHolder.value as ScopeHolder).coroutineScope.launch(block = SettleTask(owner, null, 2))
            }

            owner.updatePosition(0f, index, false)
        }

        return result
    }
}
