/*
 * Coroutine body that sends an ElementEvent for one custom element to a visibility controller. It
 * sends only when the enabled flag is true and the flow's current state is not marked sent. It
 * never suspends, so one resume runs it to completion and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKCustomElement;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ElementSendCoroutine extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final ElkVisibilityController sink;
    public final ELKCustomElement element;
    public final StateFlow stateFlow;

    public ElementSendCoroutine(boolean enabled, ElkVisibilityController sink, ELKCustomElement element, StateFlow stateFlow, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.sink = sink;
        this.element = element;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh copy with the same captured flag, controller, element and flow,
        // bound to the new continuation. The incoming value is not used.
        return new ElementSendCoroutine(this.enabled, this.sink, this.element, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ElementSendCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            // Reads the flow's current value once. A state whose sent flag is true suppresses the
            // event.
            if (!((ElementState) this.stateFlow.getValue()).sent) {
                this.sink.onAction(new ElementEvent(this.element));
            }
        }
        return Unit.INSTANCE;
    }
}
