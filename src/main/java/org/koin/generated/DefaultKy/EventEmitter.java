/*
 * Adapter whose emit passes each value to handler and returns Unit.INSTANCE directly, without
 * suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.elk.utils.events.ELKEvents;

import unnamed.ia4;
import kotlin.coroutines.Continuation;
public final class EventEmitter implements ia4 {
    public final Function1 handler;

    public EventEmitter(Function1 function) {
        this.handler = function;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        // A value that is not ELKEvents throws ClassCastException before handler runs.
        ELKEvents events = (ELKEvents)p1;
        this.handler.invoke(p1);
        return Unit.INSTANCE;
    }
}
