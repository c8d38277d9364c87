/*
 * Coroutine body that sends one FirstShow action, built from the stored event, to the controller.
 * create copies the controller and event into a fresh instance bound to the given continuation.
 * invoke runs that fresh instance's body with Unit, so each call works on its own copy.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
public final class SessionStartAction extends SuspendLambda implements Function2 {
    public final ElkVisibilityController handler;
    public final ItemDataButtonBlock event;

    public SessionStartAction(ElkVisibilityController controller, ItemDataButtonBlock itemDataButtonBlock, Continuation continuation) {
        super(2, continuation);
        this.handler = controller;
        this.event = itemDataButtonBlock;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionStartAction(this.handler, this.event, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionStartAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // ResultKt.d is applied to the resume value before the action is sent.
        ResultKt.throwOnFailure(result);
        this.handler.onAction(new FirstShow(this.event));
        // The body never suspends: it finishes in one step and returns Unit.
        return Unit.INSTANCE;
    }
}
