/*
 * Coroutine body that restarts a background check for a StateFlowObserver. On each call, under the
 * observer's lock, it cancels the pending job of the observer's dispatcher and launches a new
 * CheckConfigCoroutine on the alpha service scope, with a StateFlowFallback for the observer. It
 * then stores the new job as pending and clears the started flag. It never suspends and returns
 * Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import unnamed.CompletionHandle;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScope2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
public final class StandNameCollector2 extends SuspendLambda implements Function3 {
    public final StateFlowObserver observer;

    public StandNameCollector2(StateFlowObserver observer, Continuation continuation) {
        super(3, continuation);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments are ignored; a fresh instance bound to the given continuation
        // runs its body immediately.
        return new StandNameCollector2(observer, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StateFlowObserver owner = observer;
        synchronized (owner) {
            final LazyServiceHolder serviceHolder = owner.dispatcher;
            final StateFlowFallback block = new StateFlowFallback(owner);
            // Fails with NullPointerException right away if the observer has no dispatcher, before
            // any job is touched.
            serviceHolder.getClass();

            final CompletionHandle pendingJob = serviceHolder.pendingJob;
            final CoroutineScope2 alphaService = ((AlphaServiceHolder) serviceHolder.serviceHolder).getAlphaService();

            // cancel the previous job before starting a new one
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            serviceHolder.pendingJob = CoroutineBuildersKt.startCoroutineDeferredDefault(alphaService, null, null, new CheckConfigCoroutine(0L, null, serviceHolder, block), 3);
            if (owner.started) {
                owner.started = false;
            }
        }
        return Unit.INSTANCE;
    }
}
