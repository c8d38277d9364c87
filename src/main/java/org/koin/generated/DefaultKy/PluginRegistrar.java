/*
 * Kotlin one-argument lambda that, given a PluginConfig, appends the plugin held in the factory's
 * ClientSettings to its plugins list and returns HttpClientFactory.configureClient applied to the
 * factory and that config.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.PluginConfig;

public final class PluginRegistrar extends Lambda implements Function1 {
    public final HttpClientFactory factory;

    public PluginRegistrar(HttpClientFactory httpClientFactory) {
        super(1);
        this.factory = httpClientFactory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PluginConfig httpClient = (PluginConfig) obj;
        ClientPlugin clientPlugin = ((ClientSettings) this.factory.settings).plugin;
        // Added first, so configureClient already sees the plugin in the list.
        httpClient.plugins.add(clientPlugin);
        return HttpClientFactory.configureClient(this.factory, httpClient);
    }
}
