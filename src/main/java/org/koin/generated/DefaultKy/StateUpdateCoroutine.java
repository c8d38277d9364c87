/*
 * Coroutine body that dispatches a FirstShow event, wrapping the captured StateEvent, to a
 * controller once per run without suspending. create copies the controller and event into a new
 * instance tied to the supplied continuation, and invoke builds that copy and runs it immediately.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    public final ElkVisibilityController $store;
    public final StateEvent $event$delegate;

    public StateUpdateCoroutine(ElkVisibilityController elkVisibilityController, StateEvent stateEvent, Continuation continuation) {
        super(2, continuation);
        this.$store = elkVisibilityController;
        this.$event$delegate = stateEvent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateUpdateCoroutine(this.$store, this.$event$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((StateUpdateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A failed resume value is rethrown above before this line, so the dispatch happens only
        // on a normal start.
        this.$store.dispatch(new FirstShow(this.$event$delegate));
        return Unit.INSTANCE;
    }
}
