/*
 * Wraps one ScopeOwner; a null argument fails at getClass().
 */
package org.koin.generated.DefaultKy;

public final class StateHolder {
    public final ScopeOwner model;

    public StateHolder(ScopeOwner scopeOwner) {
        scopeOwner.getClass();
        this.model = scopeOwner;
    }
}
