/*
 * Holds the suspended state of a call to ApiClient.getProductsByIds; invokeSuspend stores the
 * resumed value and calls the method again with this continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;

public final class ApiCallContinuation8 extends Continuation2 {
    public Object result;
    public int label;
    public final ApiClient api;

    public ApiCallContinuation8(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.api = apiClient;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption of this continuation,
        // following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.api.getProductsByIds(0L, null, this);
    }
}
