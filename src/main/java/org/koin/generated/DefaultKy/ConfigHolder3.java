/*
 * Pairs a ScopeOwner with a StateFlowObserver; the constructor's getClass calls make a null
 * argument throw NullPointerException before either field is set.
 */
package org.koin.generated.DefaultKy;

public final class ConfigHolder3 {
    public final ScopeOwner scopeOwner;
    public final StateFlowObserver observer;

    public ConfigHolder3(ScopeOwner scopeOwner, StateFlowObserver observer) {
        scopeOwner.getClass();
        observer.getClass();
        this.scopeOwner = scopeOwner;
        this.observer = observer;
    }
}
