/*
 * Finishes one item's fade animation for PendingAnimationsAnimator, with the constructor overload
 * choosing the mode: the first constructor builds kind 0, tied to removeAnimations, and the second
 * builds kind 1, tied to addAnimations. When the animation ends, the listener detaches itself from
 * the ViewPropertyAnimator, reports the holder finished, removes it from its pending list and asks
 * the animator to check whether everything is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorFadeListener extends AnimatorListenerAdapter {
    /**
     * Set to 0 by the constructor that takes the animator before the view, and to 1 by the one
     * that takes the view first; each callback branches on it.
     */
    public final int kind;
    public final PendingAnimationsAnimator itemAnimator;
    public final AnimatableViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public AnimatorFadeListener(PendingAnimationsAnimator itemAnimator, AnimatableViewHolder holder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.kind = 0;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.viewAnimator = viewPropertyAnimator;
        this.view = view;
    }

    public AnimatorFadeListener(PendingAnimationsAnimator itemAnimator, AnimatableViewHolder holder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.kind = 1;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Detaching first keeps this listener from firing again if the same
                // ViewPropertyAnimator on this view is reused for a later animation.
                this.viewAnimator.setListener(null);
                // Kind 0 restores full opacity after the fade, before the holder is reported
                // finished.
                this.view.setAlpha(1.0f);
                this.itemAnimator.onHolderFinished(this.holder);
                this.itemAnimator.removeAnimations.remove(this.holder);
                // Runs after the removal, so the finished holder no longer counts as pending when
                // completion is checked.
                this.itemAnimator.checkAllFinished();
                return;
            default:
                this.viewAnimator.setListener(null);
                this.itemAnimator.onHolderFinished(this.holder);
                this.itemAnimator.addAnimations.remove(this.holder);
                this.itemAnimator.checkAllFinished();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                // On cancel, kind 1 forces full opacity. The Animator contract still calls
                // onAnimationEnd after a cancel, and that call does the cleanup.
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
