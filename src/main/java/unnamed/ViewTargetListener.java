/*
 * Pre-draw listener with two modes chosen by constructor: one tells a CoordinatorLayout its child
 * views changed, the other waits until a weakly held view target can report a usable size. In size
 * mode each pre-draw computes width and height from the view's size, layout params and padding,
 * and once both are valid it notifies every pending callback, detaches the holder's listener and
 * clears the callbacks.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTargetListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 or 1, fixed by the constructor used; it selects the branch in onPreDraw and how target is
     * cast.
     */
    public final int type;
    public final Object target;

    // type 0: forwards pre-draw to a CoordinatorLayout
    public ViewTargetListener(CoordinatorLayout target) {
        type = 0;
        this.target = target;
    }

    // type 1: resolves the size of a weakly held view target
    public ViewTargetListener(ViewTargetHolder holder) {
        type = 1;
        this.target = new WeakReference<>(holder);
    }

    @Override
    public final boolean onPreDraw() {

        switch (this.type) {
            case 0 :
                ((CoordinatorLayout)this.target).onChildViewsChanged(0);
                return true;
            default:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                // The weak reference lets the holder be collected while still attached; a
                // collected holder turns this into a no-op.
                WeakReference weakReference = ((WeakReference)target);
                ViewTargetHolder viewTarget = (ViewTargetHolder)weakReference.get();
                if (viewTarget != null) {
                    View view = viewTarget.view;
                    ArrayList listeners = viewTarget.callbacks;
                    if (!listeners.isEmpty()) {
                        int padding = view.getPaddingLeft();
                        int padding2 = view.getPaddingRight();
                        int paddingWidth = padding + padding2;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Missing layout params count as 0 for the requested size.
                        int width = layoutParams != null ? layoutParams.width : 0;
                        int targetWidth = viewTarget.getTargetDimen(view.getWidth(), width, paddingWidth);
                        padding = view.getPaddingTop();
                        padding2 = view.getPaddingBottom();
                        padding += padding2;
                        layoutParams = view.getLayoutParams();
                        int height = layoutParams != null ? layoutParams.height : 0;
                        int targetHeight = viewTarget.getTargetDimen(view.getHeight(), height, padding);

                        // Integer.MIN_VALUE is accepted alongside positive sizes; zero or other
                        // negatives wait for a later pre-draw. For example, 0 by 200 notifies
                        // nobody and keeps listening.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Iterating a copy lets a callback change the holder's list without a
                            // ConcurrentModificationException.
                            Iterator iterator = new ArrayList<>(listeners).iterator();
                            while (iterator.hasNext()) {
                                ViewTargetCallback callback = (ViewTargetCallback)iterator.next();
                                callback.onSizeReady(targetWidth, targetHeight);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // A dead observer throws if used, so removal is attempted only while
                            // it is alive.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
                            }
                            viewTarget.preDrawListener = null;
                            listeners.clear();
                        }
                    }
                }
                return true;
        }

    }
}
