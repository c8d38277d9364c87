/*
 * Continuation state for a suspending SearchTracker.track call. On resume it stores the result,
 * sets the top bit of label and calls track again with itself.
 */
package unnamed;

public final class RepositoryCallContinuation extends BaseContinuation {

    public Object result;

    public int label;

    public final SearchTracker searchTracker;

    public RepositoryCallContinuation(SearchTracker searchTracker, BaseContinuation continuation) {
        super(continuation);
        this.searchTracker = searchTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.searchTracker.track(null, this);
    }
}
