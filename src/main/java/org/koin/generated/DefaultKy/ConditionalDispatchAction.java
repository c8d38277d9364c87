/*
 * Runs as a coroutine body that sends an ElementEvent for the captured ElkRootData to the
 * ElkVisibilityController, but only under one condition: the action is enabled, and the current
 * ElementState in stateFlow is shown and not dismissed. create copies the four captured values
 * into a new instance bound to the given continuation, and invoke runs that copy's invokeSuspend
 * at once. The body has no suspension point, so each run finishes in one step and dispatches at
 * most one event.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ObservableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionalDispatchAction extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final ElkVisibilityController dispatcher;
    public final ElkRootData action;
    public final ObservableState stateFlow;
    public ConditionalDispatchAction(boolean enabled,
                              ElkVisibilityController dispatcher,
                              ElkRootData action,
                              ObservableState stateFlow,
                              Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.dispatcher = dispatcher;
        this.action = action;
        this.stateFlow = stateFlow;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConditionalDispatchAction(this.enabled, this.dispatcher, this.action, this.stateFlow, completion);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalDispatchAction) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed to the resumption is rethrown here, before the state is read, so
        // no event is sent in that case.
        ResultKt.throwOnFailure(result);

        ObservableState sf = this.stateFlow;
        // All three checks must pass; if the state is hidden, the flag is false or the state is
        // dismissed, the coroutine completes with no effect.
        if (((ElementState) sf.getValue()).shown &&
                this.enabled &&
                !((ElementState) sf.getValue()).dismissed) {
            this.dispatcher.onAction(new ElementEvent(this.action));
        }
        return Unit.INSTANCE;
    }
}
