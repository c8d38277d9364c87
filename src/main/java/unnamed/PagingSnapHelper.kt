/*
 * Snaps a RecyclerView so that an item's leading edge lines up with the start edge, and turns a
 * fling into a jump of a whole number of items. findSnapView picks the child whose decorated start
 * is nearest the start edge. calculateDistanceToFinalSnap measures how far that child must move,
 * and findTargetSnapPosition converts fling velocity into an item delta through
 * estimateFlingDistance. Orientation helpers are created lazily and rebuilt when the LayoutManager
 * changes, with a separate pair for the fling path. createScroller can only return a scroller
 * after attachToRecyclerView has stored the RecyclerView.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PagingSnapHelper : SnapHelper() {

    // Orientation helpers used by findSnapView and calculateDistanceToFinalSnap,
    // recreated when the LayoutManager changes.
    var verticalHelper: AxisOrientationHelper? = null
    var horizontalHelper: AxisOrientationHelper? = null

    // Orientation helpers used by findTargetSnapPosition.
    var verticalHelperCache: AxisOrientationHelper? = null
    /**
     * These are matched to the LayoutManager by reference (!==), while the pair above is matched
     * with equals (!=).
     */
    var horizontalHelperCache: AxisOrientationHelper? = null

    /**
     * Set only by attachToRecyclerView; createScroller returns null while it is null.
     */
    var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Stored before super runs, so the reference is already in place while the base attach
        // logic executes.
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /*
     * Returns the distance from the target view's decorated start to the leading padding
     * on each axis that can scroll.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 is x and index 1 is y, and an axis that cannot scroll gets 0. Example: a child
        // start of 40 with paddingLeft 16 gives 24 on x.
        val distances = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            // The helper is rebuilt whenever it was made for another LayoutManager, so
            // measurements never come from a previous layout manager.
            if (horizontalHelper == null || horizontalHelper?.layoutManager != layoutManager) {
                horizontalHelper = AxisOrientationHelper(layoutManager, 0)
            }
            distances[0] =
                horizontalHelper!!.getDecoratedStart(targetView) - horizontalHelper!!.layoutManager.paddingLeft
        } else {
            distances[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper?.layoutManager != layoutManager) {
                verticalHelper = AxisOrientationHelper(layoutManager, 1)
            }
            distances[1] =
                verticalHelper!!.getDecoratedStart(targetView) - verticalHelper!!.layoutManager.paddingTop
        } else {
            distances[1] = 0
        }

        return distances
    }

    override fun findTargetSnapPosition(
        layoutManager: LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // pointAt from PointSource is needed to learn which way later items lie; without it
        // NO_POSITION is returned.
        if (layoutManager !is PointSource) return RecyclerView.NO_POSITION

        val itemCount = layoutManager.getItemCount()
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        // The current position belongs to the snap view, the child nearest the start edge, which
        // need not be the first visible one.
        val currentView = findSnapView(layoutManager)
        if (currentView == null) {
            return RecyclerView.NO_POSITION
        }

        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        val lastItemInAdapterPosition = itemCount - 1
        // Vector toward the last item; a negative component means positions grow against that
        // axis, so the estimated delta is negated.
        val forwardDirection = layoutManager.pointAt(lastItemInAdapterPosition)
            ?: return RecyclerView.NO_POSITION
        var vDeltaPosition = 0
        var hDeltaPosition = 0

        if (layoutManager.canScrollHorizontally()) {
            hDeltaPosition = estimateFlingDistance(
                layoutManager,
                getHorizontalHelper(layoutManager)!!,
                velocityX,
                0
            )
            if (forwardDirection.x < 0) hDeltaPosition = -hDeltaPosition
        }
        if (layoutManager.canScrollVertically()) {
            vDeltaPosition =
                estimateFlingDistance(layoutManager, getVerticalHelper(layoutManager)!!, 0, velocityY)
            if (forwardDirection.y < 0) vDeltaPosition = -vDeltaPosition
        }

        // When both axes scroll, the vertical estimate is used.
        val deltaPosition =
            if (layoutManager.canScrollVertically()) vDeltaPosition else hDeltaPosition
        // A zero delta yields NO_POSITION instead of the current position. Otherwise the target is
        // clamped to 0..itemCount-1; e.g. current 8 plus delta 5 with 10 items gives 13, clamped
        // to 9.
        if (deltaPosition != 0) {
            val targetPos = currentPosition + deltaPosition
            val firstPosition = 0
            val lastPosition = lastItemInAdapterPosition

            val finalTargetPos = if (targetPos < firstPosition) firstPosition
                else if (targetPos > lastPosition) lastPosition
                else targetPos

            return finalTargetPos
        }

        return RecyclerView.NO_POSITION
    }

    /**
     * Vertical takes priority when both axes scroll, and a layout that scrolls neither way has no
     * snap view.
     */
    override fun findSnapView(layoutManager: LayoutManager): View? {
        return if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper?.layoutManager != layoutManager) {
                verticalHelper = AxisOrientationHelper(layoutManager, 1)
            }
            findCenterView(layoutManager, verticalHelper!!)
        } else {
            if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null || horizontalHelper?.layoutManager != layoutManager) {
                    horizontalHelper = AxisOrientationHelper(layoutManager, 0)
                }
                findCenterView(layoutManager, horizontalHelper!!)
            } else {
                null
            }
        }
    }

    override fun createScroller(layoutManager: LayoutManager): RecyclerView.SmoothScroller? {
        // Null is returned without a PointSource layout or before a RecyclerView has been stored.
        if (layoutManager is PointSource) {
            val recyclerView = this.recyclerView
            if (recyclerView != null) {
                return PagingScroller(recyclerView, this, recyclerView.context)
            }
        }
        return null
    }

    fun estimateFlingDistance(
        layoutManager: LayoutManager,
        helper: OrientationHelper,
        velocityX: Int,
        velocityY: Int,
    ): Int {
        // Use the scroller to estimate the distance of the fling in pixels.
        gravityScroller.fling(0, 0, velocityX, velocityY,
            Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
        // The fling starts at the origin with unbounded limits, so the final coordinates are the
        // whole travel on each axis.
        val scrollVector = intArrayOf(gravityScroller.finalX, gravityScroller.finalY)

        val childCount = layoutManager.childCount
        var pxSpanToMeasureSpanRatio = 1f
        if (childCount != 0) {
            var closestChildBeforeCenter: View? = null
            var distanceBefore = Int.MIN_VALUE
            var distanceAfter = Int.MAX_VALUE
            var closestChildAfterCenter: View? = null

            // After the scan, distanceAfter and closestChildAfterCenter hold the lowest adapter
            // position and its view, while distanceBefore and closestChildBeforeCenter hold the
            // highest.
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)!!

                // Get the adapter position of each child in this LayoutManager
                val position = layoutManager.getPosition(child)
                // Children without an adapter position do not count toward the span.
                if (position == RecyclerView.NO_POSITION) continue

                if (position < distanceAfter) {
                    closestChildAfterCenter = child
                    distanceAfter = position
                }
                if (position > distanceBefore) {
                    closestChildBeforeCenter = child
                    distanceBefore = position
                }
            }

            if (closestChildAfterCenter != null && closestChildBeforeCenter != null) {
                // Pixel span covered by the children between the lowest and highest positions.
                val min =
                    min(
                        helper.getDecoratedStart(closestChildAfterCenter),
                        helper.getDecoratedStart(closestChildBeforeCenter)
                    )
                val viewSpan = max(
                    helper.getDecoratedEnd(closestChildAfterCenter),
                    helper.getDecoratedEnd(closestChildBeforeCenter)
                ) - min

                // Average pixel size of one item.
                if (viewSpan != 0) {
                    // Example: positions 4..7 spanning 400 px give 400 / 4 = 100 px per item. With
                    // no children the ratio stays 1, so the distance counts as pixels.
                    pxSpanToMeasureSpanRatio = viewSpan * 1f / (distanceBefore - distanceAfter + 1)
                }
            }
        }

        // Estimate how many views we're flinging through rather than how many pixels.
        if (pxSpanToMeasureSpanRatio <= 0) return 0

        // The larger axis of travel is used; e.g. 250 px over 100 px items is 2.5, which rounds to
        // 3.
        val dist = if (abs(scrollVector[0]) > abs(scrollVector[1])) scrollVector[0] else scrollVector[1]

        return (dist / pxSpanToMeasureSpanRatio).roundToInt()
    }

    /**
     * Builds or reuses the fling-path helper, rebuilding it when a different LayoutManager
     * instance is passed; getHorizontalHelper does the same for the other axis.
     */
    private fun getVerticalHelper(layoutManager: LayoutManager): OrientationHelper? {
        return if (verticalHelperCache == null || verticalHelperCache?.layoutManager !== layoutManager) {
            verticalHelperCache = AxisOrientationHelper(layoutManager, 1)
            verticalHelperCache
        } else {
            verticalHelperCache
        }
    }

    private fun getHorizontalHelper(layoutManager: LayoutManager): OrientationHelper? {
        return if (horizontalHelperCache == null || horizontalHelperCache?.layoutManager !== layoutManager) {
            horizontalHelperCache = AxisOrientationHelper(layoutManager, 0)
            horizontalHelperCache
        } else {
            horizontalHelperCache
        }
    }

    companion object {
        // Returns the child whose decorated start is closest to the start padding (or to 0 when
        // the RecyclerView does not clip to padding). Returns null when there are no children or
        // when the last item of a LinearLayoutManager is already completely visible.
        fun findCenterView(
            layoutManager: LayoutManager,
            helper: OrientationHelper
        ): View? {
            val childCount = layoutManager.getChildCount()
            if (childCount == 0) {
                return null
            }
            if (layoutManager is LinearLayoutManager) {
                // Check if we are at the end of LayoutManager.
                val position = layoutManager.findLastCompletelyVisibleItemPosition()
                // With no snap view, SnapHelper makes no snap, so the list stays at its end
                // instead of pulling the last item to the start.
                if (position == layoutManager.getItemCount() - 1) {
                    return null
                }
            }

            var closestChild: View? = null
            val center =
                if (layoutManager.recyclerView?.clipToPadding == true) {
                    helper.startAfterPadding
                } else {
                    0
                }
            var absClosest = Integer.MAX_VALUE

            for (i in 0 until childCount) {
                val child: View = layoutManager.getChildAt(i)!!

                val childCenter =
                    helper.getDecoratedStart(child)
                val absDistance = abs(childCenter - center)

                /** If child start is closer than previous closest, set it as closest  */
                if (absDistance < absClosest) {
                    closestChild = child
                    absClosest = absDistance
                }
            }
            return closestChild
        }
    }
}
