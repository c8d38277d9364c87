/*
 * Continuation frame for a suspending loadItems call on an ApiClient: on resumption it stores the
 * result, sets the sign bit of label and calls loadItems again with itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation12 extends SuspendContinuation {
    public int label;
    public Object result;
    public final ApiClient apiClient;

    public ApiCallContinuation12(ApiClient apiClient, SuspendContinuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.loadItems(this);
    }
}
