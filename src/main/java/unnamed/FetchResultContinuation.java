/*
 * Holds resumption state for a suspended ApiClient.fetch call: the value it was resumed with, and
 * the label that fetch reads.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class FetchResultContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient api;
    public int label;

    public FetchResultContinuation(ApiClient api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters fetch with this same object in place of a new
        // call's arguments.
        this.label |= Integer.MIN_VALUE;
        return this.api.fetch(0, 0L, this);
    }
}
