/*
 * Publishes messages and ELK events without blocking the caller: each method launches a coroutine
 * in the holder's alpha scope, running a task that receives this publisher and the payload. The
 * channel is a mutable flow created on construction and exposed to readers as a read-only
 * eventStream wrapper.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.elk.utils.events.ELKEvents;

import unnamed.EventStream;
import unnamed.CoroutineBuildersKt;
import unnamed.EventFlow;
import unnamed.EventFlowFactory;
import unnamed.MutableEventFlow;
import unnamed.ReadOnlyEventStream;

public final class EventPublisher implements ElkRenderer2 {
    public final AppScopeHolder store;
    public final MutableEventFlow channel;
    public final EventStream eventStream;

    /**
     * store must be a LazyServiceHolder: both methods cast it and would throw ClassCastException
     * for any other AppScopeHolder.
     */
    public EventPublisher(AppScopeHolder store) {
        this.store = store;
        this.channel = EventFlowFactory.create(0, 7);
        this.eventStream = new ReadOnlyEventStream((EventFlow) this.channel, null);
    }

    public final void emitMessage(String message) {
        CoroutineBuildersKt.launch(((LazyServiceHolder) this.store).getAlphaService(), null, null, new EmitMessageTask(this, message, null), 3);
    }

    public final void publishEvent(ELKEvents event) {
        CoroutineBuildersKt.launch(((LazyServiceHolder) this.store).getAlphaService(), null, null, new PublishEventTask(this, event, null), 3);
    }
}
