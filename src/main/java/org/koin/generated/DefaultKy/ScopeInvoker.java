/*
 * Turns HttpClientFactory.configureClient into a one-argument function. Each call casts the
 * argument to ClientConfig, rejects null through getClass(), and returns the result of configuring
 * that config with the stored factory.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import unnamed.ClientConfig;
import kotlin.jvm.internal.Lambda;

public final class ScopeInvoker extends Lambda implements Function1 {
    public final HttpClientFactory scope;

    public ScopeInvoker(HttpClientFactory httpClientFactory) {
        super(1);
        this.scope = httpClientFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        ClientConfig clientConfig = (ClientConfig) obj;
        clientConfig.getClass();
        return HttpClientFactory.configureClient(this.scope, clientConfig);
    }
}
