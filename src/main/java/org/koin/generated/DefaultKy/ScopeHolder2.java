/*
 * Holds an AuthSession2, rejecting null with NullPointerException at construction.
 */
package org.koin.generated.DefaultKy;

public final class ScopeHolder2 {
    public final AuthSession2 scope;

    public ScopeHolder2(AuthSession2 auth) {
        auth.getClass();
        this.scope = auth;
    }
}
