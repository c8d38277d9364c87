/*
 * Drives a SwipeDismissBehavior through a drag helper. It decides which pointer may grab the view,
 * limits movement to the horizontal band the swipe direction allows, fades the view with distance,
 * and on release settles it back in place or off to one side. capturedLeft, the view's left edge
 * at capture, is the reference for every distance, and activePointerId is -1 whenever no drag is
 * in progress.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends ViewDragCallback {
    public int activePointerId;
    public int capturedLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        // -1 means no pointer holds the view, so any pointer may capture it.
        this.activePointerId = -1;
    }

    @Override
    public final void onViewCaptured(View view, int activePointerId) {
        this.activePointerId = activePointerId;
        this.capturedLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior2 = this.behavior;
            // The behavior's flag is true only around this call, letting it tell its own request
            // apart from others.
            behavior2.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior2.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int i = this.activePointerId;
        // Capture is refused while another pointer holds the view, and the behavior has the final
        // say on whether child may be dismissed.
        return (i == -1 || i == pointerId) && this.behavior.canSwipeDismissView(child);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float alpha;
        float startAlphaSwipeDistance = (float) child.getWidth();
        SwipeDismissBehavior behavior2 = this.behavior;
        // Fade thresholds are fractions of the child's width. Example: width 400 with fractions
        // 0.1 and 0.6 gives 40 and 240, and a distance of 140 gives alpha 1 - (100 / 200) = 0.5.
        float width = startAlphaSwipeDistance * behavior2.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = ((float) child.getWidth()) * behavior2.alphaEndSwipeDistance;
        float distance = (float) Math.abs(left - this.capturedLeft);
        if (distance <= width) {
            alpha = ((float) 1);
        } else if (distance >= endAlphaSwipeDistance) {
            alpha = ((float) 0);
        } else {
            alpha = ((float) 1) - ((distance - width) / (endAlphaSwipeDistance - width));
            alpha = Math.min(Math.max(((float) 0), alpha), ((float) 1));
        }
        child.setAlpha(alpha);
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean isDismissed;
        boolean isRtl;
        // Releasing ends the drag, so the next capture may use any pointer.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        SwipeDismissBehavior behavior2 = this.behavior;
        int leftLimit = this.capturedLeft;
        // A fling decides by direction: 2 (any) dismisses either way, 0 (start to end) dismisses
        // rightward in left-to-right layouts and leftward in right-to-left ones, and 1 dismisses
        // toward the start side; layout direction 1 is right-to-left.
        if (xvel != ((float) 0)) {
            isRtl = child.getLayoutDirection() == 1;
            int swipeDirection = behavior2.swipeDirection;
            if (swipeDirection == 2) {
                isDismissed = true;
            } else if (swipeDirection == 0) {
                isDismissed = isRtl ? xvel < ((float) 0) : xvel > ((float) 0);
            } else if (swipeDirection == 1) {
                isDismissed = isRtl ? xvel > ((float) 0) : xvel < ((float) 0);
            } else {
                isDismissed = false;
            }
        } else {
            // Without a fling, the view must have moved at least half its width; a width of 300
            // needs 150 pixels in either direction.
            int val = child.getLeft() - this.capturedLeft;
            int thresholdDistance = Math.round(((float) child.getWidth()) * 0.5f);
            isDismissed = Math.abs(val) >= thresholdDistance;
        }

        if (isDismissed) {
            // Swipe out to the left on a leftward fling or when the view was dragged left of its start
            if (xvel < ((float) 0) || child.getLeft() < this.capturedLeft) {
                targetLeft = leftLimit - childWidth;
            } else {
                targetLeft = leftLimit + childWidth;
            }
        } else {
            // A view that is not dismissed returns to where it was captured.
            targetLeft = leftLimit;
        }

        // If settling still has distance to cover, a runnable posted for the next animation frame
        // continues it; if the view already sits at the target and is dismissed, the runnable is
        // posted anyway to finish the dismissal.
        if (behavior2.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            child.postOnAnimation(new SwipeSettleRunnable(behavior2, child, isDismissed));
        } else if (isDismissed) {
            child.postOnAnimation(new SwipeSettleRunnable(behavior2, child, true));
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        boolean isRtl = child.getLayoutDirection() == 1;
        int originalLeft;
        int movementAllowed;
        int min;
        int allowedLeft;
        SwipeDismissBehavior behavior2 = this.behavior;
        int val = behavior2.swipeDirection;
        // Allowed left edges by direction, with capturedLeft c and width w: 0 gives c to c+w in
        // left-to-right and c-w to c in right-to-left, 1 gives the mirror of that, and any other
        // value gives c-w to c+w.
        if (val == 0) {
            if (isRtl) {
                originalLeft = this.capturedLeft - child.getWidth();
                allowedLeft = this.capturedLeft;
            } else {
                originalLeft = this.capturedLeft;
                allowedLeft = originalLeft + child.getWidth();
            }
        } else {
            if (val != 1) {
                originalLeft = this.capturedLeft - child.getWidth();
                movementAllowed = child.getWidth();
                allowedLeft = this.capturedLeft + movementAllowed;
            } else {
                if (isRtl) {
                    originalLeft = this.capturedLeft;
                    movementAllowed = child.getWidth();
                    allowedLeft = originalLeft + movementAllowed;
                } else {
                    originalLeft = this.capturedLeft - child.getWidth();
                    allowedLeft = this.capturedLeft;
                }
            }
        }

        // Example: with c 0, w 200, direction 0 and a left-to-right layout, a requested left of
        // -50 clamps to 0 and one of 250 clamps to 200.
        min = Math.min(Math.max(originalLeft, left), allowedLeft);
        return min;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // The vertical position never changes during a drag.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
