/*
 * Static WeakReference slot, null until some caller assigns it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakReferenceHolder {
    public static WeakReference instance;
}
