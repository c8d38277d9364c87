/*
 * Collects events in a pending list and, on a repeating timer, hands them as one batch to a
 * channel-backed sink. The constructor arms the first timer, and every flush re-arms it through
 * scheduleFlush whether or not it sent anything. The cycle therefore repeats every
 * config.timeoutMillis. The lock object guards the pending list during a flush.
 */
package org.koin.generated.DefaultKy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unnamed.DispatchRunnable2;
import unnamed.ProducerCoroutine;

public final class BatchedEventSender implements BatchSink {
    public FlushSink sendCallback;
    public final FlushConfig config;
    public final Scheduler scheduler;
    public final ArrayList pending;
    public final Object lock;

    public static final void runFlush(BatchedEventSender sender) {
        sender.getClass();
        sender.flush();
    }

    public BatchedEventSender(FlushConfig config, Scheduler scheduler) {
        config.getClass();
        scheduler.getClass();
        this.config = config;
        this.scheduler = scheduler;
        this.pending = new ArrayList<>();
        this.lock = new Object();
        scheduleFlush();
    }

    // Hands the pending events to the sink, if one is set, and schedules the next flush
    public final void flush() {
        synchronized (this.lock) {
            // With no pending events or no sink set, nothing is sent and the pending list is kept,
            // so events wait for a later flush.
            if (!this.pending.isEmpty()) {
                FlushSink sendCallback = this.sendCallback;
                if (sendCallback != null) {
                    List batch = CollectionsKt.o0(this.pending);
                    // The batch is taken before clearing, so the events it holds are the ones sent
                    // to the channel.
                    this.pending.clear();
                    ChannelFlushSink flushSink = (ChannelFlushSink) sendCallback;
                    batch.getClass();
                    ((ProducerCoroutine) flushSink.channel).send(batch);
                }
            }
            // Re-armed inside the lock and on every path, so the timer keeps running even when a
            // flush sends nothing.
            scheduleFlush();
            Unit unit = Unit.INSTANCE;
        }
    }

    // Replaces any pending flush message with a new one delayed by the configured timeout
    public final void scheduleFlush() {
        Scheduler scheduler = this.scheduler;
        long timeoutMillis = this.config.timeoutMillis;
        DispatchRunnable2 task = new DispatchRunnable2(this, 16);
        HandlerScheduler handlerScheduler = (HandlerScheduler) scheduler;
        handlerScheduler.getClass();
        // Removing message 1 first means only one flush is ever queued, and the task stored under
        // key 1 is replaced. Example: with timeoutMillis 500, a flush at 200 ms moves the next one
        // to 700 ms.
        handlerScheduler.removeMessages(1);
        Integer what = 1;
        handlerScheduler.tasks.put(what, task);
        handlerScheduler.sendEmptyMessageDelayed(1, timeoutMillis);
    }
}
