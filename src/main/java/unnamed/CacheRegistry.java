/*
 * Keeps one shared registry and clears it through a synchronized static method, so concurrent
 * calls to clearAll run one at a time.
 */
package unnamed;

import java.util.Iterator;

public abstract class CacheRegistry {
    public static final ViewRegistry registry = new ViewRegistry(0);

    public static synchronized void clearAll() {
        ViewRegistry viewRegistry = registry;
        Iterator iterator = ((ViewCollection) viewRegistry.values()).iterator();
        // An empty registry is cleared and the method returns normally.
        if (!iterator.hasNext()) {
            viewRegistry.clear();
            return;
        }
        // Any stored value makes this throw.
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
