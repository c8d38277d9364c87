/*
 * Coroutine body that, when enabled, sends an ElementEvent carrying the captured store to the
 * ElkVisibilityController if the observed element state is not visible. It never suspends:
 * invokeSuspend returns Unit after at most one onAction call.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationHandle;
import unnamed.ObservableState;
import kotlin.ResultKt;
import unnamed.ScopeHandle;
import unnamed.SuspendBlock;
import unnamed.SuspendState;

public final class StandCheckCoroutine extends SuspendBlock implements Function2 {
    public final ElkVisibilityController $controller;
    public final boolean $enabled;
    public final ObservableState $state;
    public final ActionHandler3 $store;

    public StandCheckCoroutine(boolean z, ElkVisibilityController elkVisibilityController, ActionHandler3 actionHandler3, ObservableState observableState, ContinuationHandle continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$controller = elkVisibilityController;
        this.$store = actionHandler3;
        this.$state = observableState;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Each launch gets a fresh instance holding the same captured values, bound to the given
        // continuation.
        return new StandCheckCoroutine(this.$enabled, this.$controller, this.$store, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point called with a scope and continuation. It builds a fresh instance and runs
        // its body with Unit as the resume value.
        return ((StandCheckCoroutine) create((ScopeHandle) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        if (this.$enabled) {
            // State is read once, at this moment. With enabled true and isVisible false one event
            // is sent; with enabled false the state is never read.
            if (!((ElementState) this.$state.getValue()).isVisible) {
                ElkVisibilityController controller = this.$controller;
                controller.onAction(new ElementEvent(this.$store));
            }
        }
        return Unit.INSTANCE;
    }
}
