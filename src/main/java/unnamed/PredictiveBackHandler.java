/*
 * Registers at most one predictive-back callback with a view's OnBackInvokedDispatcher. The
 * callback field holds it so that unregister can remove the same instance. Both methods do nothing
 * when the view has no dispatcher.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class PredictiveBackHandler {

   public OnBackInvokedCallback callback;

   public OnBackInvokedCallback createCallback(Callbacks callback) {
      Objects.requireNonNull(callback);
      return new BackCallbackFactory(callback, 1);
   }

   public void register(Callbacks callback, View view, boolean overlay) {
      // A second register call while a callback is held is ignored, even if it has a different
      // Callbacks or view.
      if (this.callback == null) {
         OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            this.callback = this.createCallback(callback);
            // With overlay set, the callback uses overlay priority and runs ahead of
            // default-priority callbacks.
            dispatcher.registerOnBackInvokedCallback(
               overlay
                  ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
                  : OnBackInvokedDispatcher.PRIORITY_DEFAULT,
               this.callback);
         }
      }
   }

   public void unregister(View view) {
      if (this.callback != null) {
         OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(this.callback);
            // The field is cleared only after a dispatcher is found, so a failed unregister leaves
            // later register calls as no-ops.
            this.callback = null;
         }
      }
   }
}
