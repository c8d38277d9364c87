package org.koin.generated.DefaultKy;

import kotlin.Unit;

import unnamed.CompletionHandle;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScope2;
import unnamed.god;
import unnamed.hn2;
import unnamed.li4;
import unnamed.lua;
import unnamed.ul2;

public final class StandNameCollector2 extends lua implements li4 {
    public final StateFlowObserver observer;

    public StandNameCollector2(StateFlowObserver observer, ul2 continuation) {
        super(3, continuation);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments are ignored. Each call runs a fresh instance bound to the given
        // continuation.
        return new StandNameCollector2(observer, (ul2) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hn2 coroutineSingletons = hn2.COROUTINE_SUSPENDED;
        god.d(result);
        StateFlowObserver owner = observer;
        // Holding the observer's lock makes cancel-then-replace of pendingJob a single step.
        // Concurrent callers therefore cannot both read the same old job and overwrite each
        // other's new one.
        synchronized (owner) {
            final LazyServiceHolder serviceHolder = owner.dispatcher;
            final StateFlowFallback block = new StateFlowFallback(owner);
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
