/*
 * Wraps a ContextInitializer for the given context in a lazy value created in publication mode; a
 * null context fails at once.
 */
package unnamed;

import android.content.Context;

public final class ContextLazyHolder {

    public final DeferredValue lazy;

    public ContextLazyHolder(Context context) {
        context.getClass();
        this.lazy = LazyFactory2.createLazy(LazyMode.PUBLICATION, new ContextInitializer(context, 5));
    }
}
