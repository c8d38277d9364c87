/*
 * Base class for CoordinatorLayout child hooks covering dependencies, measuring, layout, touch,
 * nested scrolling and saved state. Every boolean hook returns false and every void hook does
 * nothing, except that onNestedPreScroll claims the whole scroll and onSaveInstanceState returns
 * an empty state. A subclass overrides only the hooks it needs.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Interaction behavior plugin for child views of {@link CoordinatorLayout}.
 */
public abstract class CoordinatorBehavior {
    public CoordinatorBehavior() {}

    /**
     * The boolean answers default to false for any view, even null, because the argument is never
     * read.
     */
    public boolean canDragView(final View child) {
        return false;
    }

    public boolean dependsOn(
            final View child,
            final View dependency
    ) {
        return false;
    }

    public void attachLayoutParams(final ChildLayoutParams params) {}

    public boolean onDependentViewChanged(
            final CoordinatorLayout parent,
            final View child,
            final View dependency
    ) {
        return false;
    }

    public void onDependentViewRemoved(
            final CoordinatorLayout parent,
            final View child
    ) {}

    public void onDetachedFromLayoutParams() {}

    public boolean onInterceptTouchEvent(
            final CoordinatorLayout parent,
            final View child,
            final MotionEvent ev
    ) {
        return false;
    }

    public boolean onLayoutChild(
            final CoordinatorLayout parent,
            final View child,
            final int layoutDirection
    ) {
        return false;
    }

    public boolean onMeasureChild(
            final CoordinatorLayout parent,
            final View child,
            final int parentWidthMeasureSpec,
            final int widthUsed,
            final int parentHeightMeasureSpec
    ) {
        return false;
    }

    public boolean shouldDelayChild(final View child) {
        return false;
    }

    /**
     * Unlike onNestedPreScroll, this takes dx and dy before consumed and type, so an override must
     * keep each parameter order apart.
     */
    public void onNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final View child,
            final View target,
            final int dx,
            final int dy,
            final int[] consumed,
            final int type
    ) {}

    // Adds the given deltas to the consumed amounts.
    public void onNestedPreScroll(
            final CoordinatorLayout coordinatorLayout,
            final View child,
            final int type,
            final int dx,
            final int dy,
            final int[] consumed
    ) {
        // consumed must be non-null with at least two entries; with consumed {0, 0}, dx 5 and dy
        // -12 it ends as {5, -12}, so the whole scroll counts as consumed.
        consumed[0] += dx;
        consumed[1] += dy;
    }

    public boolean onRequestChildRectangleOnScreen(
            final CoordinatorLayout parent,
            final View child,
            final Rect rectangle,
            final boolean immediate
    ) {
        return false;
    }

    public void onRestoreInstanceState(
            final View child,
            final Parcelable state
    ) {}

    public Parcelable onSaveInstanceState(final View child) {
        // Returns the shared empty state, so nothing of the child is saved, and
        // onRestoreInstanceState ignores what it is given.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final View child,
            final View target,
            final int axes,
            final int type
    ) {
        // Answers false for every combination of axes and type.
        return false;
    }

    public void onStopNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final View child,
            final View target,
            final int type
    ) {}

    public boolean onTouchEvent(
            final CoordinatorLayout parent,
            final View child,
            final MotionEvent ev
    ) {
        return false;
    }
}
