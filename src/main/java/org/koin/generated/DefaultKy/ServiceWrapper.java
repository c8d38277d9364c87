/*
 * Adapts an AppTokenService to ServiceContract by holding it as a delegate; it adds no behavior of
 * its own.
 */
package org.koin.generated.DefaultKy;

public final class ServiceWrapper implements ServiceContract {
    public final AppTokenService delegate;

    public ServiceWrapper(AppTokenService delegate) {
        this.delegate = delegate;
    }
}
