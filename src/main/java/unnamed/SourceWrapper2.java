/*
 * Subscribes each observer to the wrapped value. With an ImmediateScheduler it subscribes
 * directly. With any other scheduler it creates a new worker per subscription and routes the
 * observer through an ObserveOnObserver built with that worker and the stored index.
 */
package unnamed;

public final class SourceWrapper2 extends DelegatingValue {
    public final int index;
    public final Scheduler source;

    public SourceWrapper2(ValueBase valueBase, Scheduler scheduler, int i) {
        super(valueBase);
        this.source = scheduler;
        this.index = i;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        Scheduler source = this.source;
        if (source instanceof ImmediateScheduler) {
            this.delegate.subscribe(observer);
        } else {
            SchedulerWorker worker = source.createWorker();
            this.delegate.subscribe(new ObserveOnObserver(observer, worker, this.index));
        }
    }
}
