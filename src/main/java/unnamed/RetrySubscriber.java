/*
 * Resubscribes to a source after each error that errorFilter accepts, up to remaining retries, or
 * without limit when remaining is Long.MAX_VALUE. Completion and errors that are not retried go
 * straight to downstream. The inherited AtomicInteger counts pending resubscribe requests, so only
 * one caller at a time runs the subscribe loop in drain. The SubscriptionSwitch is shared across
 * resubscriptions. It carries the current upstream subscription and the requested amount, so a new
 * subscription resumes demand.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetrySubscriber extends AtomicInteger implements FlowSubscriber {
    public final FlowSubscriber downstream;
    public final SubscriptionSwitch arbiter;
    public final FlowSource source;
    public final ErrorFilter errorFilter;
    /**
     * Retries left. Each error decrements it unless it is Long.MAX_VALUE.
     */
    public long remaining;

    public RetrySubscriber(FlowSubscriber subscriber, long j, TaskDispatcher taskDispatcher, SubscriptionSwitch subscriptionSwitch, SpscQueue spscQueue) {
        this.downstream = subscriber;
        this.arbiter = subscriptionSwitch;
        this.source = spscQueue;
        this.errorFilter = taskDispatcher;
        this.remaining = j;
    }

    @Override
    public final void onSubscribe(FlowSubscription subscription) {
        SubscriptionSwitch subscriptionSwitch = this.arbiter;
        if (subscriptionSwitch.cancelled) {
            subscription.cancel();
            return;
        }
        // Fast path: if the arbiter is idle, the 0→1 compareAndSet claims it directly. A non-zero
        // result from decrementAndGet means other work arrived in the meantime, which drainLoop
        // handles. Otherwise the subscription is queued in missedSubscription for drain.
        if (subscriptionSwitch.get() == 0 && subscriptionSwitch.compareAndSet(0, 1)) {
            subscriptionSwitch.current = subscription;
            long j = subscriptionSwitch.requested;
            if (subscriptionSwitch.decrementAndGet() != 0) {
                subscriptionSwitch.drainLoop();
            }
            if (j != 0) {
                subscription.request(j);
            }
            return;
        }
        subscriptionSwitch.missedSubscription.getAndSet(subscription);
        subscriptionSwitch.drain();
    }

    // Resubscribes to the source, repeating while more retries were requested in the meantime.
    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; others just increment. Each
        // pass subtracts the work it handled. A non-zero result means errors arrived during
        // subscribe, so the loop subscribes again.
        if (getAndIncrement() == 0) {
            int i = 1;
            do {
                if (this.arbiter.cancelled) {
                    return;
                }
                this.source.subscribe(this);
                i = addAndGet(-i);
            } while (i != 0);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        // With remaining = 1, the first error leaves 0 and may retry; the next error sees j == 0
        // and is forwarded. Starting from 0 never retries.
        long j = this.remaining;
        if (j != Long.MAX_VALUE) {
            this.remaining = j - 1;
        }
        FlowSubscriber subscriber = this.downstream;
        if (j == 0) {
            subscriber.onError(th);
            return;
        }
        boolean zTest;
        try {
            zTest = this.errorFilter.test(th);
        } catch (Throwable th2) {
            FatalErrors.throwIfFatal(th2);
            subscriber.onError(new CombinedException(th, th2));
            return;
        }
        if (!zTest) {
            subscriber.onError(th);
            return;
        }
        drain();
    }
}
