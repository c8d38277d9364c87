/*
 * Captures four layout bounds, a state value and an extras bundle at construction and, when run,
 * passes them unchanged to the owner's callback, so that callback invocation can be deferred as a
 * Runnable.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityLayoutTask implements Runnable {
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;
   public final int state;
   public final Bundle extras;
   public final ActivityHost2 owner;

   public ActivityLayoutTask(ActivityHost2 owner, int left, int top, int right, int bottom, int state, Bundle extras) {
      this.owner = owner;
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.state = state;
      this.extras = extras;
   }

   @Override
   public void run() {
      // The callback is read from the owner at run time, not at construction, so a callback
      // replaced in between is the one that receives the values.
      this.owner.callback.onActivityLayout(this.left, this.top, this.right, this.bottom, this.state, this.extras);
   }
}
