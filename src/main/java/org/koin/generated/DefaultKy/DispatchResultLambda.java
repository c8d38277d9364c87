/*
 * Coroutine body that wraps the captured SessionOwner in a FirstShow action and hands it to the
 * captured ElkVisibilityController's onAction, then returns Unit. invoke casts its arguments,
 * builds an instance bound to the continuation through create, and calls invokeSuspend at once.
 * That call finishes without suspending.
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
 * Suspending lambda that dispatches a {@link FirstShow} action to the
 * provided {@link ElkVisibilityController}.
 */
public final class DispatchResultLambda extends SuspendLambda implements Function2 {
    public final ElkVisibilityController container;
    public final SessionOwner resultHolder;

    public DispatchResultLambda(ElkVisibilityController container, SessionOwner resultHolder, Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the controller and session owner carry over to the copy; the scope value is not
        // stored.
        return new DispatchResultLambda(this.container, this.resultHolder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DispatchResultLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is thrown here and onAction is never reached.
        ResultKt.throwOnFailure(result);
        this.container.onAction(new FirstShow(this.resultHolder));
        return Unit.INSTANCE;
    }
}
