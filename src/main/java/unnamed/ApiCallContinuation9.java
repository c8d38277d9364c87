/*
 * Continuation for ApiClient.loadUserItems: on resume it stores the incoming result, sets the top
 * bit of label, and calls loadUserItems again with 0 and itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation9 extends BaseContinuation {
    public int label;
    public Object result;
    public final ApiClient apiClient;

    public ApiCallContinuation9(ApiClient apiClient, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.loadUserItems(0L, this);
    }
}
