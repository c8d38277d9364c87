package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import unnamed.FlowCollector3;

// Collects emitted loading state models and processes them in handleModel
public final class LoadingStateCollector implements FlowCollector3 {
    public final LoadingSsoViewModel handler;

    public LoadingStateCollector(LoadingSsoViewModel handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The unchecked cast throws ClassCastException for a non-null value of another type; a
        // null passes the cast.
        LinkModel model = (LinkModel) value;
        // Logged before the null check, so every emission, null ones included, leaves a log entry.
        LoggerAuth.INSTANCE.log("LOADING_SSO_VM", "collect");
        // Null models are dropped; the continuation is never used because nothing here suspends.
        if (model == null) {
            return Unit.INSTANCE;
        }
        // Each non-null model is handed to the shared view model in emission order.
        this.handler.handleModel(model);
        return Unit.INSTANCE;
    }
}
