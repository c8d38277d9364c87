/*
 * A RecyclerView that decides for itself whether a move gesture is taken from its child views,
 * keeping its own touch slop and start point. Down events record the pointer and the start
 * coordinates. Move events reach RecyclerView's own intercept logic only once the drag passes the
 * slop along an axis the layout manager can scroll, or when a drag is already under way. Otherwise
 * they return false, so children keep the touch. The slop field follows setScrollingTouchSlop, so
 * both checks use the same threshold.
 */
package ru.cyrafen.talvira.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class MainSearchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var mInitialTouchX = 0
    private var mInitialTouchY = 0
    /**
     * Starts at the system default slop; setScrollingTouchSlop replaces it for the two known
     * constants and leaves it unchanged for any other value.
     */
    private var mTouchSlop = 0

    companion object {
        private var INVALID_POINTER = -1
    }

    private var mScrollPointerId = INVALID_POINTER

    init {
        val vc = ViewConfiguration.get(getContext())
        mTouchSlop = vc.scaledTouchSlop
    }

    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(getContext())
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> mTouchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> mTouchSlop = vc.scaledPagingTouchSlop
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val action = e.actionMasked
        val actionIndex = e.actionIndex
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mScrollPointerId = e.findPointerIndex(0)
                // The same 2.0f is added to every stored and current coordinate, so dx and dy are
                // unaffected apart from rounding.
                mInitialTouchX = (e.x + 2.0f).toInt()
                mInitialTouchY = (e.y + 2.0f).toInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mScrollPointerId = e.getPointerId(actionIndex)
                mInitialTouchX = (e.getX(actionIndex) + 2.0f).toInt()
                mInitialTouchY = (e.getY(actionIndex) + 2.0f).toInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(mScrollPointerId)
                // The tracked pointer is not in this event, so the gesture is not intercepted.
                if (index < 0) {
                    return false
                }
                val x = (e.getX(index) + 2.0f).toInt()
                val y = (e.getY(index) + 2.0f).toInt()
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - mInitialTouchX
                    val dy = y - mInitialTouchY
                    // A layout manager must be set before touches arrive, or the !! throws.
                    val canScrollHorizontally = layoutManager!!.canScrollHorizontally()
                    val canScrollVertically = layoutManager!!.canScrollVertically()

                    // Example: with slop 8, dx 12 and dy 20 on a layout that scrolls both ways,
                    // this passes because vertical scrolling waives the dominance check. On a
                    // horizontal-only layout both tests fail, since 12 < 20 and the vertical test
                    // needs vertical scrolling.
                    if (canScrollHorizontally && abs(dx) > mTouchSlop && (abs(dx) >= abs(dy) || canScrollVertically)) {
                        return super.onInterceptTouchEvent(e)
                    }
                    if (canScrollVertically && abs(dy) > mTouchSlop && (abs(dy) >= abs(dx) || canScrollHorizontally)) {
                        return super.onInterceptTouchEvent(e)
                    }
                    return false
                }
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_UP -> {
            }
            else -> {
                return super.onInterceptTouchEvent(e)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
