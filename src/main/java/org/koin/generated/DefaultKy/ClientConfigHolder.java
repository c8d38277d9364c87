/*
 * Plain holder pairing an app scope config with an ActionHandler2 settings object; it adds no
 * behavior.
 */
package org.koin.generated.DefaultKy;

public final class ClientConfigHolder {
    public final AppScopeHolder config;
    public final ActionHandler2 settings;

    public ClientConfigHolder(AppScopeHolder config, ActionHandler2 settings) {
        this.config = config;
        this.settings = settings;
    }
}
