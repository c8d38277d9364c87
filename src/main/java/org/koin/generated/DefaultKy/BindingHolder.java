/*
 * Keeps the session listener as owner; both arguments are null-checked through getClass(), but
 * only the listener is stored.
 */
package org.koin.generated.DefaultKy;

public final class BindingHolder {
    public final SessionListener owner;

    public BindingHolder(SessionListener sessionListener, AppTokenService appTokenService) {
        sessionListener.getClass();
        appTokenService.getClass();
        this.owner = sessionListener;
    }
}
