/*
 * A coroutine body that sends an ElementEvent for the captured element model when autoSubmit is
 * set and the element state does not report the element as handled. create copies the four
 * captured values into a fresh instance for each launch. invoke builds that instance and runs
 * invokeSuspend at once, and invokeSuspend finishes without suspending and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ReadableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DelayedDispatchCoroutine extends SuspendLambda implements Function2 {
    public final boolean autoSubmit;
    public final EventListener0 eventHandler;
    public final ElementModel stateValue;
    public final ReadableState elementState;

    public DelayedDispatchCoroutine(boolean autoSubmit, EventListener0 eventHandler, ElementModel stateValue, ReadableState elementState, Continuation continuation) {
        super(2, continuation);
        this.autoSubmit = autoSubmit;
        this.eventHandler = eventHandler;
        this.stateValue = stateValue;
        this.elementState = elementState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the continuation is new, so each launch gets its own
        // state machine.
        return new DelayedDispatchCoroutine(this.autoSubmit, this.eventHandler, this.stateValue, this.elementState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedDispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any event is sent.
        ResultKt.throwOnFailure(obj);
        // handled is read when the body runs, not when the coroutine is created, so a state change
        // in between is respected. With autoSubmit true and handled false, one event is sent; if
        // either condition fails, nothing is sent.
        if (this.autoSubmit && !((ElementState) this.elementState.getValue()).handled) {
            this.eventHandler.onEvent(new ElementEvent(this.stateValue));
        }
        return Unit.INSTANCE;
    }
}
