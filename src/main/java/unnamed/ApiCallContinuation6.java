/*
 * Resumes a suspended fetchRange call: stores the resumed value in result, sets the high bit of
 * label, then calls fetchRange(0, 0) again with itself as continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient api;

    public ApiCallContinuation6(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.api = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.api.fetchRange(0L, 0L, this);
    }
}
