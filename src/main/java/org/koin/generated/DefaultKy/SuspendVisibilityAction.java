/*
 * Coroutine body that asks the ElkVisibilityController to handle an ElementEvent carrying the
 * SessionOwner, but only when shouldShow is true and the collected ElementState is not loading.
 * create copies the four captured values into a fresh instance, and invoke creates one and runs
 * its body at once.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import unnamed.StateValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendVisibilityAction extends SuspendLambda implements Function2 {
    public final ElkVisibilityController viewModel;
    public final SessionOwner onDismiss;
    public final boolean shouldShow;
    public final StateValue visibilityState;

    public SuspendVisibilityAction(boolean z, ElkVisibilityController elkVisibilityController, SessionOwner sessionOwner, StateValue stateValue, Continuation continuation) {
        super(2, continuation);
        this.shouldShow = z;
        this.viewModel = elkVisibilityController;
        this.onDismiss = sessionOwner;
        this.visibilityState = stateValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendVisibilityAction(this.shouldShow, this.viewModel, this.onDismiss, this.visibilityState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendVisibilityAction suspendVisibilityAction = (SuspendVisibilityAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is ignored and Unit is returned directly.
        suspendVisibilityAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // loading is read when the coroutine runs, not when it is built, so a state update in
        // between decides the outcome.
        if (this.shouldShow && !((ElementState) this.visibilityState.getValue()).loading) {
            this.viewModel.onAction(new ElementEvent(this.onDismiss));
        }
        return Unit.INSTANCE;
    }
}
