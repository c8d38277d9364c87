/*
 * At construction, starts collecting a CollectionFlow that combines the storage's flow source and
 * state flow with a StandNameCollector2 bound to this observer, launched in the app scope.
 * getState and getStateHolder then read the current config from the state source.
 */
package org.koin.generated.DefaultKy;

import unnamed.CollectionFlow;
import unnamed.FlowSource;
import unnamed.FlowUtils2;
import unnamed.StateFlowRef;

public final class StateFlowObserver {

    public final StateSource stateSource;

    public final ScreenHolder screenHolder;

    public final CheckConfigUseCase checkConfigUseCase;

    public boolean started;

    public StateFlowObserver(AppScopeHolder scopeHolder, ActionHandler2 actionHandler, StateSource stateSource, ScreenHolder screenHolder, CheckConfigUseCase checkConfigUseCase) {
        this.stateSource = stateSource;
        this.screenHolder = screenHolder;
        this.checkConfigUseCase = checkConfigUseCase;
        // actionHandler must really be a StandsStorage, and scopeHolder a DefaultAppScopeHolder,
        // or a cast throws and started is never set.
        StandsStorage storage = (StandsStorage) actionHandler;
        FlowSource flowSource = storage.getFlowSource();
        StateFlowRef stateFlow = storage.getStateFlow();
        StandNameCollector2 collector = new StandNameCollector2(this, null);
        FlowUtils2.launchCollection(new CollectionFlow(flowSource, stateFlow, collector, 0), ((DefaultAppScopeHolder) scopeHolder).getScope());
        // Set only after launchCollection returns, so it stays false if launching throws.
        this.started = true;
    }

    public final ELKFlags getState() {
        // Returns the toggles of the config as read at this call.
        return getStateHolder().toggles;
    }

    public final ConfigModel2 getStateHolder() {
        // stateSource must be a ConfigRamStore. Each call fetches the config again rather than
        // caching it.
        return ((ConfigRamStore) this.stateSource).getConfig();
    }
}
