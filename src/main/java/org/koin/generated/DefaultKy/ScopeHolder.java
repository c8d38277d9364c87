/*
 * Wraps a single ScopeOwner that is set only in the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ScopeHolder {
    public final ScopeOwner owner;

    public ScopeHolder(ScopeOwner owner) {
        this.owner = owner;
    }
}
