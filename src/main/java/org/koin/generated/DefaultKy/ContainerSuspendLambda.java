/*
 * Coroutine body that sends a FirstShow action, built around the captured ActionHandler, to the
 * captured ElkVisibilityController and then finishes with Unit. invoke makes a fresh copy for the
 * given continuation through create and runs invokeSuspend on it directly. The body never
 * suspends, so it completes in one step.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * Suspending lambda that dispatches a {@link FirstShow} action via
 * {@link ElkVisibilityController} and returns {@link Unit}.
 */
public final class ContainerSuspendLambda extends SuspendLambda implements Function2 {
    public final ElkVisibilityController container;
    public final ActionHandler resultHolder;

    public ContainerSuspendLambda(ElkVisibilityController elkVisibilityController, ActionHandler actionHandler, Continuation continuation) {
        super(2, continuation);
        this.container = elkVisibilityController;
        this.resultHolder = actionHandler;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the two captured fields are copied, so each run
        // starts from a new instance.
        return new ContainerSuspendLambda(this.container, this.resultHolder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContainerSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is thrown here, before any action is sent.
        ResultKt.throwOnFailure(result);
        this.container.onAction(new FirstShow(this.resultHolder));
        return Unit.INSTANCE;
    }
}
