/*
 * Resumption frame for a suspended ApiClient fetch. When resumed, it stores the incoming result,
 * sets the top bit of its label and calls fetchWithContinuation again, passing itself as the
 * continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiRequestContinuation extends ContinuationFrame {

    public Object result;
    public int label;

    public final ApiClient apiClient;

    public ApiRequestContinuation(ApiClient apiClient, ContinuationFrame continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set here; the lower bits of the label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchWithContinuation(false, null, this);
    }
}
