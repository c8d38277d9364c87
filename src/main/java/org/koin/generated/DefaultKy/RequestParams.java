/*
 * Immutable holder bundling an EventSender, an ActionHandler2 and an AuthStateHolder, each set
 * once in the constructor.
 */
package org.koin.generated.DefaultKy;

public final class RequestParams {
    public final EventSender client;
    public final ActionHandler2 store;
    public final AuthStateHolder config;

    public RequestParams(EventSender client, ActionHandler2 store, AuthStateHolder config) {
        this.client = client;
        this.store = store;
        this.config = config;
    }
}
