/*
 * Coroutine body that sends an ElementEvent carrying the spacer data to the controller, but only
 * when the captured flag is true and the element state is not loading. Each run makes a fresh copy
 * through create and calls invokeSuspend with Unit. The body never suspends, so it finishes in
 * that one call.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ElementStateRef;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendToggleAction extends SuspendLambda implements Function2 {
    public final boolean zoneId;
    public final ElkVisibilityController originalName;
    public final ELKSpacerData methodCache;
    public final ElementStateRef commonModifier;

    public SuspendToggleAction(
        boolean enabled,
        ElkVisibilityController baseComponent,
        ELKSpacerData data,
        ElementStateRef elementStateRef,
        Continuation continuation) {
        super(2, continuation);
        this.zoneId = enabled;
        this.originalName = baseComponent;
        this.methodCache = data;
        this.commonModifier = elementStateRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is needed per run because a SuspendLambda is also its own continuation.
        // The captured references are reused.
        return new SuspendToggleAction(this.zoneId, this.originalName, this.methodCache, this.commonModifier, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendToggleAction)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any event is sent.
        ResultKt.throwOnFailure(obj);
        // loading is read from the state's value when the body runs, not when the coroutine was
        // launched.
        if (this.zoneId && !((ElementState)this.commonModifier.getValue()).loading) {
            this.originalName.onAction(new ElementEvent(this.methodCache));
        }

        return Unit.INSTANCE;
    }
}
