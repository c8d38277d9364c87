/*
 * Keeps a ConfigModel2 in memory and logs each read and write of it under the CONFIG_RAM tag. The
 * constructor starts config as a fresh ConfigModel2 and builds a loading state set to false,
 * exposed through loadingFlow.
 */
package org.koin.generated.DefaultKy;

import unnamed.CompletionHandle;
import unnamed.CoroutineMutex;
import unnamed.FlowRef;
import unnamed.FlowUtils2;
import unnamed.MutableStateFactory;
import unnamed.StateFlowRef;

public final class ConfigRamStore implements ConfigModel {

    public final AppScopeHolder container;

    public final FlowRef loadingFlow;

    public final StateFlowRef loadingState;

    public CompletionHandle ramFlow;

    public ConfigModel2 config;

    public final ConfigModel2 getConfig() {
        // The message includes the config's string form, so a null config is logged as null and
        // still returned.
        LoggerAuth.INSTANCE.log("CONFIG_RAM", "Запрошен - " + config);
        return config;
    }

    public final CompletionHandle getRamFlow() {
        return ramFlow;
    }

    public ConfigRamStore(AppScopeHolder container) {
        this.container = container;
        new CoroutineMutex();
        config = new ConfigModel2();
        MutableStateFactory.create(config);
        loadingState = MutableStateFactory.create(Boolean.FALSE);
        loadingFlow = FlowUtils2.asFlowBuilder(loadingState);
    }

    public final void setConfig(ConfigModel2 value) {
        LoggerAuth.INSTANCE.log("CONFIG_RAM", "Сохранен - " + value);
        // Only the reference is replaced, so later getConfig calls return this exact object, null
        // included.
        this.config = value;
    }
}
