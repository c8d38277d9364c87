/*
 * Holds a non-null ScopeOwner; the constructor throws NullPointerException on null before storing
 * it.
 */
package org.koin.generated.DefaultKy;

public final class WrapperHolder {

    public final ScopeOwner delegate;

    public WrapperHolder(ScopeOwner delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}
