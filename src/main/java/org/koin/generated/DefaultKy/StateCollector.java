/*
 * A coroutine body that sends a FirstShow action to an ElkVisibilityController. The action carries
 * the current value of a Compose MutableState, cast to ElkUiState. The body runs once with no
 * suspension point; create copies both fields into a new instance, and invoke starts that copy.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateCollector extends SuspendLambda implements Function2 {
    public final ElkVisibilityController sink;
    public final MutableState stateFlow;

    public StateCollector(final ElkVisibilityController sink, final MutableState stateFlow, final Continuation completion) {
        super(2, completion);
        this.sink = sink;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new StateCollector(this.sink, this.stateFlow, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The state is read when the body runs, not when the coroutine is created, so the value
        // current at that moment is sent. A value of another type fails the cast.
        this.sink.onAction(new FirstShow((ElkUiState) this.stateFlow.getValue()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final StateCollector stateCollector = (StateCollector) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        return stateCollector.invokeSuspend(unit);
    }
}
