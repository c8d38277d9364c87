/*
 * Runs as a coroutine body that reports a FirstShow event for the captured ELKCustomElement to the
 * ElkVisibilityController. create builds a fresh instance holding the same controller and element,
 * tied to the given continuation, and invoke runs that instance's invokeSuspend straight away. The
 * body has no suspension point, so each run sends exactly one FirstShow event unless a failure is
 * passed in.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKCustomElement;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CustomElementSuspendAction extends SuspendLambda implements Function2 {
    public final ElkVisibilityController dispatcher;
    public final ELKCustomElement element;

    public CustomElementSuspendAction(ElkVisibilityController dispatcher, ELKCustomElement element, Continuation completion) {
        super(2, completion);
        this.dispatcher = dispatcher;
        this.element = element;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CustomElementSuspendAction(this.dispatcher, this.element, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CustomElementSuspendAction) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before onAction, so a failure never produces a FirstShow.
        ResultKt.throwOnFailure(result);

        this.dispatcher.onAction(new FirstShow(this.element));
        return Unit.INSTANCE;
    }
}
