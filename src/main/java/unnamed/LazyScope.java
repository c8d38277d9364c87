/*
 * Scope that, after base setup, prepares a synchronized lazy model built from this scope, the
 * image loader and the config.
 */
package unnamed;

public final class LazyScope extends ScopeBase {

    public LazyScope(final ProductImageLoader imageLoader, final ScopeConfig scopeConfig) {
        super(imageLoader, scopeConfig);
        scopeConfig.getClass();
        lazyModel = LazyFactory2
                .createSynchronizedLazy(new SharedLambda(this, imageLoader, scopeConfig, 20));
    }

    public final SynchronizedLazy lazyModel;
}
