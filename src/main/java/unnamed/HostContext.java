/*
 * Themed context wrapper that is also a factory: each create call wraps this context in a new
 * ContextHolder.
 */
package unnamed;

import android.content.Context;

public final class HostContext extends ThemedContextBase implements HolderFactory {
   @Override
   public ContextHolder create() {
      return new ContextHolder(this);
   }

   public HostContext(Context context, int themeResId) {
      super(context, themeResId);
   }
}
