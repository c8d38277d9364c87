/*
 * Runs a set of view animations as one group. start2 applies the shared duration, interpolator and
 * listener to each animation and starts its view's animator; cancel stops all of them. The started
 * flag turns a repeated start2 or cancel into a no-op until the opposite call.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorGroup {

    public final AnimatorListenerProxy updateListener;
    /**
     * A negative value means unset; the default of -1 leaves each animation's own duration.
     */
    public long duration;
    public Interpolator interpolator;
    public ViewAnimationListener listener;
    public final ArrayList animators;
    public boolean started;

    /**
     * Does nothing unless started; afterwards started is false, so start2 can run again.
     */
    public final void cancel() {
        if(!this.started) {
            return;
        }

        Iterator iterable = ((Iterable) this.animators).iterator();

        Object element;
        while(iterable.hasNext()) {
            element = iterable.next();
            ViewAnimation it = (ViewAnimation)element;
            it.cancel();
        }

        this.started = false;
    }

    public final void start2() {
        if(this.started) {
            return;
        }

        Iterator iterable = ((Iterable) this.animators).iterator();

        Object element;
        while(iterable.hasNext()) {
            element = iterable.next();
            ViewAnimation it = (ViewAnimation)element;
            if (this.duration >= 0L) {
                it.setDuration(this.duration);
            }

            // A view that its reference no longer holds is skipped, both here and when starting.
            if (this.interpolator != null) {
                View obj;
                if ((obj = (View)it.viewRef.get()) != null) {
                    obj.animate().setInterpolator(this.interpolator);
                }
            }

            if (this.listener != null) {
                // Each animation gets the shared proxy, not the listener itself, and only if a
                // listener was set before start2 ran.
                it.setListener(this.updateListener);
            }

            View it1;
            if ((it1 = (View)it.viewRef.get()) != null) {
                it1.animate().start();
            }
        }

        this.started = true;
    }

    public ViewAnimatorGroup() {
        this.duration = -1L;
        this.updateListener = new AnimatorListenerProxy(this);
        this.animators = new ArrayList();
    }

}
