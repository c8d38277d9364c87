/*
 * Weak reference to any object, so holding it here does not keep that object from being
 * garbage-collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectReference extends WeakReference {
   public WeakObjectReference(Object item) {
      super(item);
   }
}
