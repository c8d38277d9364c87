/*
 * Holds the state of a suspended getCascadeStatus call on one ApiClient. When resumed, it stores
 * the incoming value in result, flags label and calls getCascadeStatus again, passing itself.
 */
package unnamed;

public final class ApiCallContinuation3 extends ContinuationFrame {
    public Object result;
    public final ru.talvira.app.api.ApiClient apiClient;
    public int label;

    public ApiCallContinuation3(ru.talvira.app.api.ApiClient apiClient, ContinuationFrame completion) {
        super(completion);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.apiClient.getCascadeStatus(null, this);
    }
}
