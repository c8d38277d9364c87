/*
 * Holds the state of a suspended loadPharmacyReviewComment call on an ApiClient: invokeSuspend
 * stores the value it is resumed with, sets the sign bit of continuationFlags and calls that
 * method again with this object.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation5 extends Continuation2 {
    public Object result;
    public int continuationFlags;
    public final ApiClient api;

    public ApiCallContinuation5(ApiClient apiClient, Continuation2 continuation) {
        super(continuation);
        this.api = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.api.loadPharmacyReviewComment(0L, this, null);
    }
}
