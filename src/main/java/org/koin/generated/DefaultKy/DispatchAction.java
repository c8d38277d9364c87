/*
 * Zero-argument action that wraps its captured ElkRootData in a new ReloadData and hands it to the
 * controller's dataStore on every invoke, returning Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DispatchAction extends Lambda implements Function0 {
    public final ElkVisibilityController dispatcher;
    public final ElkRootData action;

    public DispatchAction(ElkVisibilityController elkVisibilityController, ElkRootData elkRootData) {
        super(0);
        this.dispatcher = elkVisibilityController;
        this.action = elkRootData;
    }

    @Override
    public final Object invoke() {
        this.dispatcher.dataStore(new ReloadData(this.action));
        return Unit.INSTANCE;
    }
}
