/*
 * Coroutine body that reports a FirstShow action for the stored TabItem to the
 * ElkVisibilityController. invoke makes a fresh copy through create, bound to the given
 * continuation, and runs invokeSuspend with Unit. The body has no suspension point, so it finishes
 * within that single call and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CollectSuspendAction extends SuspendLambda implements Function2 {
    public final ElkVisibilityController controller;
    public final TabItem item;

    public CollectSuspendAction(ElkVisibilityController visibilityController, TabItem tab, Continuation cont) {
        super(2, cont);
        this.controller = visibilityController;
        this.item = tab;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        // Copies both captured fields into a new instance, so each start gets its own
        // continuation.
        return new CollectSuspendAction(this.controller, this.item, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation cont = (Continuation) obj2;
        return ((CollectSuspendAction) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any action is sent.
        ResultKt.throwOnFailure(obj);
        this.controller.onAction(new FirstShow(this.item));
        return Unit.INSTANCE;
    }
}
