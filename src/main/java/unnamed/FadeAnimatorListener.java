/*
 * Animator listener for a cross-fade between two text views on a TransitionController. On start it
 * reveals the incoming view fully transparent. On end it commits the target state and restores
 * both views. Either view may be null and is then skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final TransitionController controller;
    public final int targetState;
    public final TextView fromView;
    public final int fromState;

    public final TextView toView;

    public FadeAnimatorListener(TransitionController controller, int targetState, TextView fromView, int fromState, TextView toView) {
        super();
        this.controller = controller;
        this.targetState = targetState;
        this.fromView = fromView;
        this.fromState = fromState;
        this.toView = toView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        TransitionController transitionController = this.controller;
        // The target state is committed and runningAnimator cleared only on end, so until then the
        // controller still sees this animation as running.
        transitionController.displayedState = this.targetState;
        transitionController.runningAnimator = null;
        TextView textView = this.fromView;
        if (textView != null) {
            // 4 is View.INVISIBLE, which hides the outgoing view but keeps its layout space; when
            // the outgoing state was 1, the message text is also cleared.
            textView.setVisibility(4);
            if (this.fromState == 1) {
                TextView textView2 = this.controller.messageView;
                if (textView2 != null) {
                    textView2.setText((CharSequence) null);
                }
            }
        }
        TextView textView3 = this.toView;
        if (textView3 != null) {
            // Resets translation and alpha so the incoming view rests fully visible at its layout
            // position, wherever the animation left it.
            textView3.setTranslationY(0.0f);
            textView3.setAlpha(1.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        TextView textView = this.toView;
        if (textView != null) {
            // 0 is View.VISIBLE; alpha starts at 0 so the view fades in from transparent.
            textView.setVisibility(0);
            textView.setAlpha(0.0f);
        }
    }
}
