/*
 * Implements EndpointSource by holding a single ServerEndpoint as its delegate.
 */
package org.koin.generated.DefaultKy;

public final class WrappedSource implements EndpointSource {
    public final ServerEndpoint delegate;

    public WrappedSource(ServerEndpoint delegate) {
        this.delegate = delegate;
    }
}
