/*
 * Coroutine body that sends a FirstShow action wrapping the handler to the
 * ElkVisibilityController, and never suspends. create builds a fresh instance bound to a new
 * continuation. invoke chains create and invokeSuspend with Unit, so the object can be launched as
 * a CoroutineScope block.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoginCoroutine extends SuspendLambda implements Function2 {

    public final ElkVisibilityController controller;
    public final ActionHandler3 handler;

    public LoginCoroutine(ElkVisibilityController controller, ActionHandler3 handler,
                          Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so onAction is not reached in that
        // case.
        ResultKt.throwOnFailure(result);
        controller.onAction(new FirstShow(handler));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not stored; only the controller and handler carry over to the new
        // instance.
        return new LoginCoroutine(controller, handler, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoginCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
