/*
 * Coroutine body that sends a FirstShow action for the stored ELKListSection to the
 * ElkVisibilityController. invoke builds a fresh copy bound to the given continuation through
 * create and runs invokeSuspend with Unit. Since the body never suspends, it completes in that one
 * call and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendEmitAction extends SuspendLambda implements Function2 {
    public final ElkVisibilityController controller;
    public final ELKListSection section;

    public SuspendEmitAction(ElkVisibilityController visibilityController, ELKListSection sectionData, Continuation cont) {
        super(2, cont);
        this.controller = visibilityController;
        this.section = sectionData;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        // Each start gets a new instance that carries the same controller and section with the new
        // continuation.
        return new SuspendEmitAction(this.controller, this.section, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation cont = (Continuation) obj2;
        return ((SuspendEmitAction) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, so no FirstShow action is sent in that case.
        ResultKt.throwOnFailure(obj);
        this.controller.onAction(new FirstShow(this.section));
        return Unit.INSTANCE;
    }
}
