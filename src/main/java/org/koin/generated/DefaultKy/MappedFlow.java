/*
 * Wraps an upstream flow so that each collection goes through a FlowCollectorWrapper built from
 * the downstream collector and the EventBatcher.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.Flow2;
import unnamed.FlowCollector3;

public final class MappedFlow implements Flow2 {
    public final Flow2 upstream;
    public final EventBatcher mapper;

    public MappedFlow(Flow2 upstream, EventBatcher mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector3 downstream, Continuation continuation) {
        Object collect = upstream.collect(new FlowCollectorWrapper(downstream, this.mapper), continuation);
        // The suspended marker is passed through so the caller suspends too; any completed result
        // is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
