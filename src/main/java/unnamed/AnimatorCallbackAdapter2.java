/*
 * Routes animator callbacks to one of several behaviors picked by the integer kind given at
 * construction, which also decides what target and view are cast to. Kinds 0 and 1 clean up a
 * hide-on-scroll behavior when an animation ends. Kind 2 keeps an item's list of running
 * animators. Kind 3 forwards start, end and cancel to a callback. Any other kind pins a progress
 * value at its end and reapplies view state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class AnimatorCallbackAdapter2 extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback; target and view must have the types that branch casts
     * to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;
    public final Object view;

    public AnimatorCallbackAdapter2(final int kind, final Object target, final Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only kind 3 reacts to cancel. Other kinds use the adapter's empty default and do their
        // cleanup in onAnimationEnd, which Android also calls after a cancel.
        switch (kind) {
            case 3:
                ((AnimationCallback) target).onCancel();
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) target;
                // Field k is nulled first, so it is cleared whether or not the view gets hidden.
                // The view becomes INVISIBLE (4) only when j equals 1 and the view is still
                // VISIBLE (0).
                behavior.k = null;
                if (behavior.j == 1 && ((View) view).getVisibility() == 0) {
                    ((View) view).setVisibility(4);
                    return;
                }
                break;
            }
            case 1: {
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) target;
                behavior.k = null;
                if (behavior.j == 1 && ((View) view).getVisibility() == 0) {
                    ((View) view).setVisibility(4);
                    return;
                }
                break;
            }
            case 2: {
                // Undoes the add made in onAnimationStart by dropping the animator from both the
                // registry passed as view and the item's own list.
                ViewItem item = (ViewItem) target;
                ((ViewRegistry) view).remove(animation);
                item.animators.remove(animation);
                break;
            }
            case 3: {
                ((AnimationCallback) target).onEnd();
                break;
            }
            default: {
                ProgressState state = (ProgressState) target;
                // Progress is set to its final value 1.0 before state is reapplied, so the view
                // ends in its finished state.
                state.progressValue.setValue(1.0f);
                ViewStateUtils.apply((View) view, state);
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 2: {
                ViewItem item = (ViewItem) target;
                item.animators.add(animation);
                break;
            }
            case 3: {
                ((AnimationCallback) target).onStart();
                break;
            }
            default: {
                super.onAnimationStart(animation);
                break;
            }
        }
    }
}
