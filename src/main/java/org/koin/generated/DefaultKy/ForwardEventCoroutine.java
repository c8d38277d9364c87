/*
 * A coroutine body that, once started, sends one FirstShow action wrapping the captured state to
 * the visibility controller and ends without suspending. create copies the captured controller and
 * state into a fresh instance for each start. invoke runs that copy with Unit as the resume value.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ForwardEventCoroutine extends SuspendLambda implements Function2 {
    public final ElkVisibilityController controller;
    public final StateValue state;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ForwardEventCoroutine(this.controller, this.state, completion);
    }

    public ForwardEventCoroutine(ElkVisibilityController elkVisibilityController, StateValue stateValue, Continuation continuation) {
        super(2, continuation);
        this.controller = elkVisibilityController;
        this.state = stateValue;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ForwardEventCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so onAction is not reached in that
        // case.
        ResultKt.throwOnFailure(obj);
        // The action is built from the state captured at construction, not from any value passed
        // in at resume.
        this.controller.onAction(new FirstShow(this.state));
        return Unit.INSTANCE;
    }
}
