/*
 * Feeds RecyclerView touch events into a shared DragSwipeHelper, which holds the gesture detector,
 * velocity tracker, active pointer, selected item and running recover animations.
 * onInterceptTouchEvent watches the stream and claims it once an item is selected. From then on,
 * onTouchEvent moves, hands over or releases the selection. Action codes follow MotionEvent: 0
 * down, 1 up, 2 move, 3 cancel, 6 pointer up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class TouchHandler implements TouchListener {
    public final DragSwipeHelper state;

    public TouchHandler(final DragSwipeHelper state) {
        this.state = state;
    }

    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
        final DragSwipeHelper state = this.state;
        // The gesture detector sees every event before any state changes here.
        state.gestureDetector.onTouchEvent(motionEvent);
        final int actionMasked = motionEvent.getActionMasked();
        RecoverAnimationState recoverAnimation = null;
        if (actionMasked == 0) {
            state.activePointerId = motionEvent.getPointerId(0);
            state.initialTouchX = motionEvent.getX();
            state.initialTouchY = motionEvent.getY();
            // A tracker left from an earlier gesture is recycled before a new one is obtained,
            // since a recycled tracker must not be used again.
            final VelocityTracker t = state.velocityTracker;
            if (t != null) {
                t.recycle();
            }
            state.velocityTracker = VelocityTracker.obtain();
            // A touch can grab an item whose recover animation is still running only when nothing
            // is already selected.
            if (state.selected == null) {
                final ArrayList animations = state.recoverAnimations;
                if (!animations.isEmpty()) {
                    final View childView = state.findChildView(motionEvent);
                    // Latest animation first: pick the one running on the touched child
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        final RecoverAnimationState candidate = (RecoverAnimationState) animations.get(i);
                        if (candidate.viewHolder.itemView == childView) {
                            recoverAnimation = candidate;
                            break;
                        }
                    }
                }
                if (recoverAnimation != null) {
                    final AnimatableViewHolder viewHolder = recoverAnimation.viewHolder;
                    // Subtracting the animation's offset lets the drag continue from where the
                    // view is drawn. Touching at x 300 on a view animated 40 px right gives an
                    // origin of 260, so the offset starts at 40.
                    state.initialTouchX -= recoverAnimation.x;
                    state.initialTouchY -= recoverAnimation.y;
                    state.endRecoverAnimation(viewHolder, true);
                    // A view waiting for cleanup is reset through clearView before it is selected
                    // again.
                    if (state.pendingCleanup.remove(viewHolder.itemView)) {
                        DragSwipeCallback.clearView(viewHolder);
                    }
                    state.select(viewHolder, recoverAnimation.actionState);
                    state.updateOffsets(state.selectedFlags, 0, motionEvent);
                }
            }
        }
        else if (actionMasked != 3 && actionMasked != 1) {
            final int pointerId = state.activePointerId;
            if (pointerId != -1) {
                final int pointerIndex = motionEvent.findPointerIndex(pointerId);
                if (pointerIndex >= 0) {
                    state.trySelect(actionMasked, pointerIndex, motionEvent);
                }
            }
        }
        else {
            // Up or cancel ends the gesture, leaving no active pointer and no selection.
            state.activePointerId = -1;
            state.select(null, 0);
        }
        // Movement is added after handling, so a tracker created on down also records that down
        // event.
        final VelocityTracker t2 = state.velocityTracker;
        if (t2 != null) {
            t2.addMovement(motionEvent);
        }
        // Returning true takes over the stream, so later events go to onTouchEvent.
        return state.selected != null;
    }

    @Override
    public final void onDisallowIntercept(final boolean b) {
        // Only a request to stop intercepting drops the selection; false is ignored.
        if (!b) {
            return;
        }
        this.state.select(null, 0);
    }

    @Override
    public final void onTouchEvent(final MotionEvent motionEvent) {
        final DragSwipeHelper state = this.state;
        final ScrollTask s = state.scrollRunnable;
        state.gestureDetector.onTouchEvent(motionEvent);
        final VelocityTracker t = state.velocityTracker;
        if (t != null) {
            t.addMovement(motionEvent);
        }
        // Without an active pointer no gesture is in progress, so nothing else happens.
        if (state.activePointerId == -1) {
            return;
        }
        final int actionMasked = motionEvent.getActionMasked();
        final int pointerIndex = motionEvent.findPointerIndex(state.activePointerId);
        if (pointerIndex >= 0) {
            // Each event may still start a selection here, as in the intercept path.
            state.trySelect(actionMasked, pointerIndex, motionEvent);
        }
        final AnimatableViewHolder c = state.selected;
        // With nothing selected, the rest of the handling is skipped.
        if (c == null) {
            return;
        }
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    if (actionMasked != 6) {
                        return;
                    }
                    // When the lifted pointer is the active one, tracking moves to another
                    // pointer: index 0 hands over to index 1, and any other index hands over to
                    // index 0. Offsets are then recomputed.
                    final int actionIndex = motionEvent.getActionIndex();
                    if (motionEvent.getPointerId(actionIndex) == state.activePointerId) {
                        int newIndex;
                        if (actionIndex == 0) {
                            newIndex = 1;
                        }
                        else {
                            newIndex = 0;
                        }
                        state.activePointerId = motionEvent.getPointerId(newIndex);
                        state.updateOffsets(state.selectedFlags, actionIndex, motionEvent);
                    }
                    return;
                }
                // Cancel clears the velocity history, then falls through to release the selection
                // as up does.
                final VelocityTracker t2 = state.velocityTracker;
                if (t2 != null) {
                    t2.clear();
                }
            }
            else {
                // On move, the offsets follow the pointer and moveIfNecessary gets a chance to
                // move the item. The scroll task runs at once after any posted copy is removed, so
                // only the current run happens, and invalidate then redraws.
                if (pointerIndex >= 0) {
                    state.updateOffsets(state.selectedFlags, pointerIndex, motionEvent);
                    state.moveIfNecessary(c);
                    state.recyclerView.removeCallbacks(s);
                    s.run();
                    state.recyclerView.invalidate();
                }
                return;
            }
        }
        // Up and cancel end here: the selection is released and the active pointer is forgotten.
        state.select(null, 0);
        state.activePointerId = -1;
    }
}
