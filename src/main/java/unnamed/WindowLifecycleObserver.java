/*
 * Reacts to lifecycle events for an ActivityHost: mode 0 cancels pending input on stop, and other
 * modes forward the event to ActivityHost.onLifecycleEvent.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowLifecycleObserver implements ra6 {
   public final ActivityHost activity;
   public final int mode;

   public WindowLifecycleObserver(ActivityHost activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void p(wa6 owner, LifecycleEvent event) {
      int mode = this.mode;
      ActivityHost activity = this.activity;
      switch(mode) {
      case 0:
         if (event == LifecycleEvent.ON_STOP) {
            Window window = activity.getWindow();
            if (window != null) {
               // peekDecorView does not create a decor view, so a window that never built one is
               // left untouched.
               View decorView = window.peekDecorView();
               if (decorView != null) {
                  decorView.cancelPendingInputEvents();
               }
            }
         }
         break;
      default:
         ActivityHost.onLifecycleEvent(activity, owner, event);
      }

   }
}
