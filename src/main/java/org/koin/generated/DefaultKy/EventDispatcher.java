/*
 * Forwards each DispatchEvent given to this one-argument function to the onEvent method of the
 * handler's sink, cast to WebLinkRamStorage.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EventDispatcher extends Lambda implements Function1 {
    public final StateDispatcher handler;

    public EventDispatcher(StateDispatcher stateDispatcher) {
        super(1);
        this.handler = stateDispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        DispatchEvent event = (DispatchEvent) obj;
        // A null event fails here with a NullPointerException, before the sink is reached.
        event.getClass();
        ((WebLinkRamStorage) this.handler.sink).onEvent(event);
        return Unit.INSTANCE;
    }
}
