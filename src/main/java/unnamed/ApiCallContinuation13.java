/*
 * Continuation state for a suspending ApiClient.getPrescription2 call. On resume it stores the
 * incoming result, sets the top bit of label, and calls getPrescription2 again with itself as the
 * continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation13 extends BaseContinuation {

    public Object result;

    public int label;

    public final ApiClient apiClient;

    public ApiCallContinuation13(ApiClient apiClient, BaseContinuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.apiClient.getPrescription2(null, 0L, null, this);
    }
}
