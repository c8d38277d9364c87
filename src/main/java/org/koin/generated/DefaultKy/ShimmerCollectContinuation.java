/*
 * Coroutine body that reports the first appearance of ELK root data: when run, it sends a
 * FirstShow action wrapping the captured ElkRootData to the ElkVisibilityController and completes
 * with Unit, without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShimmerCollectContinuation extends SuspendLambda implements Function2 {
    public final ElkVisibilityController collector;
    public final ElkRootData state;

    public ShimmerCollectContinuation(ElkVisibilityController elkVisibilityController, ElkRootData elkRootData, Continuation continuation) {
        super(2, continuation);
        this.collector = elkVisibilityController;
        this.state = elkRootData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that copies the two captured values and takes the new
        // continuation; the scope argument is not used.
        return new ShimmerCollectContinuation(this.collector, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShimmerCollectContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before the action is sent.
        ResultKt.throwOnFailure(obj);
        this.collector.onAction(new FirstShow(this.state));
        return Unit.INSTANCE;
    }
}
