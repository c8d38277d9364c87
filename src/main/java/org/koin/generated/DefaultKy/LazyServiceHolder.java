/*
 * Holds coroutine scopes wrapped by LazyFactory2.createSynchronizedLazy, each built from a
 * provider constructed with this holder. The getters read the wrapped value and cast it to
 * CoroutineScope; EventPublisher uses the alpha scope to launch its tasks.
 */
package org.koin.generated.DefaultKy;

import kotlinx.coroutines.CoroutineScope;
import unnamed.DeferredValue;
import unnamed.LazyFactory2;

public final class LazyServiceHolder implements AppScopeHolder {
    public final DeferredValue alphaService;
    public final DeferredValue betaService;
    public final DeferredValue gammaService;

    public LazyServiceHolder() {
        LazyFactory2.createSynchronizedLazy(new CoroutineScopeFactory(this));
        this.alphaService = LazyFactory2.createSynchronizedLazy(new ScopeProvider(this));
        this.betaService = LazyFactory2.createSynchronizedLazy(new CoroutineScopeProvider(this));
        LazyFactory2.createSynchronizedLazy(new CoroutineScopeProvider2(this));
        this.gammaService = LazyFactory2.createSynchronizedLazy(InitialStateProvider.INSTANCE);
    }

    public final CoroutineScope getAlphaService() {
        return (CoroutineScope) this.alphaService.getValue();
    }

    /**
     * betaService is backed by CoroutineScopeProvider and alphaService by ScopeProvider, so the
     * two getters can yield different scopes.
     */
    public final CoroutineScope getBetaService() {
        return (CoroutineScope) this.betaService.getValue();
    }
}
