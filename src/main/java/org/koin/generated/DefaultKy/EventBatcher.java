/*
 * Queues reports for batched delivery and starts background collection as soon as it is built. The
 * constructor stores the sender, data source and service pair, creates a coroutine scope on the IO
 * scheduler, and launches an EventBatcherJob in it. enqueue appends to the sender's pending list
 * under its lock and flushes when the report is urgent or the batch is full.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import unnamed.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineScopes;
import kotlinx.coroutines.Dispatchers;
import unnamed.IoScheduler;

public final class EventBatcher implements ReportQueue {
    public final EventBuffer batcher;
    public final EventSource eventSource;
    public final EventSink sink;
    public final CoroutineScope scope;

    public EventBatcher(BatchedEventSender batcher, DataSender eventSource, ServicePair sink) {
        batcher.getClass();
        eventSource.getClass();
        sink.getClass();
        this.batcher = batcher;
        this.eventSource = eventSource;
        this.sink = sink;
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        this.scope = CoroutineScopes.create(IoScheduler.instance);
        startCollecting();
    }

    public final void startCollecting() {
        CoroutineBuildersKt.launch(this.scope, null, null, new EventBatcherJob(this, null), 3);
    }

    public final void enqueue(Report report) {
        report.getClass();
        BatchedEventSender batchedEventSender = (BatchedEventSender) this.batcher;
        batchedEventSender.getClass();
        report.getClass();
        // Appending and the size check share the sender's lock, so no other enqueue changes the
        // list between them; with batchSize 10, nine non-urgent reports stay pending and the tenth
        // triggers flush.
        synchronized (batchedEventSender.lock) {
            batchedEventSender.pending.add(report);
            if (report.isUrgent()) {
                batchedEventSender.flush();
            } else if (batchedEventSender.pending.size() >= batchedEventSender.config.batchSize) {
                batchedEventSender.flush();
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
