/*
 * Applies a target visibility to a view once an animation or transition finishes, keeping the
 * parent's layout suppressed meanwhile. The constructor captures the parent and suppresses its
 * layout. A normal end applies the visibility, repaints the parent and releases the suppression. A
 * cancel stops the visibility change but not the release, and onStop shows the view until onStart
 * restores the target.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter implements ScreenLifecycleListener {
   /**
    * Tracks the suppression state last passed to suppressLayout, so repeated calls with the same
    * value do nothing.
    */
   public boolean visibilityApplied;
   public boolean cancelled = false;
   public final View view;
   public final int targetVisibility;
   public final ViewGroup parent;
   public final boolean transitionGroup;

   @Override
   public void onAnimationStart(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      if (!cancelled) {
         ViewVisibilityHelper.setTransitionVisibility(view, targetVisibility);
         ViewGroup parent = this.parent;
         if (parent != null) {
            parent.invalidate();
         }
      }
      suppressParentLayout(false);
   }

   public VisibilityAnimatorListener(View view, int targetVisibility) {
      this.view = view;
      this.targetVisibility = targetVisibility;
      // Read once here; a view without a parent leaves parent null, which turns suppression and
      // invalidation into no-ops.
      this.parent = (ViewGroup)view.getParent();
      this.transitionGroup = true;
      this.suppressParentLayout(true);
   }

   @Override
   public void onStart() {
      this.suppressParentLayout(false);
      if (!this.cancelled) {
         ViewVisibilityHelper.setTransitionVisibility(view, targetVisibility);
      }
   }

   @Override
   public void onStop() {
      this.suppressParentLayout(true);
      if (!this.cancelled) {
         // Visibility 0 is View.VISIBLE, so while stopped the view stays shown.
         ViewVisibilityHelper.setTransitionVisibility(view, 0);
      }
   }

   @Override
   public void onAdd(v8b transition) {
   }

   @Override
   public void onRemove(v8b transition) {
      transition.B(this);
   }

   @Override
   public void onUpdate(v8b transition) {
   }

   public void suppressParentLayout(boolean suppress) {
      if (this.transitionGroup && this.visibilityApplied != suppress) {
         ViewGroup parent = this.parent;
         if (parent != null) {
            this.visibilityApplied = suppress;
            LayoutSuppressHelper.suppressLayout(parent, suppress);
         }
      }

   }

   @Override
   public void onAnimationCancel(Animator animator) {
      // Only sets the flag; the end callback that Animator delivers after a cancel still releases
      // the suppression.
      this.cancelled = true;
   }

   @Override
   public void onAnimationEnd(Animator animation, boolean isReverse) {
      // A reversed end skips everything, including releasing the suppression.
      if (!isReverse) {
         if (!cancelled) {
            ViewVisibilityHelper.setTransitionVisibility(view, targetVisibility);
            ViewGroup parent = this.parent;
            if (parent != null) {
               parent.invalidate();
            }
         }
         suppressParentLayout(false);
      }
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }

   @Override
   public void onAnimationStart(Animator animation, boolean isReverse) {
      if (isReverse) {
         // Starting in reverse sets the view to View.VISIBLE before playback and repaints the
         // parent.
         ViewVisibilityHelper.setTransitionVisibility(view, 0);
         ViewGroup parent = this.parent;
         if (parent != null) {
            parent.invalidate();
         }
      }
   }
}
