/*
 * Continuation for a suspended ApiClient.getCatalogList call: on resumption it stores the
 * delivered result, sets the top bit of resultState and calls getCatalogList again, passing
 * itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation11 extends Continuation2 {
    public Object result;
    public int resultState;
    public final ApiClient this$0;

    public ApiCallContinuation11(ApiClient apiClient, Continuation2 continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The bit is OR-ed in, so any other bits already in resultState are kept.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.getCatalogList(this);
    }
}
