/*
 * Runs a one-shot coroutine that, when enabled, dispatches an ElementEvent for a button action to
 * a controller, unless the shared loading state already reports the action as loaded. The four
 * captured values are fixed at construction. create copies them into a fresh instance bound to a
 * new continuation, and invoke builds that copy and runs its body, which finishes without
 * suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import unnamed.StateHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActionDispatchCoroutine extends SuspendLambda implements Function2 {
    public final ItemDataButtonBlock $action;
    public final ElkVisibilityController $handler;
    public final StateHolder $loadingState;
    public final boolean $shouldDispatch;

    public ActionDispatchCoroutine(boolean shouldDispatch, ElkVisibilityController elkVisibilityController, ItemDataButtonBlock itemDataButtonBlock, StateHolder stateHolder, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$shouldDispatch = shouldDispatch;
        this.$handler = elkVisibilityController;
        this.$action = itemDataButtonBlock;
        this.$loadingState = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionDispatchCoroutine(this.$shouldDispatch, this.$handler, this.$action, this.$loadingState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ActionDispatchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        if (this.$shouldDispatch) {
            // The loaded flag is read when the body runs, not when the coroutine was built, so a
            // load that finishes in between suppresses the event. The holder's value must be an
            // ElementState or this cast fails.
            boolean loaded = ((ElementState) this.$loadingState.getValue()).loaded;
            ElkVisibilityController elkVisibilityController = this.$handler;
            ItemDataButtonBlock itemDataButtonBlock = this.$action;
            if (!loaded) {
                elkVisibilityController.dispatch(new ElementEvent(itemDataButtonBlock));
            }
        }
        return Unit.INSTANCE;
    }
}
