/*
 * A CallbackSource whose kind decides how subscribe passes an observer upstream. Kinds 0 and 2
 * wrap it in a FlowPair for a Subscription upstream, and kind 1 wraps it in a DelegatingCallback.
 * Kind 3 defers the work to a TaskScheduler, and any other kind subscribes a wrapper to a
 * DeferredAction4 upstream. operand holds either a function or a scheduler, depending on the
 * constructor.
 */
package unnamed;

public final class Subscription extends CallbackSource {
    public final int kind;
    public final CallbackSource upstream;
    public final Object operand;

    public Subscription(CallbackSource upstream, TaskScheduler scheduler) {
        this.kind = 3;
        scheduler.getClass();
        this.upstream = upstream;
        this.operand = scheduler;
    }

    @Override
    public final void subscribe(CommentCallback observer) {
        // Kinds 0 and 2 need the upstream to be a Subscription, and the default branch needs a
        // DeferredAction4, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Subscription) this.upstream).subscribe(new FlowPair(observer, this));
                return;
            case 1:
                this.upstream.subscribe(new DelegatingCallback(observer, this));
                return;
            case 2:
                ((Subscription) this.upstream).subscribe(new FlowPair(observer, this, (byte) 0));
                return;
            case 3:
                ((TaskScheduler) this.operand).schedule(new MultiActionFunction(7, this, observer));
                return;
            default:
                ((DeferredAction4) this.upstream).subscribe(new DelegatingCallback(this, observer));
                return;
        }
    }

    /**
     * kind is taken as given, so the caller must pair it with the upstream type that the matching
     * branch casts to.
     */
    public Subscription(CallbackSource upstream, CallableMarker function, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.operand = function;
    }

    /**
     * Sets kind 4, which takes the default branch, with the scheduler as operand.
     */
    public Subscription(DeferredAction4 upstream, TaskScheduler scheduler) {
        this.kind = 4;
        this.upstream = upstream;
        this.operand = scheduler;
    }
}
