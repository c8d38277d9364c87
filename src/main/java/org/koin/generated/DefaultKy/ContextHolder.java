/*
 * Groups a ContextConfig, ContextStore and AppScopeHolder in final fields; the constructor takes
 * store before provider.
 */
package org.koin.generated.DefaultKy;

public final class ContextHolder {
    public final ContextConfig config;
    public final AppScopeHolder provider;
    public final ContextStore store;

    public ContextHolder(ContextConfig config, ContextStore store, AppScopeHolder provider) {
        this.config = config;
        this.store = store;
        this.provider = provider;
    }
}
