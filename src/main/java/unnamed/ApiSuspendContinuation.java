/*
 * Continuation object for ApiClient.getAnnounce: invokeSuspend stores the incoming result, sets
 * the sign bit of label, then calls getAnnounce again with zero for both long arguments and itself
 * as the continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ApiClient this$0;

    public ApiSuspendContinuation(ApiClient apiClient, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAnnounce(0L, 0L, this);
    }
}
