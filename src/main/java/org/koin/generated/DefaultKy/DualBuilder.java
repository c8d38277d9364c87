/*
 * Builds two client configurations from one blueprint, which must be an HttpClientFactory. A fresh
 * builder passes through the trust-manager setup function and becomes first; a second fresh
 * builder passes through the client setup function and becomes second.
 */
package org.koin.generated.DefaultKy;

import unnamed.BuiltClientConfig;
import unnamed.ClientConfigBuilder;

public final class DualBuilder implements BuilderPair {
    public final BuiltClientConfig first;
    public final BuiltClientConfig second;

    public DualBuilder(AppTokenHolder blueprint) {
        ClientConfigBuilder clientConfigBuilder = new ClientConfigBuilder();
        HttpClientFactory clientConfigBuilder2 = (HttpClientFactory) blueprint;
        clientConfigBuilder2.getTrustManagerHolder().invoke(clientConfigBuilder);
        this.first = new BuiltClientConfig(clientConfigBuilder);
        ClientConfigBuilder clientConfigBuilder3 = new ClientConfigBuilder();
        clientConfigBuilder2.getClientHolder().invoke(clientConfigBuilder3);
        this.second = new BuiltClientConfig(clientConfigBuilder3);
    }
}
