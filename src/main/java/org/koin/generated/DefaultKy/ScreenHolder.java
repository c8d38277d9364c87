/*
 * Holds a screen's collaborators. The constructor checks each one for null and starts state from
 * the navigator's RAM flow.
 */
package org.koin.generated.DefaultKy;

import unnamed.CompletionHandle;

public final class ScreenHolder {
    public final AppScopeHolder dispatcher;
    public final Navigator navigator;
    public final ConfigDispatcher repository;
    public final ResourceProvider resources;
    public CompletionHandle state;
    public final ActionHandler2 viewModel;

    public ScreenHolder(ConfigDispatcher repository, Navigator navigator, ResourceProvider resources, AppScopeHolder dispatcher, ActionHandler2 viewModel) {
        repository.getClass();
        navigator.getClass();
        resources.getClass();
        dispatcher.getClass();
        viewModel.getClass();
        this.repository = repository;
        this.navigator = navigator;
        this.resources = resources;
        this.dispatcher = dispatcher;
        this.viewModel = viewModel;
        // The navigator must also be a ConfigRamStore or this cast throws. state is the only
        // non-final field, so it can be replaced later.
        this.state = ((ConfigRamStore) navigator).getRamFlow();
    }
}
