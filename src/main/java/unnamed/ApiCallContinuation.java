/*
 * Continuation object for a suspending call. invokeSuspend stores the resumed value, sets the sign
 * bit of stateBits, and calls ApiClient.fetchOrdersPage again with zero arguments and itself as
 * continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation extends BaseContinuation {

    public Object result;

    /**
     * continuation state bits for tracking progress across suspension points
     */
    public int stateBits;

    public final ApiClient apiService;

    public ApiCallContinuation(ApiClient apiService, BaseContinuation continuation) {
        super(continuation);
        this.apiService = apiService;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        result = paramObject;
        stateBits |= Integer.MIN_VALUE;
        return apiService.fetchOrdersPage(0, 0, 0L, this);
    }
}
