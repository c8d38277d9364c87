/*
 * Holds the suspended state of NetworkMonitor.awaitState. On resume it stores the result, sets the
 * sign bit of label, and calls awaitState again with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public int spilledFirst;
    public int spilledSecond;
    public int label;
    public final NetworkMonitor owner;
    public Object result;

    public SuspendContinuation(NetworkMonitor networkMonitor, Continuation2 continuation2) {
        super(continuation2);
        this.owner = networkMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitState(this);
    }
}
