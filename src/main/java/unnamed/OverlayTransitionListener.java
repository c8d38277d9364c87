/*
 * Manages overlayView inside sceneRoot's overlay for both an animator and a transition. A reversed
 * start tags tagTarget with overlayView under a fixed key, passes both views to cqb.a and sets
 * overlayActive. finishOverlay clears the tag, removes overlayView from the overlay and resets
 * overlayActive. A forward end always calls finishOverlay, and transition callback d calls it only
 * while the overlay is active.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements t8b {
    public final i04 owner;
    /**
     * Starts true, so a d callback that arrives before any animator event still calls
     * finishOverlay.
     */
    public boolean overlayActive = true;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View tagTarget;

    public OverlayTransitionListener(i04 owner, ViewGroup sceneRoot, View overlayView, View tagTarget) {
        this.owner = owner;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.tagTarget = tagTarget;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.finishOverlay();
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reversed end is ignored here; only a forward end clears the overlay.
        if (!isReverse) {
            this.finishOverlay();
        }
    }

    @Override
    public void onAnimationPause(Animator animator) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        // Resume depends on whether overlayView has a parent: with none it goes to cqb.a with
        // sceneRoot, otherwise owner.d() runs instead.
        if (view.getParent() == null) {
            cqb.a(this.sceneRoot, view);
        } else {
            this.owner.d();
        }
    }

    @Override
    public void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            View tagTarget = this.tagTarget;
            View overlayView = this.overlayView;
            tagTarget.setTag(2131363409, overlayView);
            cqb.a(this.sceneRoot, overlayView);
            this.overlayActive = true;
        }
    }

    @Override
    public void d(v8b transition) {
        if (this.overlayActive) {
            this.finishOverlay();
        }
    }

    @Override
    public void e(v8b transition) {
        transition.B(this);
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
    }

    @Override
    public void f(v8b transition) {
    }

    // Clears the tag and takes the view out of the overlay.
    public final void finishOverlay() {
        this.tagTarget.setTag(2131363409, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayActive = false;
    }

}
