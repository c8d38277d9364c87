/*
 * Defers a reload until invoked. Each call sends a new ReloadData, wrapping the stored
 * ElkRootData, to the stored controller's onAction, then returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ListenerRegistrar extends Lambda implements Function0 {
    public final ElkVisibilityController registry;
    public final ElkRootData listener;

    public ListenerRegistrar(ElkVisibilityController elkVisibilityController, ElkRootData elkRootData) {
        super(0);
        this.registry = elkVisibilityController;
        this.listener = elkRootData;
    }

    @Override
    public final Object invoke() {
        this.registry.onAction(new ReloadData(this.listener));
        return Unit.INSTANCE;
    }
}
