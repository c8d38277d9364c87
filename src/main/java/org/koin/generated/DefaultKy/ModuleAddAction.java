/*
 * Client-builder step that adds the plugin from the module's ClientSettings to the builder's
 * plugin list, then returns whatever HttpClientFactory.configureClient produces for the same
 * builder.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import unnamed.ClientBuilder;
import kotlin.jvm.internal.Lambda;

public final class ModuleAddAction extends Lambda implements Function1 {
    public final HttpClientFactory $module;

    public ModuleAddAction(HttpClientFactory module) {
        super(1);
        this.$module = module;
    }

    @Override
    public final Object invoke(Object obj) {
        ClientBuilder clientBuilder = (ClientBuilder) obj;
        // A null builder or null plugin throws NullPointerException before anything is added.
        clientBuilder.getClass();
        // Settings of another type than ClientSettings fail with ClassCastException here.
        ClientSettings clientSettings = (ClientSettings) this.$module.settings;
        ClientPlugin plugin = clientSettings.plugin;
        plugin.getClass();
        clientBuilder.plugins.add(plugin);
        return HttpClientFactory.configureClient(this.$module, clientBuilder);
    }
}
