/*
 * Gesture callbacks for two kinds of target, chosen by variant: variant 0 hit-tests single taps
 * against the icon bounds of a TouchTargets, and variant 1 drives a TouchImageView (double-tap
 * zoom, flings, clicks and long clicks), forwarding events to j1 when it is set. Variant 2 only
 * claims double taps. Any other variant, and any callback a variant does not handle, falls back to
 * SimpleOnGestureListener, which returns false.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.ortiz.touchview.TouchImageView;

public final class TouchImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int variant;
    /**
     * Cast to TouchTargets for variant 0 and to TouchImageView for variant 1, so its type must
     * match the variant.
     */
    public final Object target;

    public TouchImageGestureListener(Object target, int i) {
        super();
        this.variant = i;
        this.target = target;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1: {
                TouchImageView touchImageView = (TouchImageView) this.target;
                // No zoom happens unless g is true; j1, when set, sees the event first.
                boolean handled = false;
                if (touchImageView.g) {
                    GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.j1;
                    if (onDoubleTapListener != null) {
                        handled = onDoubleTapListener.onDoubleTap(motionEvent);
                    }
                    if (touchImageView.m == TouchMode.NONE) {
                        // When getDoubleTapScale() returns 0, r is used instead.
                        float maxZoom = touchImageView.getDoubleTapScale() == 0.0f ? touchImageView.r : touchImageView.getDoubleTapScale();
                        float currentZoom = touchImageView.getCurrentZoom();
                        float minZoom = touchImageView.o;
                        // Toggle between the minimum zoom and the double-tap zoom
                        float targetZoom = currentZoom == minZoom ? maxZoom : minZoom;
                        // Example: with a double-tap scale of 3 and o at 1, zoom 1 animates to 3,
                        // and any other zoom, such as 2, animates to 1; the compare is exact float
                        // equality. True is returned whatever j1 answered.
                        touchImageView.postOnAnimation(new ZoomRunnable(touchImageView, targetZoom, motionEvent.getX(), motionEvent.getY(), false));
                        return true;
                    }
                }
                // When g is false or m is not NONE, the result is j1's answer, or false without
                // j1.
                return handled;
            }
            case 2:
                motionEvent.getX();
                motionEvent.getY();
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                GestureDetector.OnDoubleTapListener onDoubleTapListener = ((TouchImageView) this.target).j1;
                if (onDoubleTapListener != null) {
                    return onDoubleTapListener.onDoubleTapEvent(motionEvent);
                }
                // Forwarded only to j1; without it the event is not consumed.
                return false;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.variant) {
            case 1:
                TouchImageView touchImageView = (TouchImageView) this.target;
                FlingRunnable flingRunnable = touchImageView.w;
                if (flingRunnable != null) {
                    TouchMode touchMode = TouchMode.NONE;
                    // A running fling is stopped first: e is called with NONE and its scroller is
                    // finished at once.
                    TouchImageView.e((TouchImageView) flingRunnable.view, touchMode);
                    ((OverScroller) ((MessageSender) flingRunnable.scrollerHolder).scroller).forceFinished(true);
                }
                // Velocities are truncated to whole pixels per second; the new runnable is kept in
                // w so the next fling can stop it.
                FlingRunnable flingRunnable2 = new FlingRunnable(touchImageView, (int) f, (int) f2);
                touchImageView.postOnAnimation(flingRunnable2);
                touchImageView.w = flingRunnable2;
                // Returns the base class result, which is false.
                return super.onFling(motionEvent, motionEvent2, f, f2);
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                ((TouchImageView) this.target).performLongClick();
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.variant) {
            case 0: {
                for (Object obj : ((TouchTargets) this.target).iconSpecs) {
                    IconSpec iconSpec = (IconSpec) obj;
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    RectF rectF = iconSpec.bounds;
                    // Icons with null bounds are skipped; only the first icon whose bounds contain
                    // the tap has onSelected invoked with its labelIndex.
                    if (rectF != null && rectF.contains(x, y)) {
                        iconSpec.onSelected.invoke(iconSpec.labelIndex);
                        break;
                    }
                }
                // True even when no icon was hit, so every single tap is consumed.
                return true;
            }
            case 1: {
                TouchImageView touchImageView = (TouchImageView) this.target;
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.j1;
                if (onDoubleTapListener != null) {
                    return onDoubleTapListener.onSingleTapConfirmed(motionEvent);
                }
                // Without j1, the tap becomes a normal click and its result is returned.
                return touchImageView.performClick();
            }
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
