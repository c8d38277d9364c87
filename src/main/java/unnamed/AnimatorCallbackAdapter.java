/*
 * One listener class serves two roles for a CircularIndicatorAnimator, chosen by kind. Kind 1
 * reacts to the end of an animation by cancelling the owner's animator and reporting completion.
 * Kind 0 reacts to each repeat by advancing the owner's color offset. Every other callback and
 * kind only runs the default adapter behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final CircularIndicatorAnimator owner;

    public AnimatorCallbackAdapter(CircularIndicatorAnimator indicatorAnimator, int i) {
        this.kind = i;
        this.owner = indicatorAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Only kind 1 handles the end. The cancel runs before the completion callback, and nothing
        // is reported when no callback is set.
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                CircularIndicatorAnimator delegate = this.owner;
                delegate.cancelAnimatorImmediately();
                IndicatorAnimatorListener indicatorAnimatorListener = delegate.animatorCompleteCallback;
                if (indicatorAnimatorListener != null) {
                    indicatorAnimatorListener.onAnimationEnd((IndeterminateProgressDrawable) delegate.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                CircularIndicatorAnimator delegate = this.owner;
                // Steps the offset by 4 around the color array: with 3 colors, 0 becomes 1, then
                // 2, then 0. An empty color array makes the modulo throw ArithmeticException.
                delegate.indicatorColorIndexOffset = (delegate.indicatorColorIndexOffset + 4) % delegate.baseSpec.indicatorColors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
