/*
 * Holds the state of a suspended ApiClient.runSuspend call. When resumed, it stores the incoming
 * result, sets the sign bit of label and calls runSuspend again, passing itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiContinuation extends Continuation2 {
    public final ApiClient api;
    public int label;
    public Object result;

    public ApiContinuation(ApiClient apiClient, Continuation2 continuation2) {
        super(continuation2);
        this.api = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.api.runSuspend(null, this);
    }
}
