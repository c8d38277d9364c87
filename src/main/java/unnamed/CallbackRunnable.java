/*
 * Runnable that passes a saved Bundle to one of two callback methods on the owner's callback.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
   public final int kind;
   public final ActivityHost2 owner;
   public final Bundle extras;

   @Override
   public void run() {
      // Kind 0 reports a ready message channel; any other kind reports that the owner was
      // minimized.
      switch(this.kind) {
      case 0:
         this.owner.callback.onMessageChannelReady(this.extras);
         break;
      default:
         this.owner.callback.onMinimized(this.extras);
      }

   }

   public CallbackRunnable(ActivityHost2 owner, Bundle extras, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.extras = extras;
   }
}
